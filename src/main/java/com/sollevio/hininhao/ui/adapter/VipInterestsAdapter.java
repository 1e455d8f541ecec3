/*
 * Binds each VIP tier row with its name, push type, rate, follow count and a horizontal nested
 * list of price options. Tapping an option makes it the only selected one in that tier, redraws
 * that nested list, and posts a "选择会员" MessageEvent carrying the whole tier on the default
 * EventBus.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.VipInterestsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipInterestsAdapter extends BaseDataAdapter<VipInterestsBean.DataBean.ListBean, BaseViewHolder> {


    public VipInterestsAdapter(List<VipInterestsBean.DataBean.ListBean> data) {
        super(R.layout.item_vip_interests, data);
    }

    @Override
    protected Class getThisClass() {
        return VipInterestsAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, final VipInterestsBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_vip_type, item.getVipTypeName() + "");
        helper.setText(R.id.tv_push_type_vip, item.getPushTypeVip() + "");
        helper.setText(R.id.tv_rate_vip, item.getRateVip() + "%");
        helper.setText(R.id.tv_follow_num_vip, item.getFollowNumVip() + "条");

        RecyclerView rvData = helper.getView(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvData.setHasFixedSize(false);
        // Each bind creates a new nested adapter with an empty list, so a recycled row never shows
        // another tier's options.
        mAdapter = new VipItemAdapter(new ArrayList<VipInterestsBean.DataBean.ListBean.VipExpensesBeansBean>());
        rvData.setAdapter(mAdapter);

        // getVipExpensesBeans() must not be null. An empty list hides the lin_vip_zifei section
        // and attaches no click handling.
        if (item.getVipExpensesBeans().size() > 0) {
            helper.setGone(R.id.lin_vip_zifei, true);
            mAdapter.onDataNoChanger(item.getVipExpensesBeans());
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clearing every flag before setting one keeps a single selection. Example:
                    // options A, B and C with A selected; tapping position 2 leaves only C
                    // selected. The flag lives on the beans, so it survives rebinds.
                    for (int i = 0; i < item.getVipExpensesBeans().size(); i++) {
                        item.getVipExpensesBeans().get(i).setSelect(false);
                    }
                    item.getVipExpensesBeans().get(position).setSelect(true);
                    // refresh the adapter that was clicked, not the last one bound
                    ((VipItemAdapter) adapter).onDataNoChanger(item.getVipExpensesBeans());

                    MessageEvent messageEvent = new MessageEvent<VipInterestsBean.DataBean.ListBean>("选择会员");
                    messageEvent.setListBean(item);
                    EventBus.getDefault().post(messageEvent);
                }
            });
        } else {
            helper.setGone(R.id.lin_vip_zifei, false);
        }
    }

    /**
     * Reassigned on every bind, so it only holds the nested adapter from the latest row bound.
     */
    VipItemAdapter mAdapter;

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
