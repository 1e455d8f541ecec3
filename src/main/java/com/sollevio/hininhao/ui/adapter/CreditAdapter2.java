/*
 * Binds profile-completion tasks with a name, the reward "+maxVal" and a state badge chosen by
 * isPerfect, with no progress bar or percentage. Every badge tap opens UserDataInfoActivity,
 * whether or not the item is complete.
 */
package com.sollevio.hininhao.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.CreditBean;
import com.sollevio.hininhao.ui.activity.UserDataInfoActivity;

import java.util.List;

/**
 * 完善个人资料
 */
public class CreditAdapter2 extends BaseDataAdapter<CreditBean.DataBean.PersonInfolistBean, BaseViewHolder> {

    public CreditAdapter2(List<CreditBean.DataBean.PersonInfolistBean> data) {
        super(R.layout.item_credit2, data);
    }

    @Override
    protected Class getThisClass() {
        return CreditAdapter2.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, CreditBean.DataBean.PersonInfolistBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_credit_num, "+" + item.getMaxVal());

        // Complete items get "已完成" in the tips colour on white, and incomplete ones get white
        // "去完成" on the bg_1_r drawable. Both branches set the text, colour and background, so
        // recycled rows carry nothing over.
        if (item.isPerfect()) {
            helper.setText(R.id.tv_credit_state, "已完成");
            helper.setTextColor(R.id.tv_credit_state, mContext.getResources().getColor(R.color.text_tips_color));
            helper.setBackgroundColor(R.id.tv_credit_state, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_credit_state, mContext.getResources().getColor(R.color.white));
            helper.setText(R.id.tv_credit_state, "去完成");
            helper.setBackgroundRes(R.id.tv_credit_state, R.drawable.bg_1_r);
        }

        helper.setOnClickListener(R.id.tv_credit_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new intent is built on each tap and started from the adapter's context.
                Intent i = new Intent(mContext, UserDataInfoActivity.class);
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
