/*
 * Binds the same post layout as SuggestionAdapter but draws every item as an image post, whatever
 * its own type. A tap opens the detail screen chosen by the adapter-wide type. It never sets the
 * img_start play icon, so that view stays as the layout leaves it.
 */
package com.sollevio.hininhao.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.tools.IntentInforActivityTools;

import java.util.List;

public class SuggestionAdapter2 extends BaseDataAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Click type for the whole list, replaced together with the data in onDataNoChanger.
     */
    int type;

    public SuggestionAdapter2(List<NewsListBean.DataBean.ListBean> data, int type) {
        super(R.layout.item_news_suggestion, data);
        this.type = type;
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {
    }

    @Override
    protected Class getThisClass() {
        return SuggestionAdapter2.class;
    }

    public void onDataNoChanger(List<NewsListBean.DataBean.ListBean> data, int type) {
        this.type = type;
        // Swaps in the new list and redraws every row, so taps after a reload use the new type.
        setNewData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convertData(BaseViewHolder helper, final NewsListBean.DataBean.ListBean item) {
        // A row with an empty pics value loads nothing, so img_data is shown without a new image
        // request.
        if (!TextUtils.isEmpty(item.getPics())) {
            Glide.with(this.mContext).load(item.getPics()).into((ImageView) helper.getView(R.id.img_data));
        }
        helper.setGone(R.id.img_data, true);
        helper.setGone(R.id.video_item_player, false);
        // A non-empty name wins over the title; an empty or null name falls back to the title.
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_title, item.getName());
        }
        helper.setText(R.id.tv_time, "发布时间:" + item.getPublishTime());
        helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentInforActivityTools.getInstance().toIntent(SuggestionAdapter2.this.type, "" + item.getId(), "");
            }
        });
    }
}
