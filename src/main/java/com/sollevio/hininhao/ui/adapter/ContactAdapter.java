/*
 * Shows the party B contacts from order info as rows with a circular avatar, a nickname and a
 * selection mark. The mark comes only from each bean's selected flag, so a change to that flag
 * shows once the row is rebound.
 */
package com.sollevio.hininhao.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.OrderInfoBean;
import com.sollevio.hininhao.mode.image.ImageLoader;

import java.util.List;

public class ContactAdapter extends BaseDataAdapter<OrderInfoBean.DataBean.PartyBListBean, BaseViewHolder> {

    public ContactAdapter(List<OrderInfoBean.DataBean.PartyBListBean> data) {
        super(R.layout.contact_list_item, data);
    }

    @Override
    protected Class getThisClass() {
        return ContactAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, OrderInfoBean.DataBean.PartyBListBean item) {
        // Avatars load through the app's ImageLoader with circle cropping.
        ImageLoader.with(mContext).circle().load(item.getHeadImg())
                .into((ImageView) helper.getView(R.id.head_img));

        helper.setText(R.id.tv_userName, item.getNickname());
        // Both branches set the background, so a recycled row never keeps the previous item's
        // selection mark.
        if (item.isSelected()) {
            helper.getView(R.id.img_select).setBackgroundResource(R.drawable.selected);
        } else {
            helper.getView(R.id.img_select).setBackgroundResource(R.drawable.unselected);
        }

    }


    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
