/*
 * Shows the user's comment list in item_dashang rows: nickname, update time, the comment summary
 * in black text, the avatar and the first content image. Tapping a row passes the item's subtype,
 * business id and person id to IntentInforActivityTools, which picks the screen to open.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.MyCommentListBean;
import com.sollevio.hininhao.tools.IntentInforActivityTools;

import java.util.List;

public class MyCommentAdapter extends BaseDataAdapter<MyCommentListBean.DataBean.ListBean, BaseViewHolder> {


    @Override
    protected Class getThisClass() {
        return MyCommentAdapter.class;
    }


    public MyCommentAdapter(List<MyCommentListBean.DataBean.ListBean> data) {
        super(R.layout.item_dashang, data);
    }

    @Override
    protected void convertData(BaseViewHolder helper, final MyCommentListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_nike_name, "" + item.getNickName());
        helper.setText(R.id.tv_time, "" + item.getUpdateTime());
        TextView tv_price = helper.getView(R.id.tv_price);
        // The price text view holds the comment summary here, so its color is set to
        // text_black_color on every bind, whatever the layout defines.
        tv_price.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
        helper.setText(R.id.tv_price, "" + item.getResume());

        // Concatenating with "" turns a null head image into the string "null", so Glide always
        // receives a String model.
        Glide.with(mContext).load("" + item.getHeadImg()).into((ImageView) helper.getView(R.id.img));
        // A null getImgs() throws inside this try and clears the content image. An empty string splits to
        // {""}, so imgs[0] always exists. Only the first image is shown.
        try {
            String[] imgs = item.getImgs().split(",");
            Glide.with(mContext).load(imgs[0]).into((ImageView) helper.getView(R.id.img_content));
        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.img_content));
        }
        helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are turned into strings with "" concatenation. The item used is the one
                // captured when this row was bound.
                IntentInforActivityTools.getInstance().toIntent(item.getSubType(), "" + item.getBizId(), "" + item.getPersonId());

            }
        });
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
