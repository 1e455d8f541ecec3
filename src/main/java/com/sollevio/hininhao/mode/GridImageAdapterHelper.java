/*
 * Drives a pick-images-or-video grid for an activity and turns the picked media into files for
 * upload. Tapping the add cell runs selectedImg. With an empty grid, a popup fixes the mode in
 * mPosition and the grid cap (nine images or one video). Otherwise the mode already chosen is
 * reused. The picker opens with request code 111 for images or 222 for video. Item taps open
 * VideoImgActivity, and files() later reads mPosition to decide which path of each item to upload.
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

/**
 * 图片,视频上传
 */
public class GridImageAdapterHelper {

    private Activity mActivity;
    private GridImageAdapter mAdapter;
    /**
     * Mode flag: 0 for images, 1 for video. Only the popup writes it, and only while the grid is
     * empty, so the mode holds until every item is gone.
     */
    private int mPosition;

    public GridImageAdapterHelper(Activity context) {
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
            // A picture type of 2 previews just the tapped item, at index 0 with the flag true.
            // Any other type previews every path in the grid, opened at the tapped position.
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
            // Image mode reopens the image picker with the grid's current list passed in; video
            // mode opens the video picker again.
            if (mPosition == 0) {
                PictureSelectorUtils.ofGridImage(mActivity, 111, mAdapter.getList());
            } else {
                PictureSelectorUtils.ofVideo(mActivity, 222);
            }
        } else {
            new XPopup.Builder(mActivity).asCenterList("请选择一项", new String[]{"图片", "视频"},
                    (position, text) -> {
                        if (position == 0) {
                            mPosition = 0;
                            mAdapter.setSelectMax(9);
                            PictureSelectorUtils.ofGridImage(mActivity, 111, null);
                        } else {
                            mPosition = 1;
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
                // Image mode uploads each item's compressed path, one File per item, in grid
                // order.
                mParts.add(new File(localMedia.getCompressPath()));
            }
        }else {
            // Video mode sends only the first item's original path, so the list must hold at least
            // one item; get(0) throws IndexOutOfBoundsException on an empty list.
            mParts.add(new File(list.get(0).getPath()));
        }
        return mParts;
    }
}
