/*
 * Opens the PictureSelector gallery with preset options and reads back the chosen file path. The
 * of* methods start the picker from an Activity or Fragment with the caller's request code. The
 * host receives the result in onActivityResult and passes the result code and Intent to
 * forResultImg or forResultVideo. Single-image picks are compressed, single-video picks are capped
 * at 15 seconds, and the grid variants allow up to 9 compressed images.
 */
package com.sollevio.hininhao.mode.tool;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorUtils {
    public static void ofImage(Activity activity, int REQUEST_CODE) {
        // isCamera adds a camera entry, so a newly taken photo can also be picked. Compression is
        // enabled, which forResultImg depends on because it returns the compressed path.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .selectionMode(PictureConfig.SINGLE)//单选
                .compress(true)
                .forResult(REQUEST_CODE);
    }

    public static void ofVideo(Activity activity, int REQUEST_CODE) {
        // Limits selectable videos to 15 seconds. No compression is set, so forResultVideo reads
        // the original path.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .isCamera(true)
                .selectionMode(PictureConfig.SINGLE)//单选
                .videoMaxSecond(15)
                .forResult(REQUEST_CODE);
    }

    public static void ofVideo(Fragment fragment, int REQUEST_CODE) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())
                .isCamera(true)
                .selectionMode(PictureConfig.SINGLE)//单选
                .videoMaxSecond(15)
                .forResult(REQUEST_CODE);
    }

    /**
     * Passing the previous selection pre-checks those images, so reopening the picker keeps
     * earlier choices within the 9-image limit.
     */
    public static void ofGridImage(Fragment fragment, int REQUEST_CODE, List<LocalMedia> mSelectList) {
        // 进入相册
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .previewImage(true)
                .isCamera(true)
                .selectionMedia(mSelectList)//铺满选中图片
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .compress(true)// 是否压缩
                .forResult(REQUEST_CODE);
    }

    public static void ofGridImage(Activity activity, int REQUEST_CODE, List<LocalMedia> mSelectList) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .previewImage(true)
                .isCamera(true)
                .selectionMedia(mSelectList)//铺满选中图片
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .compress(true)// 是否压缩
                .forResult(REQUEST_CODE);
    }

    public static String forResultImg(int resultCode, Intent data) {
        // Reads only the first selected item. A cancelled pick, or an empty or null selection,
        // returns null.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            if (selectList != null && selectList.size() > 0) {
                // This relies on compression having been enabled when the picker opened; ofImage
                // and both ofGridImage variants enable it.
                String path = selectList.get(0).getCompressPath(); //压缩路径
                return path;
            }
        }
        return null;
    }

    public static String forResultVideo(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // These pickers do not compress videos, so the original file path is returned.
                String path = selectList.get(0).getPath(); //原文件路径
                return path;
            }
        }
        return null;
    }

}
