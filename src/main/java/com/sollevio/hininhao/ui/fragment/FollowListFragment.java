/*
 * Fragment showing a refreshable list of follow entries from the personFollowlist request.
 * initBaseView wires up the list, the pull-to-refresh layout and an adapter with an empty view,
 * then loads the first batch. Every load asks for page num with page size nums. Refresh resets the
 * size to 8, and load-more widens it by 8, so more rows arrive on the same page rather than on a
 * following page.
 */
package com.sollevio.hininhao.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.FollowListBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.adapter.FollowListAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class FollowListFragment extends BaseDataFragment implements OnRefreshLoadMoreListener, FollowListAdapter.RefreshListDataListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;//刷新加载
    FollowListAdapter mAdapter;

    /**
     * Page number sent with each request; the code here never changes it from 1.
     */
    int num = 1;
    /**
     * Page size: it grows 8, 16, 24 with each load-more and resets to 8 on refresh.
     */
    int nums = 8;

    @Override
    protected Class getThisClass() {
        return FollowListFragment.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_attention_list;
    }

    /**
     * 获取类实例，并传递参数
     */
    public static FollowListFragment getInstance(String userId, String orderType) {
        // The arguments go in a Bundle so they survive the system recreating the fragment.
        FollowListFragment sf = new FollowListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("orderType", orderType);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initBaseView(View v) {

        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        srlData.setOnRefreshLoadMoreListener(this);
        mAdapter = new FollowListAdapter(new ArrayList<>());
        // Lets the adapter call refreshList, which reloads with the current page size.
        mAdapter.setRefreshListDataListener(this);
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        // Shown while the adapter has no rows, including before the first response arrives.
        mAdapter.setEmptyView(emptyView);
        this.rvData.setAdapter(mAdapter);
        getListData();
    }

    private void getListData() {
        RetrofitManager.getInstance().getWebApi().
                personFollowlist(num + "", nums + "").enqueue(new BaseRetrofitCallback<FollowListBean>() {
            @Override
            protected void onSuccess(Call<FollowListBean> call, FollowListBean response) {
                if (response.isSucc()) {
                    // Only successful responses reach the adapter; an unsuccessful one leaves the
                    // current rows in place.
                    mAdapter.onDataNoChanger(response.getData().getList());
                }
            }
        });

    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        nums = 8;
        getListData();
        // Called right after the request is queued, not when the response arrives, so the
        // indicator stops independently of the data.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Enlarges the page instead of moving to the next one, e.g. the second load-more requests
        // page 1 with 24 rows.
        nums += 8;
        getListData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshList() {
        getListData();
    }
}
