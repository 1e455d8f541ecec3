/*
 * Lists orders in a pull-to-refresh recycler view, loading either one user's own orders
 * (orderList) or orders near the current location (searchOrder), chosen from the isMyData
 * argument. initBaseView sets up the adapter and makes the first load. onRefresh, onLoadMore and a
 * matching MessageEvent repeat the same load. Every response goes through setList, which posts it
 * on the default EventBus, hands the list to the adapter and registers the item click handler that
 * opens a detail screen. The num and nums fields are shared paging state read by both requests.
 */
package com.sollevio.hininhao.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.HelpOthersInfoActivity;
import com.sollevio.hininhao.ui.activity.OrderInfo2Activity;
import com.sollevio.hininhao.ui.activity.OrderInfoActivity;
import com.sollevio.hininhao.ui.activity.SendHelpOthersActivity;
import com.sollevio.hininhao.ui.adapter.NearbyOrderAdapter;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class HelpOthersFragment2 extends BaseDataFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_data)
    ContentRecyclerView rvData;
    NearbyOrderAdapter mAdapter;
    /**
     * Page number sent with each request. Nothing in this class changes it, so every request asks
     * for page 1.
     */
    int num = 1;
    /**
     * Page size, starting at 8. Load more grows it by 8 and refresh resets it, so paging widens
     * the first page instead of advancing num.
     */
    int nums = 8;
    @BindView(R.id.tv_send_help)
    TextView tvSendHelp;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    /**
     * Copied from the arguments in initBaseView and read by every load to pick getMyData or
     * getData.
     */
    boolean isMyData;

    @Override
    protected Class getThisClass() {
        return HelpOthersFragment2.class;
    }

    /**
     * Stores the four arguments that initBaseView and both requests later read back through
     * getArguments, so the fragment needs these keys to load anything.
     */
    public static HelpOthersFragment2 getInstance(String userId, String orderType, String isShowSend, boolean isMyData) {
        HelpOthersFragment2 sf = new HelpOthersFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("orderType", orderType);
        bundle.putString("isShowSend", isShowSend);
        bundle.putBoolean("isMyData", isMyData);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_help_others2;
    }

    @Override
    protected void initBaseView(View view) {
        isMyData = getArguments().getBoolean("isMyData");

        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        srlData.setOnRefreshLoadMoreListener(this);
        mAdapter = new NearbyOrderAdapter(R.layout.receiving_order_item, new ArrayList());
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        mAdapter.setEmptyView(emptyView);
        rvData.setAdapter(mAdapter);

        // Only "0" hides and only "1" shows the send button; any other value, including null,
        // keeps the visibility set in the layout.
        if ("0".equals(getArguments().getString("isShowSend"))) {
            tvSendHelp.setVisibility(View.GONE);
        } else if ("1".equals(getArguments().getString("isShowSend"))) {
            tvSendHelp.setVisibility(View.VISIBLE);
        }
        tvSendHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SendHelpOthersActivity.class);
            }
        });

        if (isMyData) {
            getMyData();
        } else {
            getData();
        }
    }

    /**
     * Requests the given user's orders of the argument orderType, with an empty first parameter
     * and the current num and nums as page and size.
     */
    private void getMyData() {
        RetrofitManager.getInstance().getWebApi().
                orderList("", num, nums, getArguments().getString("orderType"), getArguments().getString("userId"))
                .enqueue(new BaseRetrofitCallback<SearchOrderBean>() {
                    @Override
                    protected void onSuccess(Call<SearchOrderBean> call, SearchOrderBean response) {
                        setList(response);
                    }

                    @Override
                    public void onFailure(Call<SearchOrderBean> call, Throwable e) {
                        super.onFailure(call, e);
                    }
                });
    }

    /**
     * Requests orders near the last coordinates held in LocationTools, within
     * Config.MAP_DISTANCETest, sending every number as a string.
     */
    private void getData() {
        RetrofitManager.getInstance().getWebApi().
                searchOrder(LocationTools.mlon + "",
                        LocationTools.mlat + "",
                        Config.MAP_DISTANCETest, getArguments().getString("orderType"), "" + num, "" + nums,
                        getArguments().getString("userId")).enqueue(new BaseRetrofitCallback<SearchOrderBean>() {
            @Override
            protected void onSuccess(Call<SearchOrderBean> call, SearchOrderBean response) {
                setList(response);
            }

            @Override
            public void onFailure(Call<SearchOrderBean> call, Throwable e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Every response is posted on the default EventBus before it is checked, so subscribers also
     * receive unsuccessful ones; only a successful response with data reaches the adapter.
     */
    private void setList(SearchOrderBean response) {
        EventBus.getDefault().post(response);
        if (response.isSucc()) {
            if (response.getData() != null) {
                List<SearchOrderBean.DataBean.ListBean> meData = response.getData().getList();
                mAdapter.onDataNoChanger(meData);
                // The listener is replaced on each response and reads positions from the response
                // it captured, which is the list just handed to the adapter.
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Order type "2" opens HelpOthersInfoActivity. Other types compare the
                        // order's party A id with the stored user_person_id: a match opens
                        // OrderInfoActivity, anything else opens OrderInfo2Activity.
                        if ("2".equals(getArguments().getString("orderType"))) {
                            HelpOthersInfoActivity.start(mActivity, response.getData().getList().get(position).getId());
                        } else {
                            String userId = SPUtil.getString("user_person_id");
                            Logger.e(response.getData().getList().get(position).getPartyAId() + "____________" + userId);
                            if (response.getData().getList().get(position).getPartyAId().equals(userId)) {
                                OrderInfoActivity.start(mActivity, response.getData().getList().get(position).getId() + "", true);
                            } else {
                                OrderInfo2Activity.start(mActivity, response.getData().getList().get(position).getId() + "", true);
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the size to a single page of 8 before reloading.
        nums = 8;
        if (isMyData) {
            getMyData();
        } else {
            getData();
        }
        // The refresh indicator is closed as soon as the request is queued, without waiting for
        // the response.
        refreshLayout.finishRefresh();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With num fixed at 1, sizes go 8, 16, 24, so each load more re-requests the whole list up
        // to the new size. For example, after two load-mores the request asks for page 1 with 24
        // items.
        nums = nums + 8;
        if (isMyData) {
            getMyData();
        } else {
            getData();
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Reloads with the current size when the event carries exactly this text. Every event
        // first goes to the base class handler called above.
        if ("刷新数据".equals(messageEvent.getMessage())) {
            if (isMyData) {
                getMyData();
            } else {
                getData();
            }
        }
    }

}
