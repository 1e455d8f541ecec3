/*
 * Builds a home screen that shows a news feed in a RecyclerView, a header carousel, a scrolling
 * system-message line and the current city. The carousel and the feed are filled from two
 * asynchronous newsList requests fired together by getData, so either may finish first. Feed items
 * pile up in the shared field list, and the whole list is handed to mAdapter after each successful
 * response; onRefresh swaps in an empty list first, while onLoadMore appends. initBaseView wires
 * every listener, builds the adapter and only then calls getData, because the response callbacks
 * write into mAdapter.
 */
package com.sollevio.hininhao.ui.fragment;

import android.content.Context;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nanchen.wavesidebar.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.IntentInforActivityTools;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.SysMessageListActivity;
import com.sollevio.hininhao.ui.activity.WebViewActivity;
import com.sollevio.hininhao.ui.adapter.NewsListAdapter;
import com.sollevio.hininhao.view.AppBarStateChangeListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Serves as its own pull-to-refresh, load-more and location listener; initBaseView registers all
 * three, so these callbacks fire only after it has run.
 */
public class MainFragment extends BaseDataFragment implements OnRefreshLoadMoreListener, LocationTools.MLocationListener {
    /**
     * Set in initBaseView; the carousel's createImageView uses it as the parent when inflating
     * item layouts, with attachToRoot false.
     */
    View view;

    @BindView(R.id.rv_data1)
    RecyclerView rvData1;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.main_search)
    SearchEditText mainSearch;
    @BindView(R.id.tv_search_qy)
    TextView tvSearchQy;
    @BindView(R.id.main_msg)
    ImageView mainMsg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.img_user_bg)
    ImageView imgUserBg;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    @BindView(R.id.srl_data1)
    SmartRefreshLayout srlData1;


    /**
     * Stores the title in the arguments under the key "title"; nothing in this class reads that
     * argument back.
     */
    public static MainFragment getInstance(String title) {
        MainFragment sf = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops whatever the saved bundle holds under that key before the base class sees it; a
        // null bundle passes through unchanged.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "androidx.fragment.app.Fragment";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected Class getThisClass() {
        return MainFragment.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.main_fragment4;
    }

    @Override
    protected void initBaseView(View view) {
        // Pointing both gestures at this fragment routes pull-down to onRefresh and pull-up to
        // onLoadMore.
        srlData1.setOnLoadMoreListener(this);
        srlData1.setOnRefreshListener(this);
        this.view = view;
        // Location results come back through LocationResData, which writes the city into tvDw.
        LocationTools.getInstance(getActivity()).setLocationListener(this);
        // Must come before getData, whose response callbacks call mAdapter.onDataNoChanger.
        initRvView();
        tvSearchQy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start("http://www.qichacha.com/");
            }
        });
        tvMainMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysMessageListActivity.start();
            }
        });
        // The bar starts collapsed; the listener below restyles the search box and top strip as
        // the user drags it open.
        appBarLayout.setExpanded(false);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded state uses bg_4_r and the touming background; the
                // collapsed and intermediate branches are identical, so the strip is white
                // whenever the bar is not fully open.
                if (state == State.EXPANDED) {
                    //展开状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_4_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.white));
                    linTop.setBackgroundResource(R.color.touming);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_2_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.white));
                    linTop.setBackgroundResource(R.color.white);
                } else {//中间状态
                    tvSearchQy.setBackgroundResource(R.drawable.bg_2_r);
                    tvSearchQy.setHintTextColor(getActivity().getResources().getColor(R.color.white));
                    linTop.setBackgroundResource(R.color.white);
                }
            }
        });
        // Sends both the feed request and the carousel request.
        getData();
    }

    private void initRvView() {
        // Declares that content changes never resize the RecyclerView itself; the adapter starts
        // empty and is filled by the request callbacks.
        rvData1.setHasFixedSize(true);
        rvData1.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new NewsListAdapter(new ArrayList<NewsListBean.DataBean.ListBean>());
        rvData1.setAdapter(mAdapter);
    }

    /**
     * Shared by every feed callback; each successful load gives it the whole list again and
     * re-sets its click listener.
     */
    NewsListAdapter mAdapter;

    /**
     * Reads the cached JSON under "message_list", parses it with the inherited gson and shows the
     * last entry as "title:content"; with entries A and B, B is shown. Selecting the TextView is
     * what lets a marquee-styled TextView scroll. Nothing in this class calls this method.
     */
    public void resData() {
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            tvMainMessage.setSelected(true);
        }
    }

    /**
     * Assigned only in resData, from the parsed cache.
     */
    ArrayList<SystemMessageBean.ListBean> messageList;

    boolean mFull = false;

    private void getData() {
        // Initial feed request; a success with items appends them to list rather than replacing
        // it.
        RetrofitManager.getInstance().getWebApi().newsList("", "10",false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                LogUtil.e("随机新闻", JSON.toJSONString(response));
                if (response.isSucc()) {
                    // An empty item list changes nothing, so the adapter keeps what it already
                    // shows.
                    if (response.getData().getList().size() > 0) {
                        list.addAll(response.getData().getList());
                        // Passes the whole accumulated list, not only the new items.
                        mAdapter.onDataNoChanger(list);
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Reads the item from mAdapter.getData() at click time, so the
                                // position maps onto whatever the adapter currently holds; id and
                                // personId are turned into strings by concatenating "".
                                IntentInforActivityTools.getInstance().toIntent(mAdapter.getData().get(position).getType(), mAdapter.getData().get(position).getId() + "", mAdapter.getData().get(position).getPersonId() + "");
                            }
                        });
                    }
                }
            }
        });
        // Carousel request; the result rebuilds the banner from scratch each time it succeeds.
        RetrofitManager.getInstance().getWebApi().newsList("7", "5",true).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                if (response.isSucc()) {
                    LogUtil.e("轮播内容", JSON.toJSONString(response));
                    if (response.getData().getList().size() > 0) {
                        ArrayList<String> imagePaths = new ArrayList<>();
                        ArrayList<NewsListBean.DataBean.ListBean> bannerItems = new ArrayList<>();
                        // Each item contributes the first comma-separated entry of its pics with
                        // Config.imgPath appended, so "a.jpg,b.jpg" gives "a.jpg" followed by that
                        // suffix. If reading the pics throws, for example split on null, the
                        // exception happens before either add, so the item is left out of both
                        // lists and they stay index-aligned.
                        for (int i = 0; i < response.getData().getList().size(); i++) {
                            try {
                                imagePaths.add(response.getData().getList().get(i).getPics().split(",")[0] + Config.imgPath);
                                bannerItems.add(response.getData().getList().get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // With no usable image the banner is hidden and the method returns before
                        // any banner listener is set.
                        if (imagePaths.size() == 0) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        banner.setVisibility(View.VISIBLE);
                        // Each slide stays for 3000 milliseconds.
                        banner.setDelayTime(3000);
                        banner.setImages(imagePaths)
                                .setImageLoader(new ImageLoaderInterface() {
                                    @Override
                                    public void displayImage(Context context, Object path, View imageView) {
                                        // item_card_img has to contain an ImageView with the id
                                        // img, or Glide gets no target.
                                        ImageView img = imageView.findViewById(R.id.img);
                                        Glide.with(context).load(path).into(img);
                                    }

                                    @Override
                                    public View createImageView(Context context) {
                                        // Inflated against the fragment's root view so its layout
                                        // params resolve, but not attached to it; the banner adds
                                        // the view itself.
                                        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_card_img, (ViewGroup) view, false);

                                        return v;
                                    }
                                })
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // The position here indexes bannerItems, which is kept in
                                        // step with imagePaths.
                                        IntentInforActivityTools.getInstance().toIntent(bannerItems.get(position).getType(), bannerItems.get(position).getId() + "", bannerItems.get(position).getPersonId() + "");
                                    }
                                })
                                //开始调用的方法，启动轮播图。
                                .setBannerAnimation(Transformer.DepthPage).start();
                        // Each selected page loads the same image into imgUserBg, so the header
                        // background follows the carousel; load errors are only printed.
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                try {
                                    Glide.with(mActivity).load(imagePaths.get(position)).into(imgUserBg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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
     * The accumulated feed, shared by getData, onRefresh and onLoadMore.
     */
    ArrayList<NewsListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A fresh list makes the reloaded feed start over instead of appending to old items; the
        // adapter keeps showing the previous data until the new response arrives. The indicator is
        // closed at once, without waiting for either request, and the carousel is requested again
        // too.
        list = new ArrayList<>();
        getData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Closes the load-more indicator before the request is sent, so the spinner never waits
        // for the network.
        refreshLayout.finishLoadMore();
        // Uses the same arguments as the initial feed request; a success with items is appended to
        // list and the whole list is handed to the adapter.
        RetrofitManager.getInstance().getWebApi().newsList("", "10",false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                LogUtil.e("随机新闻", JSON.toJSONString(response));
                if (response.isSucc()) {
                    if (response.getData().getList().size() > 0) {
                        if (list == null) {
                            list = new ArrayList<>();
                        } else {
                            list.addAll(response.getData().getList());
                        }
                        mAdapter.onDataNoChanger(list);
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                IntentInforActivityTools.getInstance().toIntent(mAdapter.getData().get(position).getType(), mAdapter.getData().get(position).getId() + "", mAdapter.getData().get(position).getPersonId() + "");
                            }
                        });
                    }
                }
            }
        });
    }

    //高德地图回调参数
    @Override
    public void LocationResData(AMapLocation aMapLocation) {
        // Shows only the city part of the location result.
        tvDw.setText(aMapLocation.getCity());
    }

    /**
     * Required by the location listener interface; its result is ignored here.
     */
    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
}
