/*
 * Lists the user's own comments in a pull-to-refresh list with an empty-state view. initView sets
 * up the list and makes the first request. Refresh and load-more both re-request page "1" and
 * differ only in size: refresh resets it to 8 and load-more adds 8. Each successful reply replaces
 * the whole list, and the adapter's refreshList callback re-runs the same request.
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
import com.sollevio.hininhao.bean.MyCommentListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.adapter.FollowListAdapter;
import com.sollevio.hininhao.ui.adapter.MyCommentAdapter;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 我的评论
 */
public class MyCommentListActivity extends BaseActivity implements OnRefreshLoadMoreListener, FollowListAdapter.RefreshListDataListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.fl_left)
    FrameLayout flLeft;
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
    MyCommentAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_data;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的评论");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        srlData.setOnRefreshLoadMoreListener(this);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setHasFixedSize(false);
        mAdapter = new MyCommentAdapter(new ArrayList<MyCommentListBean.DataBean.ListBean>());
        // Shown by the adapter in place of rows when it has no items.
        View v = View.inflate(mContext, R.layout.empty_view, null);
        mAdapter.setEmptyView(v);
        rvData.setAdapter(mAdapter);
        getData();
    }
    /**
     * Nothing shown here changes num, so every request asks for page 1. Example: after two
     * load-mores, nums is 24 and the request sends "1" and "24".
     */
    int num = 1;
    int nums = 8;
    @Override
    public void initData() {

    }

    private void getData() {
        RetrofitManager.getInstance().getWebApi().myCommentList(num+"", nums+""
        ).enqueue(new BaseRetrofitCallback<MyCommentListBean>() {
            @Override
            protected void onSuccess(Call<MyCommentListBean> call, MyCommentListBean response) {
                // An unsuccessful reply leaves the current list as it is.
                if (response.isSucc()) {
                    mAdapter.onDataNoChanger(response.getData().getList());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        nums=8;
        getData();
        // Refreshing stops as soon as the request is queued, before any reply arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nums+=8;
        getData();
        // Load-more likewise stops right after queueing; the larger list appears later, when the
        // callback replaces the data.
        refreshLayout.finishLoadMore();
    }

    /**
     * Re-requests the current page size, so the list keeps as many rows as were loaded before.
     */
    @Override
    public void refreshList() {
        getData();
    }
}
