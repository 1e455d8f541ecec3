/*
 * Lists nearby orders inside the receiving-order screen. The list is filled only by
 * SearchOrderBean messages delivered on the main thread through EventBus, not by a request of its
 * own. initView creates an empty adapter and shows the loading state, which stays until the first
 * message arrives; each message then moves the view to content, empty or error. Tapping a row
 * opens one of two order-detail screens, depending on whether the signed-in user is the order's
 * party A.
 */
package com.sollevio.hininhao.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.mode.base.BaseFragment;
import com.sollevio.hininhao.mode.tool.Tools;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.ui.MultipleStatusView;
import com.sollevio.hininhao.ui.activity.OrderInfo2Activity;
import com.sollevio.hininhao.ui.activity.OrderInfoActivity;
import com.sollevio.hininhao.ui.activity.ReceivingOrderActivity;
import com.sollevio.hininhao.ui.adapter.NearbyOrderAdapter;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的订单
 */
public class NearbyOrderFragment extends BaseFragment<ReceivingOrderActivity> {

    @BindView(R.id.list_page_recyclerView)
    ContentRecyclerView listPageRecyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    NearbyOrderAdapter mNearbyOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.list_page_not_refresh;
    }


    @Override
    public void initView() {
        // The adapter starts with no data; rows appear only through setNewData in onMessageEvent.
        mNearbyOrderAdapter = new NearbyOrderAdapter(R.layout.receiving_order_item, null);
        listPageRecyclerView.setAdapter(mNearbyOrderAdapter);
        showStateLoading();
        mNearbyOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored unless Tools.isDataCompleted approves for the host activity.
                // The stored user id is compared as text with partyAId. With id 42 and partyAId
                // "42", OrderInfoActivity opens; any other value, or an empty or null partyAId,
                // opens OrderInfo2Activity.
                if (Tools.isDataCompleted(mActivity)) {
                    SearchOrderBean.DataBean.ListBean listBean = mNearbyOrderAdapter.getData().get(position);
                    int userId = SPUtil.getInt("user_person_id");
                    if (!TextUtils.isEmpty(listBean.getPartyAId())) {
                        if (listBean.getPartyAId().equals("" + userId)) {
                            OrderInfoActivity.start(mContext, "" + listBean.getId());
                        } else {
                            OrderInfo2Activity.start(mContext, "" + listBean.getId());
                        }
                    } else {
                        OrderInfo2Activity.start(mContext, "" + listBean.getId());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchOrderBean event) {
        // There are three outcomes. An unsuccessful reply shows the error state, missing data or
        // an empty list shows the empty state, and only a non-empty list replaces the rows. In the
        // first two cases setNewData is not called, so the adapter keeps its previous rows.
        if (event.isSucc()) {
            SearchOrderBean.DataBean data = event.getData();
            if (data != null) {
                List<SearchOrderBean.DataBean.ListBean> list = data.getList();
                if (list.size() > 0) {
                    showStateContent();
                    mNearbyOrderAdapter.setNewData(list);
                    // Installs the same routing as initView, replacing that listener each time a
                    // non-empty list arrives.
                    mNearbyOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (Tools.isDataCompleted(mActivity)) {
                                SearchOrderBean.DataBean.ListBean listBean = mNearbyOrderAdapter.getData().get(position);
                                int userId = SPUtil.getInt("user_person_id");
                                if (!TextUtils.isEmpty(listBean.getPartyAId())) {
                                    if (listBean.getPartyAId().equals("" + userId)) {
                                        OrderInfoActivity.start(mContext, "" + listBean.getId());
                                    } else {
                                        OrderInfo2Activity.start(mContext, "" + listBean.getId());
                                    }
                                } else {
                                    OrderInfo2Activity.start(mContext, "" + listBean.getId());
                                }
                            }
                        }
                    });
                } else {
                    showStateEmpty();
                }
            } else {
                showStateEmpty();
            }

        } else {
            showStateError();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
