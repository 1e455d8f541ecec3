/*
 * Wraps a GridImageAdapter so an activity can pick up to nine images or a single video, preview
 * them, and collect them as files. The add cell calls selectedImg. When the grid is empty, a
 * two-choice popup stores the choice in mPosition and caps the grid. When it is not empty, the
 * stored mode picks which picker to reopen (request code 111 for images, 222 for video). files()
 * reads the same mPosition, so the mode chosen first decides how every later item is uploaded.
 */
package com.sollevio.hininhao.mode;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.sollevio.hininhao.mode.adapter.GridImageAdapter;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.activity.VideoImgActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapterHelper2 {

    private Activity mActivity;
    private GridImageAdapter mAdapter;
    /**
     * 0 means images and 1 means video; it is written only while the grid is empty and kept until
     * it empties again.
     */
    private int mPosition;

    public GridImageAdapterHelper2(Activity context) {
        this.mActivity = context;
        this.mAdapter = new GridImageAdapter(mActivity, new onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                selectedImg();
            }
        });
        this.mAdapter.setOnItemClickListener((position, v, allImageUrls) -> {
            // 预览图片
            ArrayList<String> Urls = new ArrayList<>();
            // Type 2 previews only the tapped item with the flag true; any other type previews all
            // grid paths starting at the tapped position.
            if (PictureMimeType.isPictureType(allImageUrls.getPictureType()) == 2){
                Urls.add(allImageUrls.getPath());
                VideoImgActivity.start(mActivity, Urls, 0, true);
            }else {
                List<LocalMedia> list = mAdapter.getList();
                for (LocalMedia localMedia : list) {
                    Urls.add(localMedia.getPath());
                }
                VideoImgActivity.start(mActivity, Urls, position, false);
            }
        });

    }

    public GridImageAdapter getAdapter() {
        return mAdapter;
    }

    public int getPosition() {
        return mPosition;
    }

    private void selectedImg() {
        List<LocalMedia> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            // Mode 0 reopens the image picker with the grid's current list; any other mode reopens
            // the video picker.
            if (mPosition == 0) {
                PictureSelectorUtils.ofGridImage(mActivity, 111, mAdapter.getList());
            } else {
                PictureSelectorUtils.ofVideo(mActivity, 222);
            }
        } else {
            new XPopup.Builder(mActivity).asCenterList("请选择一项", new String[]{"图片", "视频"},
                    (position, text) -> {
                        if (position == 0) {
                            // mPosition takes the popup index directly: 0 for the first entry, 1
                            // for the second. These are the values selectedImg and files() test
                            // against.
                            mPosition = position;
                            mAdapter.setSelectMax(9);
                            PictureSelectorUtils.ofGridImage(mActivity, 111, null);
                        } else {
                            mPosition = position;
                            mAdapter.setSelectMax(1);
                            PictureSelectorUtils.ofVideo(mActivity, 222);
                        }
                    })
                    .show();
        }
    }

    public List<File> files() {
        List<File> mParts = new ArrayList<>();
        List<LocalMedia> list = getAdapter().getList();
        LogUtil.e("上传文件中Adapter中数据", JSON.toJSONString(list));
        if (mPosition == 0){
            for (LocalMedia localMedia : list) {
                // Each image is sent from its compressed path, one File per item in grid order.
                mParts.add(new File(localMedia.getCompressPath()));
            }
        }else {
            // Only the first item's original path is used; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            mParts.add(new File(list.get(0).getPath()));
        }
        return mParts;
    }
}
