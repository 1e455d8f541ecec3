/*
 * Renders one price option: the type name, the price followed by "元", and background bg_8 when the
 * bean's select flag is set or bg_5 otherwise. That flag is set by VipInterestsAdapter when an
 * option is tapped.
 */
package com.sollevio.hininhao.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.VipInterestsBean;

import java.util.List;

public class VipItemAdapter extends BaseDataAdapter<VipInterestsBean.DataBean.ListBean.VipExpensesBeansBean, BaseViewHolder> {

    public VipItemAdapter(List<VipInterestsBean.DataBean.ListBean.VipExpensesBeansBean> data) {
        super(R.layout.item_vip, data);
    }

    @Override
    protected Class getThisClass() {
        return VipItemAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, VipInterestsBean.DataBean.ListBean.VipExpensesBeansBean item) {

        // Both branches set a background, so a recycled view never keeps the previous option's
        // highlight.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.lin_item, R.drawable.bg_8);
        } else {
            helper.setBackgroundRes(R.id.lin_item, R.drawable.bg_5);
        }

        helper.setText(R.id.tv_day_num, item.getTypeName());
        helper.setText(R.id.tv_price, item.getPrice() + "元");
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
