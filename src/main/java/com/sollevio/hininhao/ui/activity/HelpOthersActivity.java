/*
 * Shows a paged list of orders from the orderList web call in a RecyclerView, with a three-tab
 * filter, pull-down refresh, load-more and a reload on every return to the foreground. The filter
 * string mState and the page counter currentPage are state shared by all of these paths. Tab
 * clicks, onRefresh and onResume reset the page to 1, while onLoadMore advances it. Each path then
 * calls loadData, which records the filter for later reloads. A reply replaces the adapter's rows
 * for page 1 and is appended for later pages, and tapping a row opens HelpOthersInfoActivity with
 * that row's id.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.bean.TabEntity;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 工作页面
 */
public class HelpOthersActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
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

    /**
     * Filter last passed to loadData; refresh, load-more and onResume reuse it, so they stay on
     * the selected tab.
     */
    private String mState;
    @BindView(R.id.ctab_layout)
    CommonTabLayout ctabLayout;
    @BindView(R.id.list_page_recyclerView)
    RecyclerView listPageRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HelpOtherAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_other;
    }

    @Override
    public void initView() {

        tvTitle.setText("助人为乐");

        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listPageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // The adapter starts with no data; rows arrive only through loadData's callback.
        mAdapter = new HelpOtherAdapter(R.layout.receiving_order_item, null);
        listPageRecyclerView.setAdapter(mAdapter);
        // Looks up the tapped row by its position in the adapter's current data and passes that
        // row's id to the detail page.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                SearchOrderBean.DataBean.ListBean listBean = mAdapter.getData().get(position);

                int user_person_id = SPUtil.getInt("user_person_id");

                //工作详情
                HelpOthersInfoActivity.start(mContext, listBean.getId());
            }
        });
        // Starts with the unfiltered list, which is the same value tab 0 sends, so mState is ""
        // until a tab is chosen.
        loadData("");

        initTab2();
    }

    /**
     * Tab titles in tab order; each title's position is the filter value sent, except position 0,
     * which sends "".
     */
    private final String[] mTitles = {
            "全部", "我发布的", "我接收的"
    };

    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Builds one tab entry per title and maps a selection at position p to loadData(""+p), with 0
     * mapped to "". For example, the third tab gives position 2 and the filter "2". Each call
     * appends to mTabEntities, and it is called only from initView.
     */
    private void initTab2() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        ctabLayout.setTabData(mTabEntities);
        ctabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A new filter starts from page 1, so the reply replaces the previous tab's rows
                // instead of being appended to them.
                currentPage = 1;
                loadData("" + (position != 0 ? position : ""));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, for example after the detail page closes. It
        // requests page 1 of the current filter.
        currentPage = 1;
        loadData(mState);
    }

    /**
     * Page number for the next request, starting at 1; onLoadMore is the only place that
     * increments it.
     */
    int currentPage = 1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadData(mState);
        // The request is asynchronous, so the refresh indicator closes right away rather than when
        // the data arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it. The counter is not stepped back when the
        // reply is empty, so the next load-more asks for the page after that.
        currentPage++;
        loadData(mState);
        refreshLayout.finishLoadMore();

    }

    /**
     * Sends one request for the page in currentPage with the given filter, and stores the filter
     * in mState. The user id is read through SPUtil under "user_person_id". Rows change only on a
     * successful reply; an unsuccessful one returns without touching the adapter.
     */
    private void loadData(String state) {

        LogUtil.e("State", state);
        mState = state;
        // The page is copied when the request is made. The callback then chooses between replace
        // and append by the page that was asked for, even if currentPage changes before the reply
        // arrives.
        final int page = currentPage;

        retrofit().getWebApi().orderList(state, page, 10, "2", SPUtil.getString("user_person_id"))
                .enqueue(new BaseRetrofitCallback<SearchOrderBean>() {
                    @Override
                    protected void onSuccess(Call<SearchOrderBean> call, SearchOrderBean response) {

                        if (!response.isSucc()) {
                            return;
                        }
                        SearchOrderBean.DataBean data = response.getData();

                        List<SearchOrderBean.DataBean.ListBean> list = data.getList();
                        // A non-empty list replaces all shown rows through setNewData on page 1
                        // and is appended on later pages. The else branch only ever receives a
                        // null or empty list.
                        if (list != null && list.size() > 0) {
                            if (page == 1) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.addData(list);
                            }
                        } else {
                            mAdapter.addData(list);
                        }

                    }

                    @Override
                    public void onFailure(Call<SearchOrderBean> call, Throwable e) {
                        super.onFailure(call, e);
                    }
                });
    }


    /**
     * Binds each ListBean to the row layout that initView passes in.
     */
    class HelpOtherAdapter extends BaseQuickAdapter<SearchOrderBean.DataBean.ListBean, BaseViewHolder> {
        public HelpOtherAdapter(int receiving_order_item, List<SearchOrderBean.DataBean.ListBean> list) {
            super(receiving_order_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchOrderBean.DataBean.ListBean item) {

            // Fills the title and content text, then loads the head image as a circle into the img
            // view.
            helper.setText(R.id.title_tv, item.getTitle());
            helper.setText(R.id.content_tv, item.getContent());
            ImageView imageView = helper.itemView.findViewById(R.id.img);

            // An empty head image clears the view and any load still running for it.
            ImageLoader.with(mContext).circle().load(item.getHeadImg()).into(imageView);

        }
    }

}
