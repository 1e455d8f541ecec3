/*
 * Binds the rows of the nested ranking list that RankingAdapter fills for one grade, showing rank,
 * avatar, level, score and membership name. Tapping the avatar opens the user's profile.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.CreditListDataItemBean;
import com.sollevio.hininhao.ui.activity.UserInforActivity;

import java.util.List;

public class RankingItemAdapter extends BaseDataAdapter<CreditListDataItemBean.DataBean.ListBean, BaseViewHolder> {
    public RankingItemAdapter(List<CreditListDataItemBean.DataBean.ListBean> data) {
        super(R.layout.item_ranking_item, data);
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {
    }

    @Override
    protected Class getThisClass() {
        return RankingItemAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, final CreditListDataItemBean.DataBean.ListBean item) {
        // Ranks count from 2 and follow the adapter position, not a field on the bean: position 0
        // shows "2" and position 4 shows "6".
        helper.setText(R.id.tv_num, "" + (helper.getAdapterPosition() + 2));
        helper.setText(R.id.tv_nick_name, item.getNickName());
        ((RequestBuilder) Glide.with(this.mContext).load(item.getHeadImg()).circleCrop()).into((ImageView) helper.getView(R.id.img_user));
        helper.setText(R.id.tv_level, item.getLevelName());
        // Same score format as the outer rows: a score of 80 reads "80分".
        helper.setText(R.id.tv_jf_num, "" + item.getScore() + "分");
        helper.setText(R.id.tv_user_type, item.getVipName());
        helper.setOnClickListener(R.id.img_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The person id is passed as a string, so 57 becomes "57".
                UserInforActivity.start(RankingItemAdapter.this.mContext, "" + item.getPersonId());
            }
        });
    }
}
