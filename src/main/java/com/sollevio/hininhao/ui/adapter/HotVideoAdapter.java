/*
 * Each item_hot_video row shows one thumbnail loaded from the item's video URL. In
 * NewsListAdapter.initHotVideo this adapter is created with an empty list and filled once the
 * hot-video request succeeds. OnResultData does nothing.
 */
package com.sollevio.hininhao.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.tools.data.Config;

import java.util.List;

public class HotVideoAdapter extends BaseDataAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {


    @Override
    protected Class getThisClass() {
        return HotVideoAdapter.class;
    }


    public HotVideoAdapter(List<NewsListBean.DataBean.ListBean> data) {
        super(R.layout.item_hot_video, data);
    }

    @Override
    protected void convertData(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        // Config.videoPath is appended to the video URL before loading. Glide gets the application
        // context, so the load is not tied to the row's activity. Items without a video leave the
        // image untouched.
        if (!TextUtils.isEmpty(item.getVideos()))
            Glide.with(App.context).load(item.getVideos() + Config.videoPath).into((ImageView) helper.getView(R.id.img));

    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
