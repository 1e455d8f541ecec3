/*
 * Binds each visitor entry to a row with nickname, update time, avatar and the first content
 * image. Tapping the row opens that visitor's profile, passing personId as a string.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.VisitorListBean;
import com.sollevio.hininhao.ui.activity.UserInforActivity;

import java.util.List;

public class VisitorListAdapter extends BaseDataAdapter<VisitorListBean.DataBean.ListBean, BaseViewHolder> {

    public VisitorListAdapter(List<VisitorListBean.DataBean.ListBean> data) {
        super(R.layout.item_visitor, data);
    }

    @Override
    protected Class getThisClass() {
        return VisitorListAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, final VisitorListBean.DataBean.ListBean item) {
        // Appending "" makes null fields show as the text "null".
        helper.setText(R.id.tv_nike_name, item.getNickName() + "");
        helper.setText(R.id.tv_time, item.getUpdateTime() + "");
        //头像
        Glide.with(mContext).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.img));

        try {
            // getImgs() is a comma-separated list and only the first entry is shown. A null value
            // throws, is caught, and clears the content image.
            String[] imgs = item.getImgs().split(",");
            Glide.with(mContext).load(imgs[0]).into((ImageView) helper.getView(R.id.img_content));
        } catch (Exception e) {
            e.printStackTrace();
            // Loading null into the view also stops a recycled row from keeping the previous
            // visitor's picture.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.img_content));
        }

        helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the personId captured at bind time. The final parameter keeps it reachable
                // from the listener.
                UserInforActivity.start(mContext,item.getPersonId()+"");
            }
        });

    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
