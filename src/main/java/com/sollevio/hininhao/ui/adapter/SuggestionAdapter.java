/*
 * Binds a list of posts, drawing each as an image post or as a video post with a play icon, and
 * opens the post's detail on tap. The adapter-wide type, set in the constructor or by
 * onDataNoChanger, picks which detail screen the tap leads to. Each item's own type only decides
 * how its row looks.
 */
package com.sollevio.hininhao.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.tools.IntentInforActivityTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.data.Config;

import java.util.List;

public class SuggestionAdapter extends BaseDataAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Replaced together with the data in onDataNoChanger, so taps use the type that belongs to the
     * list now shown.
     */
    int type;

    public SuggestionAdapter(List<NewsListBean.DataBean.ListBean> data, int type) {
        super(R.layout.item_news_suggestion, data);
        this.type = type;
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {
    }

    @Override
    protected Class getThisClass() {
        return SuggestionAdapter.class;
    }

    public void onDataNoChanger(List<NewsListBean.DataBean.ListBean> data, int type) {
        this.type = type;
        // Swaps in the new list and redraws every row so they rebind under the new type.
        setNewData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convertData(BaseViewHolder helper, final NewsListBean.DataBean.ListBean item) {
        // The pics image loads first; for type 8 it is then overwritten by the video thumbnail
        // below.
        if (!TextUtils.isEmpty(item.getPics())) {
            Glide.with(this.mContext).load(item.getPics()).into((ImageView) helper.getView(R.id.img_data));
        }
        // Type 8 shows as a video; every other type (news 7 and 9, violations 4 to 6) shows as an
        // image post with no play icon.
        if (item.getType() != 8) {
            helper.setGone(R.id.img_data, true);
            helper.setGone(R.id.video_item_player, false);
            // A non-empty name wins over the title; an empty or null name falls back to the title.
            if (TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tv_title, item.getTitle());
            } else {
                helper.setText(R.id.tv_title, item.getName());
            }
            helper.setText(R.id.tv_time, "发布时间:" + item.getPublishTime());
            helper.setGone(R.id.img_start, false);
        }
        // Both branches show img_data and hide video_item_player, but only this one shows the
        // img_start play icon.
        if (item.getType() == 8) {
            helper.setGone(R.id.img_start, true);
            helper.setGone(R.id.img_data, true);
            helper.setGone(R.id.video_item_player, false);
            if (TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tv_title, item.getTitle());
            } else {
                helper.setText(R.id.tv_title, item.getName());
            }
            helper.setText(R.id.tv_time, "发布时间:" + item.getPublishTime());
            LogUtil.e("视频图片", item.getVideos() + Config.videoPath);
            try {
                // The thumbnail URL is the video address with Config.videoPath appended, loaded
                // with the app context. Any exception from the load is printed and the row keeps
                // its text.
                Glide.with(App.context).load(item.getVideos() + Config.videoPath).into((ImageView) helper.getView(R.id.img_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentInforActivityTools.getInstance().toIntent(SuggestionAdapter.this.type, "" + item.getId(), "");
            }
        });
    }
}
