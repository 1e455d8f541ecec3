/*
 * Lists the user's fund-flow records in a RecyclerView that supports pull-to-refresh and
 * load-more. getData sends num and nums to amountFlowlist. On success it swaps in a new
 * PurseFlowAdapter built over the returned list. Load-more raises nums by 8 and refresh sets it
 * back to 8, while num stays 1. Each reply therefore replaces the whole list instead of adding to
 * it. Both gestures are closed as soon as the request is queued, not when the reply comes back.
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
import com.sollevio.hininhao.bean.AmounFlowListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.adapter.PurseFlowAdapter;

import retrofit2.Call;

public class PurseFlowActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    PurseFlowAdapter mAdapter;
    /**
     * No shown code changes num, so every request sends 1.
     */
    int num =1;
    /**
     * Starts at 8. After two load-more gestures it is 24, and a refresh returns it to 8.
     */
    int nums=8;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_flow;
    }
    @Override
    public void initView() {
        tvTitle.setText("资金流水");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlData.setOnRefreshLoadMoreListener(this);
        // The layout manager is set before getData runs, so the adapter attached later can lay out
        // its rows.
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        getData();
    }

    @Override
    public void initData() {

    }
    private void getData(){
        RetrofitManager.getInstance().getWebApi().amountFlowlist(num,nums).enqueue(new BaseRetrofitCallback<AmounFlowListBean>() {
            @Override
            protected void onSuccess(Call<AmounFlowListBean> call, AmounFlowListBean response) {
                // A fresh adapter is built for each reply, so the list shows only the rows from
                // the most recent reply.
                mAdapter = new PurseFlowAdapter(response.getData().getList());
                    // rvData is null once the bindings have been cleared, so a reply that arrives
                    // after the screen is gone sets no adapter.
                    if (rvData != null) {
                        rvData.setAdapter(mAdapter);
                    }
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nums +=8;
        getData();
        // finishLoadMore runs right away, so the footer closes before the queued request has
        // answered.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting nums back to its first value makes a refresh that follows load-more fetch 8
        // again.
        nums =8;
        getData();
        refreshLayout.finishRefresh();
    }
}
