/*
 * Shows a pull-to-refresh list of visitor records fetched from the web API. initBaseView sets up
 * the title bar, refresh listener, RecyclerView and adapter, then calls getData once. Refresh and
 * load-more both refetch through getData after changing the requested count held in nums.
 * Successful responses are handed to the adapter, and the refresh spinner is finished without
 * waiting for the reply.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.VisitorListBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.adapter.VisitorListAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class VisitorListActivity extends BaseDataActivity implements OnRefreshLoadMoreListener {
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
    VisitorListAdapter mAdapter;

    @Override
    protected int setLayoutView() {
        return R.layout.activity_list_data;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return SysMessageListActivity.class;
    }

    /**
     * Launches from App.mActivity rather than a caller-supplied context, so that field must hold a
     * live activity when this is called.
     */
    public static void start() {
        Intent i = new Intent(App.mActivity, VisitorListActivity.class);
        App.mActivity.startActivity(i);
    }

    @Override
    protected void initBaseView() {
        tvTitle.setText("访客足迹");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        srlData.setOnRefreshLoadMoreListener(this);
        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        rvData.setHasFixedSize(false);
        // The adapter starts with an empty list and shows the inflated empty_view until data
        // arrives.
        mAdapter = new VisitorListAdapter(new ArrayList<>());
        View v = View.inflate(mActivity, R.layout.empty_view, null);
        mAdapter.setEmptyView(v);
        rvData.setAdapter(mAdapter);
        getData();
    }

    /**
     * num is sent as the page and never changes; nums is the requested count, which grows by 8 per
     * load-more.
     */
    int num = 1;
    int nums = 8;

    private void getData() {
        // Both values are sent as strings and the third argument is null. For example, after two
        // load-mores the request is page "1" with count "24", so each fetch asks for every row
        // from the start again.
        RetrofitManager.getInstance().getWebApi().tracelist("" + num, "" + nums, null).enqueue(new BaseRetrofitCallback<VisitorListBean>() {

            @Override
            protected void onSuccess(Call<VisitorListBean> call, VisitorListBean response) {
                // A failed result (isSucc false) leaves the adapter's current contents unchanged.
                if (response.isSucc()) {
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
        // Refreshing resets the count to the first 8 rows before fetching.
        nums = 8;
        getData();
        // finishRefresh runs right after the request is queued, so the spinner stops before the
        // response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nums += 8;
        getData();
        refreshLayout.finishLoadMore();

    }
}
