/*
 * Shows a refreshable list of tip records fetched through the web API's tiplist call. Paging
 * always asks for page num = 1 and grows the page size instead: load-more adds 8 to nums and
 * refetches, and refresh resets it to 8, so each request returns everything loaded so far. The
 * response list goes to DaShangListAdapter through onDataNoChanger, and an empty-view layout is
 * set on the adapter for when it has no items.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.TipListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.adapter.DaShangListAdapter;
import com.sollevio.hininhao.ui.adapter.FollowListAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class DaShangListActivity extends BaseActivity implements OnRefreshLoadMoreListener, FollowListAdapter.RefreshListDataListener {
    @BindView(R.id.fl_left)
               FrameLayout flLeft;
    @BindView(R.id.tv_title)
               TextView tvTitle;
    @BindView(R.id.tv_right2)
               TextView tvRight2;
    @BindView(R.id.img_right2)
               ImageView imgRight2;
    @BindView(R.id.fl_right2)
               FrameLayout flRight2;
    @BindView(R.id.tv_right1)
               TextView tvRight1;
    @BindView(R.id.img_right1)
               ImageView imgRight1;
    @BindView(R.id.fl_right1)
               FrameLayout flRight1;
    @BindView(R.id.rv_data)
               RecyclerView rvData;
    @BindView(R.id.srl_data)
               SmartRefreshLayout srlData;
    DaShangListAdapter mAdapter;


    /**
     * Only read, never changed in this class, so every request asks for page 1.
     */
    int num = 1;
    /**
     * Number of items requested: 8 at start, plus 8 per load-more, back to 8 on refresh.
     */
    int nums = 8;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_data;
    }

    @Override
    public void initView() {
        tvTitle.setText("打赏列表");
        flLeft.setOnClickListener(view -> finish());

        srlData.setOnRefreshLoadMoreListener(this);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setHasFixedSize(false);
        mAdapter = new DaShangListAdapter(new ArrayList<>());
        View v = View.inflate(mContext, R.layout.empty_view, null);
        mAdapter.setEmptyView(v);
        rvData.setAdapter(mAdapter);
        getData();
    }

    @Override
    public void initData() {

    }

    /**
     * Both counters are sent as strings; an unsuccessful response leaves the current list
     * untouched.
     */
    private void getData() {
        RetrofitManager.getInstance().getWebApi().tiplist("" + num, "" + nums)
                .enqueue(new BaseRetrofitCallback<TipListBean>() {
                    @Override
                    protected void onSuccess(Call<TipListBean> call, TipListBean response) {
                        if (response.isSucc()) {
                            mAdapter.onDataNoChanger(response.getData().getList());

                        }
                    }
                });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        nums = 8;
        getData();
        // finishRefresh runs right after enqueueing, so the indicator stops before the response
        // arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: two load-mores take nums from 8 to 16 to 24, so the request becomes
        // tiplist("1", "24").
        nums += 8;
        getData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshList() {
        getData();
    }
}
