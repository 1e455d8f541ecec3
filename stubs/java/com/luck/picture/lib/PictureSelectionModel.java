/*
 * isCamera, videoMaxSecond, imageSpanCount, previewImage and selectionMedia are only stored: the
 * system picker shows no camera tile, grid columns, preview or preselection, which the library's
 * own gallery uses them for.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry serves with these
 * members: the options of one pick. forResult starts the system picker (ACTION_GET_CONTENT) for
 * a result; PictureSelector.obtainMultipleResult then reads it with these options.
 */
public class PictureSelectionModel {
    private final PictureSelector mSelector;
    final int mimeType;
    boolean camera;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean compress;
    int videoMaxSecond;
    int imageSpanCount = 4;
    int maxSelectNum = 9;
    boolean previewImage;
    List<LocalMedia> selectionMedia;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        if (selectionMode == PictureConfig.MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mSelector.startForResult(this, intent, requestCode);
    }
}
