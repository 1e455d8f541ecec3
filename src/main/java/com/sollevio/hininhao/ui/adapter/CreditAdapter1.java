/*
 * Binds credit tasks: an icon, a name, the reward "+maxVal", a state badge, a progress bar and a
 * completion percentage, all derived from the item's current and maximum values. Tapping the badge
 * opens the screen for the task's type string, and unknown types fall back to
 * MainActivity.start(1).
 */
package com.sollevio.hininhao.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.CreditBean;
import com.sollevio.hininhao.ui.activity.MainActivity;
import com.sollevio.hininhao.ui.activity.NewsAddActivity;
import com.sollevio.hininhao.ui.activity.SendHelpOthersActivity;
import com.sollevio.hininhao.ui.activity.SendOrderActivity;
import com.sollevio.hininhao.ui.activity.SendTrendActivity;

import java.text.DecimalFormat;
import java.util.List;

public class CreditAdapter1 extends BaseDataAdapter<CreditBean.DataBean.CreditListBean, BaseViewHolder> {

    public CreditAdapter1(List<CreditBean.DataBean.CreditListBean> data) {
        super(R.layout.item_credit1, data);
    }

    @Override
    protected Class getThisClass() {
        return CreditAdapter1.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, CreditBean.DataBean.CreditListBean item) {
        Glide.with(mContext).load(item.getIcon())
                .circleCrop().into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_credit_num, "+" + item.getMaxVal());

        // A task counts as done once curVal reaches maxVal. With cur 5 and max 5 the badge shows
        // "已完成" in the tips colour on white; with cur 2 and max 5 it shows "去完成" on the bg_1_r
        // drawable.
        if (item.getCurVal() >= item.getMaxVal()) {
            helper.setText(R.id.tv_credit_state, "已完成");
            helper.setTextColor(R.id.tv_credit_state, mContext.getResources().getColor(R.color.text_tips_color));
            helper.setBackgroundColor(R.id.tv_credit_state, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_credit_state, mContext.getResources().getColor(R.color.white));
            helper.setText(R.id.tv_credit_state, "去完成");
            helper.setBackgroundRes(R.id.tv_credit_state, R.drawable.bg_1_r);
        }
        ProgressBar ProgressBar = helper.getView(R.id.sb_bar);
        // The bar's max is maxVal and its progress is curVal. ProgressBar clamps any progress
        // above the max, and the bar is disabled.
        ProgressBar.setMax(item.getMaxVal());
        ProgressBar.setProgress(item.getCurVal());
        ProgressBar.setEnabled(false);

        DecimalFormat df = new DecimalFormat("0.00");
        // The percentage uses double division: cur 3 and max 4 gives 0.75 × 100 = "75.00%", and
        // cur 6 and max 4 gives "150.00%" because nothing caps it. A max of 0 does not throw but
        // yields Infinity or NaN.
        helper.setText(R.id.tv_credit_bfb, df.format((double) item.getCurVal() / item.getMaxVal() * 100) + "%");
        // The handler is attached in both states, so a completed task still navigates when tapped.
        helper.setOnClickListener(R.id.tv_credit_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type comparisons are exact and tolerate null because the literal is the
                // receiver. "news", "orderOut", "orderHelp" and "personNews" each start their own
                // activity from mContext.
                if ("news".equals(item.getType())) {
                    Intent i = new Intent(mContext, NewsAddActivity.class);
                    mContext.startActivity(i);
                } else if ("orderOut".equals(item.getType())) {
                    Intent i = new Intent(mContext, SendOrderActivity.class);
                    mContext.startActivity(i);
                } else if ("orderHelp".equals(item.getType())) {
                    Intent i = new Intent(mContext, SendHelpOthersActivity.class);
                    mContext.startActivity(i);
                } else if ("personNews".equals(item.getType())) {
                    Intent i = new Intent(mContext, SendTrendActivity.class);
                    mContext.startActivity(i);
                } else {
                    MainActivity.start(1);
                }
            }
        });
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
