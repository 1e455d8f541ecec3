/*
 * List screen built on BaseDataFragment: it supplies a shared layout, connects
 * SmartRefreshLayout's pull-to-refresh and load-more gestures to this class, and sets up the
 * RecyclerView before calling the subclass's initBaseData. num tracks the page. onRefresh resets
 * it to 1 before calling refresh(), and onLoadMore raises it before calling loadmore(), so
 * subclasses read num when building their request.
 */
package com.sollevio.hininhao.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevio.hininhao.R;

public abstract class BaseDataListFragment extends BaseDataFragment
        implements OnRefreshLoadMoreListener {
    @BindView(R.id.common_iv)
    public ImageView commonIv;
    @BindView(R.id.common_tv)
    public TextView commonTv;
    @BindView(R.id.lin_no_data)
    public LinearLayout linNoData;
    @BindView(R.id.rv_data)
    public RecyclerView rvData;
    @BindView(R.id.srl_data)
    public SmartRefreshLayout srlData;

    /**
     * num starts at 1 and moves only through onRefresh and onLoadMore.
     */
    public int num = 1;
    public int nums = 8;

    @Override
    protected int setLayoutView() {
        return R.layout.include_list_data;
    }

    @Override
    protected void initBaseView(View view) {
        // This class itself handles both the refresh and the load-more gestures.
        srlData.setOnRefreshLoadMoreListener(this);
        //子布局
        rvData.setHasFixedSize(false);
        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        rvData.setNestedScrollingEnabled(false);
        // Called last, so the bound views, the list setup and mActivity are all ready for the
        // subclass.
        initBaseData();
    }

    public abstract void initBaseData();

    public void hidNodata() {
        linNoData.setVisibility(View.GONE);
    }

    public void showNodata() {
        linNoData.setVisibility(View.VISIBLE);
    }

    //刷新
    public abstract void refresh();

    //加载更多
    public abstract void loadmore();


    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // After two load-mores num is 3; a refresh sets it back to 1 and nums back to 8.
        num = 1;
        nums = 8;
        refresh();
        // The indicator closes right after refresh() returns, not when an asynchronous reply
        // arrives.
        srlData.finishRefresh();
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before loadmore() so it already sees the next page, for example 1 becomes 2.
        num += 1;
        loadmore();
        // A delay of 0 closes the load-more indicator at once.
        refreshLayout.finishLoadMore(0);
    }
}
