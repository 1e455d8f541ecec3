/*
 * Lists tip records with the tipper's avatar, nickname and time, the amount prefixed with "￥", and
 * the first image of the tipped content. Tapping a row hands the item's subtype, business id and
 * person id to IntentInforActivityTools.toIntent.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.TipListBean;
import com.sollevio.hininhao.tools.IntentInforActivityTools;

import java.util.List;

public class DaShangListAdapter extends BaseDataAdapter<TipListBean.DataBean.ListBean, BaseViewHolder> {

    public DaShangListAdapter(List<TipListBean.DataBean.ListBean> data) {
        super(R.layout.item_dashang, data);
    }

    @Override
    protected Class getThisClass() {
        return DaShangListAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, TipListBean.DataBean.ListBean item) {
        // Concatenating with "" prints "null" when a nickname, time or amount is missing.
        helper.setText(R.id.tv_nike_name, "" + item.getNickName());
        helper.setText(R.id.tv_time, "" + item.getUpdateTime());
        helper.setText(R.id.tv_price, "￥" + item.getAmount());
        Glide.with(mContext).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.img));
        try {
            // Only the first entry of the comma-separated imgs is shown. If imgs is null, the
            // exception is caught and the content image is cleared on this bind.
            String[] imgs = item.getImgs().split(",");
            Glide.with(mContext).load(imgs[0]).into((ImageView) helper.getView(R.id.img_content));
        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.img_content));
        }
        helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are turned into strings by concatenation before the call.
                IntentInforActivityTools.getInstance().toIntent(item.getSubType(), "" + item.getBizId(), "" + item.getPersonId());
            }
        });
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
