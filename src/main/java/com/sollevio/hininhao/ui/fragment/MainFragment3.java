/*
 * Builds a scrolling home screen from several independent network requests: a banner carousel, two
 * violation lists, two news lists and an endless random-news feed that can play video inline.
 * initBaseView wires the refresh, load-more and location listeners, builds every list in
 * initRvView, then starts getData and initBanner. Each request callback hands its result to its
 * own adapter, so sections fill in whatever order responses arrive. The field list is shared
 * between getData and onLoadMore and accumulates the random feed until onRefresh resets it. Video
 * playback follows the fragment lifecycle through GSYVideoManager, and a ScrollCalculatorHelper
 * watching rvData6 decides which video item plays.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nanchen.wavesidebar.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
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
import com.sollevio.hininhao.ui.adapter.NewsListAdapter;
import com.sollevio.hininhao.ui.adapter.OffenderListAdapter;
import com.sollevio.hininhao.view.AppBarStateChangeListener;
import com.sollevio.hininhao.view.video.ScrollCalculatorHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements both the refresh/load-more listener and the location listener, so initBaseView can
 * register this instance with srlData1 and with LocationTools, and their callbacks land in
 * onRefresh, onLoadMore and LocationResData below.
 */
public class MainFragment3 extends BaseDataFragment implements OnRefreshLoadMoreListener, LocationTools.MLocationListener {

    @BindView(R.id.main_search)
    SearchEditText mainSearch;
    @BindView(R.id.srl_data1)
    SmartRefreshLayout srlData1;
    @BindView(R.id.rv_data1)
    RecyclerView rvData1;
    @BindView(R.id.rv_data2)
    RecyclerView rvData2;
    @BindView(R.id.rv_data3)
    RecyclerView rvData3;
    @BindView(R.id.rv_data4)
    RecyclerView rvData4;
    @BindView(R.id.rv_data6)
    RecyclerView rvData6;
    @BindView(R.id.main_msg)
    ImageView mainMsg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ctab_layout)
    SlidingTabLayout ctabLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_search_qy)
    TextView tvSearchQy;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.img_user_bg)
    ImageView imgUserBg;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    /**
     * Created in initRvView before the rvData6 scroll listener is added, so the listener never
     * sees it null.
     */
    ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Set by onConfigurationChanged: true only when the new orientation is landscape, false for
     * any other orientation.
     */
    boolean mFull = false;
    /**
     * Kept as a field because the rvData6 scroll listener needs it to ask for the first and last
     * visible positions.
     */
    LinearLayoutManager linearLayoutManager6;

    /**
     * The title goes into the arguments bundle under the key "title" rather than a constructor,
     * because the framework keeps arguments when it recreates the fragment.
     */
    public static MainFragment3 getInstance(String title) {
        MainFragment3 sf = new MainFragment3();
        Bundle       bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * One adapter per list; all are created in initRvView, which runs before getData, so the
     * request callbacks always find them set.
     */
    OffenderListAdapter mAdapter1;
    OffenderListAdapter mAdapter2;
    NewsListAdapter     mAdapter3;
    NewsListAdapter     mAdapter4;
    NewsListAdapter     mAdapter6;
    /**
     * Filled only by resData from the cached message JSON.
     */
    ArrayList<SystemMessageBean.ListBean> messageList;

    /**
     * Returns true when GSYVideoManager used the back press to leave a full-window video, so the
     * caller should stop there; false means the host should handle back as usual. It is not an
     * override, so the host must call it.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dropping the entry under this key before calling super means the base class and
        // super.onCreateView see a bundle without the fragment state that was saved under it.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "androidx.fragment.app.Fragment";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the shared video manager together with the fragment keeps playback
        // from running while the screen is not in front.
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
        // Releases every player after the fragment is destroyed, so no video keeps the shared
        // manager busy afterwards.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected Class getThisClass() {
        return MainFragment3.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.main_fragment2;
    }

    @Override
    protected void initBaseView(View view) {
        // Both refresh and load-more go to this fragment: onRefresh reloads every section,
        // onLoadMore only adds to the random feed.
        srlData1.setOnLoadMoreListener(this);
        srlData1.setOnRefreshListener(this);
        // After this registration the LocationTools singleton delivers fixes to LocationResData.
        LocationTools.getInstance(getActivity()).setLocationListener(this);
        // Must come before getData, because the request callbacks write into the adapters created
        // here.
        initRvView();
        tvSearchQy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start("http://www.qichacha.com/");
            }
        });
        // The listener reports three states; the in-between state uses the collapsed styling, so
        // the top bar turns transparent only when the header is fully expanded.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_4_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.white));
                    linTop.setBackgroundResource(R.color.touming);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_5_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.text_tips_color));
                    linTop.setBackgroundResource(R.color.white);
                } else {
                    //中间状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_5_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.text_tips_color));
                    linTop.setBackgroundResource(R.color.white);
                }
            }

        });
        // Both calls only enqueue requests and return at once; the views fill later when responses
        // arrive.
        getData();
        initBanner(view);
    }

    /**
     * Requests newsList with "7", "5" and true, keeps the first comma-separated entry of each
     * item's pics as its image, and shows a carousel that also drives the header background; an
     * unsuccessful or empty response leaves the banner untouched.
     */
    private void initBanner(View view) {
        RetrofitManager.getInstance().getWebApi().newsList("7", "5", true).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                if (response.isSucc()) {
                    LogUtil.e("轮播内容", JSON.toJSONString(response));
                    if (response.getData().getList().size() > 0) {
                        ArrayList<String> imagePaths = new ArrayList<String>();
                        for (int i = 0; i < response.getData().getList().size(); i++) {
                            try {
                                // For pics "a.jpg,b.jpg" this adds "a.jpg"; an item whose pics
                                // access throws is skipped by the catch, so imagePaths may end up
                                // shorter than the item list.
                                imagePaths.add(response.getData().getList().get(i).getPics().split(",")[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // If every item was skipped, the banner is hidden instead of starting with
                        // no pages.
                        if (imagePaths.size() == 0) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        //轮播需求
                        banner.setVisibility(View.VISIBLE);
                        // Pages advance every 3000 ms.
                        banner.setDelayTime(3000);
                        banner.setImages(imagePaths).setImageLoader(new ImageLoaderInterface() {
                            @Override
                            public void displayImage(Context context, Object path, View imageView) {
                                // The view passed in is the card inflated by createImageView, so
                                // the picture goes into its inner child with id img.
                                ImageView imageView1 = imageView.findViewById(R.id.img);
                                Glide.with(context).load(path).into(imageView1);
                            }

                            @Override
                            public View createImageView(Context context) {
                                // Inflated against the fragment's root only for layout parameters,
                                // with attachToRoot false, since the banner adds each page itself.
                                View v = LayoutInflater.from(mActivity).inflate(R.layout.item_card_img, (ViewGroup) view, false);
                                return v;
                            }
                        }).setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                            }
                        }).setBannerAnimation(Transformer.CubeOut).start();

                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Loads the selected page's image into imgUserBg, so the header
                                // background always matches the current banner page; imagePaths is
                                // the same list given to setImages, so positions line up.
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
     * Sets up five vertical lists that start with empty data; nested scrolling is off on each so
     * they scroll with the outer collapsing layout instead of on their own.
     */
    private void initRvView() {
        //国家违规
        rvData1.setHasFixedSize(true);
        rvData1.setLayoutManager(new LinearLayoutManager(mActivity));
        rvData1.setNestedScrollingEnabled(false);
        mAdapter1 = new OffenderListAdapter(new ArrayList<>());
        rvData1.setAdapter(mAdapter1);
        //平台违规
        rvData2.setHasFixedSize(true);
        rvData2.setLayoutManager(new LinearLayoutManager(mActivity));
        rvData2.setNestedScrollingEnabled(false);
        mAdapter2 = new OffenderListAdapter(new ArrayList<>());
        rvData2.setAdapter(mAdapter2);
        //新闻文章
        rvData3.setHasFixedSize(true);
        rvData3.setLayoutManager(new LinearLayoutManager(mActivity));
        rvData3.setNestedScrollingEnabled(false);
        mAdapter3 = new NewsListAdapter(new ArrayList<>());
        rvData3.setAdapter(mAdapter3);
        //新闻视频
        rvData4.setHasFixedSize(true);
        rvData4.setLayoutManager(new LinearLayoutManager(mActivity));
        rvData4.setNestedScrollingEnabled(false);
        mAdapter4 = new NewsListAdapter(new ArrayList<>());
        rvData4.setAdapter(mAdapter4);
        //随机新闻
        rvData6.setHasFixedSize(true);
        // Stored in linearLayoutManager6 so onScrolled can read visible positions from it.
        linearLayoutManager6 = new LinearLayoutManager(mActivity);
        rvData6.setLayoutManager(linearLayoutManager6);
        rvData6.setNestedScrollingEnabled(false);
        mAdapter6 = new NewsListAdapter(new ArrayList<>());
        rvData6.setAdapter(mAdapter6);

        // The play band runs 180dp above and below the screen centre. For example, a 1920px-high
        // screen at density 3 gives 180dp = 540px, so top = 960 - 540 = 420 and bottom = 960 + 540
        // = 1500.
        int playTop  = CommonUtil.getScreenHeight(mActivity) / 2 - CommonUtil.dip2px(mActivity, 180);
        int playBtom = CommonUtil.getScreenHeight(mActivity) / 2 + CommonUtil.dip2px(mActivity, 180);

        tvMainMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysMessageListActivity.start();
            }
        });

        // The helper gets the player view id and the play band so it can tell which video item in
        // rvData6 sits inside the band.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTop, playBtom);
        rvData6.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Passes every scroll-state change on to the helper.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = linearLayoutManager6.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager6.findLastVisibleItemPosition();
                LogUtil.e("firstVisibleItem:" + firstVisibleItem + ";lastVisibleItem:" + lastVisibleItem);
                // The last argument is the difference of positions, not an inclusive count: first
                // 3 and last 5 give 2.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation other than landscape, including portrait and undefined, clears mFull.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    /**
     * Reads the cached "message_list" JSON, parses it with the inherited gson, and shows the last
     * entry as "title:content"; with three messages that is index 2. Nothing changes when the
     * cache is empty.
     */
    public void resData() {
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            // TextView marquee scrolling only runs on a selected view, hence setSelected(true)
            // after setting the text.
            tvMainMessage.setSelected(true);
        }
    }

    /**
     * Fires five independent requests. A section is updated only when its response succeeds and
     * has items, so an empty or failed response leaves whatever that adapter showed before.
     */
    private void getData() {
        //国家
        RetrofitManager.getInstance().getWebApi().personViolationlist("2", "1").enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                if (response.isSucc()) {
                    LogUtil.e("国家违规人员名单", JSON.toJSONString(response));
                    // The items are copied into a new list before the adapter gets them.
                    List<NewsListBean.DataBean.ListBean> testList = new ArrayList<>();
                    testList.addAll(response.getData().getList());
                    if (testList.size() > 0) {
                        mAdapter1.onDataNoChanger(testList);
                        // The listener is set again on every successful response; its body does
                        // nothing.
                        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            }
                        });
                    }

                }

            }
        });
        //平台
        RetrofitManager.getInstance().getWebApi().personViolationlist("1", "1").enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                LogUtil.e("平台违规人员名单", JSON.toJSONString(response));
                if (response.isSucc()) {
                    List<NewsListBean.DataBean.ListBean> testList = new ArrayList<>();
                    testList.addAll(response.getData().getList());
                    if (testList.size() > 0) {
                        mAdapter2.onDataNoChanger(testList);
                        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            }
                        });
                    }
                }
            }
        });

        //新闻文章
        RetrofitManager.getInstance().getWebApi().newsList("7", "1", false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                LogUtil.e("新闻文章列表", JSON.toJSONString(response));
                if (response.isSucc()) {
                    if (response.getData().getList().size() > 0) {
                        mAdapter3.onDataNoChanger(response.getData().getList());
                        mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            }
                        });
                    }
                }
            }
        });

        //新闻视频
        RetrofitManager.getInstance().getWebApi().newsList("8", "1", false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                LogUtil.e("新闻视频列表", JSON.toJSONString(response));
                if (response.isSucc()) {
                    if (response.getData().getList().size() > 0) {
                        mAdapter4.onDataNoChanger(response.getData().getList());
                        mAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The click reads from the response captured by this callback, so
                                // position indexes the same list handed to mAdapter4; only items
                                // whose type equals 4 show the toast.
                                if (response.getData().getList().get(position).getType() == 4) {
                                    ToastUtils.showShort(mActivity, "热门小视频请直接点击播放");
                                }
                            }
                        });
                    }

                }
            }
        });
        //随机文章
        RetrofitManager.getInstance().getWebApi().newsList("", "10", false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                LogUtil.e("随机新闻", JSON.toJSONString(response));
                if (response.isSucc() && response.getData().getList().size() > 0) {
                    list.addAll(response.getData().getList());
                    mAdapter6.onDataNoChanger(list);
                    mAdapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Reads the item from the adapter's own data, which grows with each
                            // load, rather than from this response.
                            if (mAdapter6.getData().get(position).getType() == 4) {
                                ToastUtils.showShort(mActivity, "热门小视频请直接点击播放");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds every random-feed item loaded so far; getData and onLoadMore append to it, and
     * onRefresh swaps in a new empty list.
     */
    ArrayList<NewsListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting first makes the reload start the random feed from empty instead of appending
        // to old items.
        list = new ArrayList<>();
        getData();
        // The refresh indicator is closed right away, without waiting for the requests started by
        // getData.
        refreshLayout.finishRefresh();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more indicator closes before the request is even sent; the failure branch calls
        // finishLoadMore again.
        refreshLayout.finishLoadMore();
        //随机文章
        RetrofitManager.getInstance().getWebApi().newsList("", "4", false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                LogUtil.e("随机新闻", JSON.toJSONString(response));
                if (response.isSucc()) {
                    if (response.getData().getList().size() > 0) {
                        // A null list is replaced by an empty one and this response's items are
                        // not added; otherwise the new items are appended before the adapter
                        // update.
                        if (list == null) {
                            list = new ArrayList<>();
                        } else {
                            list.addAll(response.getData().getList());
                        }

                        mAdapter6.onDataNoChanger(list);
                        mAdapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (mAdapter6.getData().get(position).getType() == 4) {
                                    ToastUtils.showShort(mActivity, "热门小视频请直接点击播放");
                                }

                            }
                        });
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {
    }

    @Override
    public void LocationResData(AMapLocation aMapLocation) {
        // Shows the city from each location fix that LocationTools delivers to this listener.
        tvDw.setText(aMapLocation.getCity());
    }
}
