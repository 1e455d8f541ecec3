/*
 * Shows the user's follow list with pull-to-refresh and load-more. Every request sends num, which
 * stays 1, and nums, which refresh resets to 8 and load-more raises by 8. Each successful
 * response's list is passed to the adapter through onDataNoChanger. FollowListAdapter can call
 * refreshList to fetch again with the current nums.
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
import com.sollevio.hininhao.bean.FollowListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.adapter.FollowListAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class CollectListActivity extends BaseActivity implements OnRefreshLoadMoreListener, FollowListAdapter.RefreshListDataListener {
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
    /**
     * Created empty with an empty-state view in initView; getData fills it.
     */
    FollowListAdapter mAdapter;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    /**
     * Both values are sent as strings as the two personFollowlist arguments. num is never changed
     * in this class, while nums goes 8, 16, 24 with each load-more.
     */
    int num = 1,nums=8;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_data;
    }


    @Override
    public void initView() {
        tvTitle.setText("我的关注");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        srlData.setOnRefreshLoadMoreListener(this);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));

        rvData.setHasFixedSize(false);

        mAdapter = new FollowListAdapter(new ArrayList<FollowListBean.DataBean.ListBean>());
        mAdapter.setRefreshListDataListener(this);
        View v = View.inflate(mContext, R.layout.empty_view, null);
        mAdapter.setEmptyView(v);
        rvData.setAdapter(mAdapter);

        getData();
    }

    @Override
    public void initData() {

    }

    private void getData() {
        RetrofitManager.getInstance().getWebApi().personFollowlist(""+num,""+nums).enqueue(new BaseRetrofitCallback<FollowListBean>() {
            @Override
            protected void onSuccess(Call<FollowListBean> call, FollowListBean response) {
                // A response that is not successful leaves the current rows in place.
                if (response.isSucc()) {
                    mAdapter.onDataNoChanger(response.getData().getList());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets nums, so after several load-mores a refresh requests with 8 again.
        nums = 8;
        getData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example 8 becomes 16, and the list is requested again with the larger value rather
        // than a new num.
        nums = nums + 8;
        getData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshList() {
        // Reached through FollowListAdapter's RefreshListDataListener; fetches again with the
        // current nums unchanged.
        getData();
    }
}
