/*
 * Shows the current user's orders in a paged list with three tabs. Pull-to-refresh, load-more and
 * a tap handler open one of two detail screens. Tab selection, refresh, load-more and onResume all
 * set currentPage and call loadData. loadData stores the chosen state in mState and asks the web
 * API for ten rows. The response callback reads currentPage when it arrives, replacing the
 * adapter's rows on page 1 and appending them on later pages. mState and currentPage are the only
 * state these paths share.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.bean.TabEntity;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.MultipleStatusView;
import com.sollevio.hininhao.ui.adapter.NearbyOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.list_page_recyclerView)
    RecyclerView listPageRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.ctab_layout)
    CommonTabLayout ctabLayout;
    /**
     * One-based page number sent with each request. It is reset to 1 before any reload and raised
     * by one for load-more.
     */
    int currentPage = 1;
    private NearbyOrderAdapter mOrderAdapter;
    /**
     * Last state string passed to loadData, reused by refresh, load-more and onResume. An empty
     * string asks for all orders.
     */
    private String mState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        tvTitle.setText("订单");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listPageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // Starts with an empty list so the RecyclerView has an adapter before the first response
        // fills it.
        mOrderAdapter = new NearbyOrderAdapter(R.layout.receiving_order_item,new ArrayList<>());
        listPageRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which loadData replaces or
                // extends, so the row read here is the one on screen.
                SearchOrderBean.DataBean.ListBean listBean = mOrderAdapter.getData().get(position);
                String userId = SPUtil.getString("user_person_id");
                Logger.e(listBean.getPartyAId()+"____________"+userId);
                // Orders published by the current user open the publisher's detail screen
                if(listBean.getPartyAId().equals(""+userId)){
                    OrderInfoActivity.start(mContext,""+listBean.getId() ,true);
                }else{
                    OrderInfo2Activity.start(mContext,""+listBean.getId(),true);
                }
            }
        });

        // Loads page 1 of all orders before the tabs are built, since the tab listener is only
        // attached in initTab2.
        loadData("");
        initTab2();
    }

    /**
     * The tab index doubles as the state sent to the server: index 1 sends "1", index 2 sends "2",
     * and index 0 sends an empty string.
     */
    private final String[] mTitles = {
            "全部", "我发布的", "我接收的"
    };

    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private void initTab2() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        ctabLayout.setTabData(mTabEntities);
        ctabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The first tab shows all orders and sends an empty state
                currentPage = 1;
                // The ternary yields either the int position or an empty string, and concatenation
                // with "" turns it into text, so tapping the third tab calls loadData("2").
                loadData(""+(position!=0?position:""));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the last chosen tab from page 1 each time the screen returns to the front.
        currentPage = 1;
        loadData(mState);

    }

    private void loadData(String state) {
        LogUtil.e("State", state);
        mState = state;
        // Requests ten rows of the current page for the given state and the stored user id; the
        // fourth argument is always "1".
        retrofit().getWebApi().orderList(state,currentPage,10,"1", SPUtil.getString("user_person_id"))
                .enqueue(new BaseRetrofitCallback<SearchOrderBean>() {
                    @Override
                    protected void onSuccess(Call<SearchOrderBean> call, SearchOrderBean response) {
                        // A response not marked successful leaves the list as it was.
                        if(!response.isSucc()){
                            return;
                        }
                        SearchOrderBean.DataBean data = response.getData();
                        List<SearchOrderBean.DataBean.ListBean> list = data.getList();
                        // Page 1 replaces the rows, so switching tabs or refreshing shows only
                        // the new result, an empty one too. Later pages are appended; past page 1
                        // a null or empty page changes nothing.
                        if(currentPage==1){
                            mOrderAdapter.setNewData(list);
                        }else if(list!=null&&list.size()>0){
                            mOrderAdapter.addData(list);
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadData(mState);
        // The refresh indicator is closed right after the request is queued, not when the response
        // arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so the callback sees a value above 1 and appends
        // the rows. For example, after the first page, load-more fetches page 2 with the same
        // mState.
        ++ currentPage;
        loadData(mState);
        refreshLayout.finishLoadMore();
    }
}
