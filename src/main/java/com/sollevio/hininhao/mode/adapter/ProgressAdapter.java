/*
 * Renders one row per progress step. Start and end labels appear on the first and last rows, and
 * the bars, dot and title are coloured by the step's isProgress flag.
 */
package com.sollevio.hininhao.mode.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.ProgressMode;
import com.sollevio.hininhao.mode.tool.ResUtils;

import java.util.List;

/***
 * 进度
 */
public class ProgressAdapter extends BaseQuickAdapter<ProgressMode, BaseViewHolder> {
    public ProgressAdapter(int layoutResId, List<ProgressMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressMode item) {
        int layoutPosition = helper.getLayoutPosition();
        // setVisible(false) makes the view INVISIBLE rather than GONE, so every row keeps the same
        // height. With a single item, both start_tv and end_tv show.
        if (layoutPosition == 0){
            helper.setVisible(R.id.start_tv,true);
        }else {
            helper.setVisible(R.id.start_tv,false);
        }
        // Compares against the live data size, so appending a step moves the end label only when
        // the old last row is bound again.
        if (layoutPosition == getData().size()-1){
            helper.setVisible(R.id.end_tv,true);
        }else {
            helper.setVisible(R.id.end_tv,false);
        }
        helper.setText(R.id.progress_name_tv,item.getTitle());
        TextView left_tv = helper.itemView.findViewById(R.id.left_tv);
        TextView right_tv = helper.itemView.findViewById(R.id.right_tv);
        ImageView tv_point = helper.itemView.findViewById(R.id.tv_point);
        // isProgress false paints both connector bars, the dot and the title in main_color, while
        // true paints them gray. Both branches set every view, so recycled rows carry no stale
        // colour.
        if (!item.isProgress()) {
            left_tv.setBackgroundColor(ResUtils.getColor(R.color.main_color));
            right_tv.setBackgroundColor(ResUtils.getColor(R.color.main_color));
            tv_point.setImageDrawable(ResUtils.getResources().getDrawable(R.drawable.progress_point));
            helper.setTextColor(R.id.progress_name_tv, ResUtils.getColor(R.color.main_color));
        }else {
            left_tv.setBackgroundColor(ResUtils.getColor(R.color.color_gray_d9d9d9));
            right_tv.setBackgroundColor(ResUtils.getColor(R.color.color_gray_d9d9d9));
            tv_point.setImageDrawable(ResUtils.getResources().getDrawable(R.drawable.progress_point_gray));
            helper.setTextColor(R.id.progress_name_tv, ResUtils.getColor(R.color.color_gray_d9d9d9));
        }
    }
}
