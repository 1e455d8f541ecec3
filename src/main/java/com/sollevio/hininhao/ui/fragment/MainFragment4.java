/*
 * Runs a home-screen fragment that shows five nested lists inside one RecyclerView, an image
 * banner, a message ticker and the current city. initBaseView wires the refresh and load-more
 * listeners, the location callback and the app bar styling, builds the adapters, and then starts
 * getData and initBanner. Each of these enqueues independent Retrofit calls. On success, each
 * callback fills one child adapter and then resubmits the shared mainItem list to the outer
 * MainItemAdapter. The list field holds the accumulated rows of the fifth section: onRefresh
 * replaces it, and getData and onLoadMore append to it. GSYVideoManager is paused, resumed and
 * released in step with the fragment lifecycle.
 */
package com.sollevio.hininhao.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nanchen.wavesidebar.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.activity.SysMessageListActivity;
import com.sollevio.hininhao.ui.activity.WebViewActivity;
import com.sollevio.hininhao.ui.adapter.MainItemAdapter;
import com.sollevio.hininhao.ui.adapter.NewsListAdapter;
import com.sollevio.hininhao.ui.adapter.OffenderListAdapter;
import com.sollevio.hininhao.view.AppBarStateChangeListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as the refresh and load-more listener of srlData1 and as the receiver of location results
 * from LocationTools.
 */
public class MainFragment4 extends BaseDataFragment implements OnRefreshLoadMoreListener, LocationTools.MLocationListener {
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.main_search)
    SearchEditText mainSearch;
    @BindView(R.id.tv_search_qy)
    TextView tvSearchQy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.rv_data1)
    RecyclerView rvData1;
    @BindView(R.id.srl_data1)
    SmartRefreshLayout srlData1;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_user_bg)
    ImageView imgUserBg;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    /**
     * There are five child sections: mAdapter1 and mAdapter2 take the two personViolationlist
     * results, mAdapter3 and mAdapter4 take the two categorised newsList results, and mAdapter5
     * shows the accumulated list of random news.
     */
    OffenderListAdapter mAdapter1 = null;
    OffenderListAdapter mAdapter2 = null;
    NewsListAdapter mAdapter3 = null;
    NewsListAdapter mAdapter4 = null;
    NewsListAdapter mAdapter5 = null;
    MainItemAdapter mainItemAdapter;
    /**
     * The order of entries here is the order in which MainItemAdapter receives the sections; each
     * network callback resubmits this same list after updating its own child adapter.
     */
    ArrayList<BaseMultiItemQuickAdapter> mainItem = new ArrayList<>();
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    /**
     * Set by onConfigurationChanged: true only while the orientation is landscape.
     */
    boolean mFull = false;
    /**
     * Filled by resData from the saved message JSON.
     */
    ArrayList<SystemMessageBean.ListBean> messageList;
    @BindView(R.id.main_msg)
    ImageView mainMsg;
    /**
     * Backing data for mAdapter5; rows from getData and onLoadMore are appended here, so they pile
     * up until onRefresh swaps in a new list.
     */
    ArrayList<NewsListBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Creates the fragment and stores title in its arguments under the key "title".
     */
    public static MainFragment4 getInstance(String title) {
        MainFragment4 sf = new MainFragment4();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;

    }


    /**
     * Returns true when GSYVideoManager handled back by leaving full-screen video, so the caller
     * can skip its own back handling; it returns false otherwise.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The entry under this key is removed from the saved state before the base class builds
        // the view, so the base class never sees it.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "androidx.fragment.app.Fragment";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the fragment is not in the foreground; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();

    }


    @Override
    protected Class getThisClass() {
        return MainFragment4.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.main_fragment;
    }

    /**
     * The order here matters: initRvView creates mAdapter1 to mAdapter5 and mainItemAdapter before
     * getData enqueues the calls whose callbacks write into them.
     */
    @Override
    protected void initBaseView(View view) {
        srlData1.setOnLoadMoreListener(this);
        srlData1.setOnRefreshListener(this);
        // Registers this fragment for location results, which LocationResData writes into tvDw.
        LocationTools.getInstance(getActivity()).setLocationListener(this);
        initRvView();
        tvSearchQy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start("http://www.qichacha.com/");
            }
        });
        //消息列表
        tvMainMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysMessageListActivity.start();


            }
        });
        // When fully expanded, the top bar is transparent and the search hint is white. When
        // collapsed, or while scrolling between the two states, the top bar is white and uses the
        // tips colour.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_4_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.white));
                    linTop.setBackgroundResource(R.color.touming);
                } else if (state == State.COLLAPSED) {//折叠状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_5_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.text_tips_color));
                    linTop.setBackgroundResource(R.color.white);
                } else {//中间状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_5_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.text_tips_color));
                    linTop.setBackgroundResource(R.color.white);
                }
            }
        });
        getData();
        initBanner(view);

    }

    /**
     * Requests one news page and turns it into banner images, each taken from the first entry of
     * an item's comma-separated pics. If no item yields a path, the banner is hidden. Otherwise
     * the banner auto-plays, and each selected page also loads into imgUserBg so the header
     * background follows the banner.
     */
    private void initBanner(View view) {
        RetrofitManager.getInstance().getWebApi().newsList("7", "5", true)
                .enqueue(new BaseRetrofitCallback<NewsListBean>() {
                    @Override
                    protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {

                        if (response.isSucc()) {
                            LogUtil.e("轮播内容", JSON.toJSONString(response));
                            if (response.getData().getList().size() > 0) {
                                ArrayList<String> imagePaths = new ArrayList<>();
                                for (int i = 0; i < response.getData().getList().size(); i++) {

                                    try {
                                        // Example: pics "a.jpg,b.jpg" adds "a.jpg". If reading or
                                        // splitting pics throws for an item, that item is skipped
                                        // and the loop goes on.
                                        imagePaths.add(response.getData().getList().get(i).getPics().split(",")[0]);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // This catches the case where every item failed, even though the
                                // response list itself was not empty.
                                if (imagePaths.size() == 0) {
                                    banner.setVisibility(View.GONE);
                                    return;
                                }
                                banner.setVisibility(View.VISIBLE);
                                // Auto-advances every 3000 ms.
                                banner.setDelayTime(3000);
                                banner.setImages(imagePaths)
                                        .setImageLoader(new ImageLoaderInterface() {
                                            @Override
                                            public void displayImage(Context context, Object path, View imageView) {
                                                ImageView imageView1 = imageView.findViewById(R.id.img);
                                                Glide.with(context).load(path).into(imageView1);
                                            }

                                            @Override
                                            public View createImageView(Context context) {
                                                // The fragment's root view is passed only as the
                                                // parent for layout parameters and is not attached
                                                // (false); displayImage then finds R.id.img inside
                                                // this inflated card.
                                                View v = LayoutInflater.from(mActivity).inflate(R.layout.item_card_img, (ViewGroup) view, false);
                                                return v;
                                            }
                                        })
                                        .setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {

                                            }
                                        })
                                        .setBannerAnimation(Transformer.CubeOut)
                                        .start();
                                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // Uses the page position as an index into imagePaths to
                                        // load the matching image as the header background.
                                        Glide.with(mActivity).load(imagePaths.get(position)).into(imgUserBg);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });

                            }

                        }
                    }
                });
    }

    /**
     * Builds the outer vertical list once and gives every section an empty adapter up front, so
     * the callbacks in getData can fill sections in whatever order their responses arrive.
     */
    private void initRvView() {
        rvData1.setHasFixedSize(true);
        rvData1
                .setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter1 = new OffenderListAdapter(new ArrayList<>());
        mAdapter2 = new OffenderListAdapter(new ArrayList<>());
        mAdapter3 = new NewsListAdapter(new ArrayList<>());
        mAdapter4 = new NewsListAdapter(new ArrayList<>());
        mAdapter5 = new NewsListAdapter(new ArrayList<>());

        mainItem.add(mAdapter1);
        mainItem.add(mAdapter2);
        mainItem.add(mAdapter3);
        mainItem.add(mAdapter4);
        mainItem.add(mAdapter5);


        // MainItemAdapter receives the five child adapters as its items, in the order they were
        // added to mainItem.
        mainItemAdapter = new MainItemAdapter(mainItem);
        rvData1.setAdapter(mainItemAdapter);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {

            mFull = false;
        } else {
            mFull = true;
        }
    }

    /**
     * Reads the message JSON saved under "message_list", parses it with gson and shows the last
     * entry as "title:content". For example, with three messages the entry at index 2 is shown.
     * Nothing changes when no JSON is saved.
     */
    public void resData() {
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            // Selecting the TextView is what lets marquee ellipsizing scroll the text.
            tvMainMessage.setSelected(true);
        }


    }

    /**
     * Starts five independent requests; their completion order is not fixed. Each success callback
     * updates only its own child adapter and then resubmits mainItem, so a failed or empty
     * response leaves that section as it was.
     */
    private void getData() {
        RetrofitManager.getInstance().getWebApi().personViolationlist("2", "1")
                .enqueue(new BaseRetrofitCallback<NewsListBean>() {
                    @Override
                    protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {

                        if (response.isSucc()) {
                            LogUtil.e("国家违规人员名单", JSON.toJSONString(response));
                            // The response list is copied into a new list before it is handed to
                            // the adapter.
                            List<NewsListBean.DataBean.ListBean> testList = new ArrayList<>();
                            testList.addAll(response.getData().getList());
                            if (testList.size() > 0) {
                                mAdapter1.onDataNoChanger(testList);
                                mainItemAdapter.onDataNoChanger(mainItem);
                                mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    }
                                });
                            }

                        }
                    }
                });
        RetrofitManager.getInstance().getWebApi().personViolationlist("1", "1")
                .enqueue(new BaseRetrofitCallback<NewsListBean>() {
                    @Override
                    protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                        LogUtil.e("平台违规人员名单", JSON.toJSONString(response));
                        if (response.isSucc()) {
                            List<NewsListBean.DataBean.ListBean> testList = new ArrayList<>();
                            testList.addAll(response.getData().getList());
                            if (testList.size() > 0) {
                                mAdapter2.onDataNoChanger(testList);
                                mainItemAdapter.onDataNoChanger(mainItem);
                                mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    }
                                });
                            }

                        }
                    }
                });
        // This request and the one below differ only in the first argument; the results go to
        // mAdapter3 and mAdapter4 respectively.
        RetrofitManager.getInstance().getWebApi().newsList("7", "1", false)
                .enqueue(new BaseRetrofitCallback<NewsListBean>() {
                    @Override
                    protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                        LogUtil.e("新闻文章列表", JSON.toJSONString(response));
                        if (response.isSucc() && response.getData().getList().size() > 0) {
                            mAdapter3.onDataNoChanger(response.getData().getList());
                            mainItemAdapter.onDataNoChanger(mainItem);

                            mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                }
                            });
                        }
                    }
                });
        RetrofitManager.getInstance().getWebApi().newsList("8", "1", false)
                .enqueue(new BaseRetrofitCallback<NewsListBean>() {
                    @Override
                    protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                        LogUtil.e("新闻视频列表", JSON.toJSONString(response));
                        if (response.isSucc() && response.getData().getList().size() > 0) {
                            mAdapter4.onDataNoChanger(response.getData().getList());
                            mainItemAdapter.onDataNoChanger(mainItem);
                            mAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The type is read from the response captured when this
                                    // listener was created. Type 4 shows a toast telling the user
                                    // to press play directly on short videos.
                                    if (response.getData().getList().get(position).getType() == 4) {
                                        ToastUtils.showShort(mActivity, "热门小视频请直接点击播放");

                                    }
                                }
                            });
                        }
                    }
                });

        // These rows are appended to list rather than replacing it, so a repeated getData keeps
        // the earlier random news unless onRefresh has reset list first.
        RetrofitManager.getInstance().getWebApi().newsList("", "10", false)
                .enqueue(new BaseRetrofitCallback<NewsListBean>() {
                    @Override
                    protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                        LogUtil.e("随机新闻", JSON.toJSONString(response));
                        if (response.isSucc() && response.getData().getList().size() > 0) {
                            list.addAll(response.getData().getList());
                            mAdapter5.onDataNoChanger(list);
                            mainItemAdapter.onDataNoChanger(mainItem);
                            mAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The type is read from mAdapter5's current data, so the
                                    // position matches what is shown even after later pages are
                                    // appended.
                                    if (mAdapter5.getData().get(position).getType() == 4) {
                                        ToastUtils.showShort(mActivity, "热门小视频请直接点击播放");

                                    }
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Replaces list before getData so the fifth section restarts from the new results.
     * finishRefresh is called right away, without waiting for the five responses.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        list=new ArrayList<>();
        getData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Auto load-more stays off until a successful response or a failed request turns it back
        // on, so scrolling cannot stack up requests.
        refreshLayout.setEnableAutoLoadMore(false);
        // Asks for four more random news items for the fifth section.
        RetrofitManager.getInstance().getWebApi().newsList("", "4", false)
                .enqueue(new BaseRetrofitCallback<NewsListBean>() {
                    @Override
                    protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                        LogUtil.e("随机新闻", JSON.toJSONString(response));
                        if (response.isSucc()) {
                            // A successful response ends the load-more animation after a 2000 ms
                            // delay and allows auto load-more again, even when the page is empty.
                            refreshLayout.finishLoadMore(2000);
                            refreshLayout.setEnableAutoLoadMore(true);
                            if (response.getData().getList().size() > 0) {
                                if (list == null) {
                                    list = new ArrayList<>();
                                } else {
                                    // Appends the new page to the rows mAdapter5 already shows;
                                    // the child adapter and the outer adapter are then both
                                    // resubmitted.
                                    list.addAll(response.getData().getList());
                                }
                                mAdapter5.onDataNoChanger(list);
                                mainItemAdapter.onDataNoChanger(mainItem);
                                mAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (mAdapter5.getData().get(position).getType() == 4) {
                                            ToastUtils.showShort(mActivity, "热门小视频请直接点击播放");

                                        }
                                    }
                                });
                            }
                        } else {
                            // An unsuccessful response only ends the animation; auto load-more
                            // stays off here.
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsListBean> call, Throwable t) {
                        // The base failure handling runs first; the load-more state is then
                        // restored.
                        super.onFailure(call, t);
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableAutoLoadMore(true);
                    }
                });
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    /**
     * Shows the city of each location result in tvDw.
     */
    @Override
    public void LocationResData(AMapLocation aMapLocation) {
        tvDw.setText(aMapLocation.getCity());
    }
}
