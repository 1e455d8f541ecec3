/*
 * Binds nearby orders to receiving_order_item rows: title, relative publish time, distance from
 * the device to the order, skill type name, and a circular avatar of the order's party A. The
 * user_person_id stored through SPUtil decides whether the row is marked as the user's own order.
 * It also decides whether tapping the avatar opens party A's profile.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.MapUtils;
import com.sollevio.hininhao.tools.ToMyTime;
import com.sollevio.hininhao.ui.activity.UserInforActivity;

import java.util.List;

public class NearbyOrderAdapter extends BaseDataAdapter<SearchOrderBean.DataBean.ListBean, BaseViewHolder> {


    @Override
    protected Class getThisClass() {
        return NearbyOrderAdapter.class;
    }


    public NearbyOrderAdapter(int layoutResId, List<SearchOrderBean.DataBean.ListBean> data) {
        super(R.layout.receiving_order_item, data);
    }

    @Override
    protected void convertData(final BaseViewHolder helper, final SearchOrderBean.DataBean.ListBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.content_tv, ToMyTime.getTimeFormatText(item.getPublishTime()));
        // The device's longitude and latitude from LocationTools are passed first, then the item's
        // X and Y in the same positions.
        helper.setText(R.id.tv_distance, MapUtils.distanceStr(Double.valueOf(LocationTools.mlon),
                Double.valueOf(LocationTools.mlat), Double.valueOf(item.getX()), Double.valueOf(item.getY())));
        helper.setText(R.id.tv_skill_name, "" + item.getIndTypeName());
        item.getPics();

        ImageView img = helper.itemView.findViewById(R.id.img);
        // Comparison uses equals, so the stored id must match the party A id exactly.
        // When it matches, img_top_right is shown (setGone true means visible).
        if (!SPUtil.getString("user_person_id").equals("" + item.getPartyAId())) {
            helper.setGone(R.id.img_top_right, false);
        } else {
            helper.setGone(R.id.img_top_right, true);
        }
        helper.setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same own-order test as the badge: only orders from someone else open
                // UserInforActivity, so tapping one's own avatar does nothing.
                if (!SPUtil.getString("user_person_id").equals("" + item.getPartyAId()))
                    UserInforActivity.start(mContext, item.getPartyAId());
            }
        });
        LogUtil.e("订单头像 :" + item.getHeadImg());
        // The avatar goes through the app's ImageLoader with circle cropping rather than through
        // Glide directly.
        ImageLoader.with(mContext).circle().load(item.getHeadImg()).into(img);
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
