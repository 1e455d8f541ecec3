/*
 * Shows nearby posts as avatar markers on a map around a query centre, with a single-page list of
 * the same results in a sliding panel. initBaseView builds the map, the one-page pager holding a
 * TrendDataFragment, and a bounce animation for the centre pin. If a location fix already exists
 * it draws the pin and circle and loads at once; otherwise the fragment registers for location
 * updates and LocationResData does the same later. After that, each finished camera move makes the
 * camera target the new query centre and reloads. getOrder posts every response on EventBus and
 * redraws the post markers, so the query centre, the marker list and the page size are shared by
 * all these paths.
 */
package com.sollevio.hininhao.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.TrendDataBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.MapViewUtil;
import com.sollevio.hininhao.mode.tool.ResUtils;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.MapTools;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.SendHelpOthersActivity;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Acts as the list's load-more listener, the map's camera listener and a LocationTools location
 * listener, and each of these roles ends in getData.
 */
public class TrendDataOthersFragment extends BaseDataFragment implements OnLoadMoreListener, AMap.OnCameraChangeListener, LocationTools.MLocationListener {
    public static final String TREND = "trend";
    /**
     * Radius of the shaded circle drawn around each new query centre by initBaseView,
     * onCameraChangeFinish and LocationResData.
     */
    public static final int MAP_DISTANCE = Config.MAP_DISTANCE;
    @BindView(R.id.map)
    MapView map;
    private AMap mAMap;

    private ArrayList<String> mTitleDataList;
    private ArrayList<Fragment> mFragments;
    /**
     * Holds the post markers from the last successful load, so the next load can remove exactly
     * those before drawing new ones.
     */
    List<Marker> markets = new ArrayList<>();
    /**
     * num is sent as the page index and never changes from 1; nums is the page size, so a
     * load-more re-requests page 1 with more rows: 100, then 108, then 116.
     */
    int num = 1, nums = 100;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout scrollDownLayout;
    @BindView(R.id.tv_send_help)
    TextView tvSendHelp;

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.location_img)
    ImageView locationImg;
    @BindView(R.id.imgToLocation)
    ImageView imgToLocation;

    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_select_order)
    TextView tvSelectOrder;
    @BindView(R.id.tv_select_user)
    TextView tvSelectUser;

    /**
     * Query centre sent to the server. onCameraChangeFinish, LocationResData and initBaseView (when
     * a fix already exists) set it, so until one of them runs both are 0.
     */
    double mLat, mLon;

    private AnimatorSet mAnimatorSet;

    /**
     * Of the three arguments, this class reads only isShowSend; userId and orderType are stored
     * but not read in this file.
     */
    public static TrendDataOthersFragment getInstance(String userId, String orderType, String isShowSend) {
        TrendDataOthersFragment sf = new TrendDataOthersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("orderType", orderType);
        bundle.putString("isShowSend", isShowSend);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected Class getThisClass() {
        return TrendDataOthersFragment.class;
    }

    @Override
    public void initSavedInstanceStateBundle(Bundle savedInstanceState) {
        // The map must get the saved bundle in onCreate before any other MapView lifecycle call,
        // which the onResume, onPause and onDestroy overrides below then forward.
        super.initSavedInstanceStateBundle(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        map.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_help_others;
    }

    @Override
    protected void initBaseView(View view) {
        // "0" hides the send button and "1" shows it; any other value, including a missing one,
        // leaves the visibility set by the layout.
        if ("0".equals(getArguments().getString("isShowSend"))) {
            tvSendHelp.setVisibility(View.GONE);
        } else if ("1".equals(getArguments().getString("isShowSend"))) {
            tvSendHelp.setVisibility(View.VISIBLE);
        }
        tvSendHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SendHelpOthersActivity.class);
            }
        });

        srlData.setOnLoadMoreListener(this);
        // Only load-more is enabled; pull-to-refresh is off, so data reloads come only from
        // load-more, camera moves, location fixes and the refresh message.
        srlData.setEnableRefresh(false);
        mTitleDataList = new ArrayList<>();
        // One empty title gives the navigator one slot to match the one page; the strip is hidden
        // in initTab anyway.
        mTitleDataList.add("");
        mFragments = new ArrayList<>();
        // The single page of the pager; it is also kept in the trendDataFragment field.
        trendDataFragment = TrendDataFragment.getInstance(SPUtil.getString("user_person_id"), "1");
        mFragments.add(trendDataFragment);


        if (mAMap == null) {
            mAMap = map.getMap();
        }

        //初始化地图
        MapTools m = new MapTools(mActivity);
        m.initMapView(map);

        MapViewUtil mapViewUtil = new MapViewUtil(mActivity, mAMap, root, scrollDownLayout);

        initTab();
        //动画

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(locationImg, "translationY", -20);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setDuration(200);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(locationImg, "translationY", 0);
        animator2.setDuration(200);
        animator2.setInterpolator(new DecelerateInterpolator());

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playSequentially(animator1, animator2);
        // Registered only after mAnimatorSet exists, because onCameraChangeFinish starts that set.
        mAMap.setOnCameraChangeListener(this);

        imgToLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLocation();
            }
        });

        // The three filter buttons from the shared layout are hidden on this screen.
        tvSelectAll.setVisibility(View.GONE);
        tvSelectOrder.setVisibility(View.GONE);
        tvSelectUser.setVisibility(View.GONE);


        // mlat is -1 while no fix exists. With a fix, the pin, camera move, circle, query centre
        // and load happen here at once; without one, the same steps run later in LocationResData.
        if (LocationTools.mlat != -1) {
            mAMap.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title("location");
            markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
            mAMap.addMarker(markerOptions);


            mAnimatorSet.start();
            mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(LocationTools.mlat, LocationTools.mlon)));


            mAMap.addCircle(new CircleOptions().center(new LatLng(LocationTools.mlat, LocationTools.mlon))
                    .radius(MAP_DISTANCE)
                    .fillColor(Color.parseColor("#4D9EBDEC"))
                    .strokeColor(Color.parseColor("#00000000"))
                    .strokeWidth(3));


            // The query centre must be set before getData, because getOrder reads mLat and mLon
            // when it builds the request.
            mLat = LocationTools.mlat;
            mLon = LocationTools.mlon;
            getData();


        } else {
            LocationTools.getInstance(mActivity).setLocationListener(this);
        }
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }


    //地图定位
    public void toLocation() {
        // Jumps without animation to the last fix, at zoom Config.MAP_ZOOM with tilt 0 and bearing
        // 0. It does nothing while mlat holds the -1 no-fix value.
        if (LocationTools.mlat == -1) {
            return;
        }
        CameraPosition cameraPosition = new CameraPosition(new LatLng(LocationTools.mlat, LocationTools.mlon), Config.MAP_ZOOM, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mAMap.moveCamera(cameraUpdate);
    }

    /**
     * The single list page, kept after initBaseView puts it in mFragments.
     */
    TrendDataFragment trendDataFragment;

    /**
     * 初始化Tab
     */
    private void initTab() {
        viewPager.setAdapter(new MapPagerAdapter(getChildFragmentManager()));
        // Page-select and page-scroll callbacks do nothing; only scroll-state changes matter here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Posts on every scroll-state change (dragging, settling, idle). This fragment's
                // own onMessageEvent handler reloads on this message, so one swipe can send several requests.
                EventBus.getDefault().post(new MessageEvent<String>("刷新数据"));
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);

        commonNavigator.setAdjustMode(true);
        // Titles come from mTitleDataList, and tapping a title selects its page.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ResUtils.getColor(R.color.gray));
                colorTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(R.color.main_color));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline has the fixed 20 dp width set below, not the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(R.color.main_color));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is hidden but still bound to the pager, so it stays in sync if it is shown
        // later.
        magicIndicator.setVisibility(View.GONE);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }


    /**
     * Serves pages from mFragments, but getCount is fixed at 1, so only the first entry is ever
     * shown.
     */
    class MapPagerAdapter extends FragmentPagerAdapter {
        MapPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }


    /**
     * x is used as longitude and y as latitude, since LatLng takes latitude first. The marker icon
     * is a snapshot of an inflated marker_item view.
     */
    private void addOrderMarkerMap(double x, double y, String orderid, String userAId, TrendDataBean.DataBean.ListBean listBean) {
        MarkerOptions markerOptions = new MarkerOptions();

        View v = LayoutInflater.from(mActivity).inflate(R.layout.marker_item, null, false);
        ImageView img = v.findViewById(R.id.icon_img);
        // The Glide callback needs the marker, but the marker is only created further down, so it
        // goes into this one-slot array that the anonymous listener can read.
        final Marker[] markerHolder = new Marker[1];
        Glide.with(mActivity)
                .load("" + listBean.getHeadImg())
                .circleCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; the marker keeps
                        // the icon captured when it was added.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        img.setImageDrawable(resource);
                        if (markerHolder[0] != null) {
                            markerHolder[0].setIcon(BitmapDescriptorFactory.fromView(v));
                        }
                        return true;
                    }
                })
                .into(img);
        LogUtil.e("附近动态头像添加", listBean.getHeadImg() + "");
        // The icon is captured now, before any network image has loaded, and is replaced later by
        // onResourceReady.
        markerOptions.icon(BitmapDescriptorFactory.fromView(v));

        markerOptions.setFlat(true);//设置marker平贴地图效果
        // Titled TREND so post markers can be told apart from the "location" pin.
        markerOptions.title(TREND);
        // Order id and user id are joined with the literal "XXX", so ids 12 and 34 give "12XXX34",
        // and a reader must split on that separator.
        markerOptions.snippet(orderid + "XXX" + userAId);
        markerOptions.position(new LatLng(y, x, true));

        Marker marker = mAMap.addMarker(markerOptions);
        markerHolder[0] = marker;
        marker.startAnimation();

        // Entries are added here and removed before each successful load redraws the posts.
        markets.add(marker);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Grows the page size by 8 on each load-more, for example 100 to 108, and reloads page 1
        // with it.
        nums = nums + 8;
        getData();
        // Finishes the load-more spinner at once rather than when the response arrives.
        refreshLayout.finishLoadMore();
    }

    private void getData() {
        getOrder();


    }


    private void getOrder() {

        // Longitude goes before latitude, and all four values are sent as strings; before any fix
        // or camera move the centre is sent as 0 and 0.
        RetrofitManager.getInstance().getWebApi().personNewsnearList("" + mLon, "" + mLat, "" + num, "" + nums)
                .enqueue(new BaseRetrofitCallback<TrendDataBean>() {
                    @Override
                    protected void onSuccess(Call<TrendDataBean> call, TrendDataBean response) {

                        // Posted for every response, successful or not, before the checks below,
                        // so subscribers get the raw response either way.
                        MessageEvent messageEvent = new MessageEvent<String>("动态列表刷新");
                        messageEvent.setTrendDataBean(response);
                        EventBus.getDefault().post(messageEvent);

                        if (response.isSucc() && response.getData() != null) {

                            List<TrendDataBean.DataBean.ListBean> list = response.getData().getList();

                            // The old post markers are removed only after a successful response,
                            // so a failed load leaves the previous markers on the map.
                            for (Marker old : markets) {
                                old.remove();
                            }
                            markets.clear();

                            for (TrendDataBean.DataBean.ListBean listBean : list) {
                                addOrderMarkerMap(listBean.getX(), listBean.getY(), listBean.getId() + "", listBean.getPersonId() + "", listBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TrendDataBean> call, Throwable e) {
                        // Failures go to the base callback only; markers and query centre stay
                        // unchanged.
                        super.onFailure(call, e);
                    }
                });
    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

        super.onMessageEvent(messageEvent);
        // Reloads on the message that this fragment's own pager posts on scroll-state changes;
        // other subscribers to EventBus receive the same message.
        if ("刷新数据".equals(messageEvent.getMessage())) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the base fragment tears down.
        map.onDestroy();
        super.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        map.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        map.onPause();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // clear() wipes every marker and circle on the map, including the post markers, before the
        // pin and circle are redrawn. The pin stays at the device fix from LocationTools, while
        // the circle and query centre follow the camera target.
        mAMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("location");
        markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        Marker mark = mAMap.addMarker(markerOptions);

        LatLng target = cameraPosition.target;
        mAnimatorSet.start();
        // Moves the camera to where it already stopped, so the view stays put while the pin bounce
        // plays.
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(target));

        // The new query centre is the camera target, so dragging the map to a place and releasing
        // it loads posts around that place.
        mLat = target.latitude;
        mLon = target.longitude;

        mAMap.addCircle(new CircleOptions().center(new LatLng(target.latitude, target.longitude))
                .radius(MAP_DISTANCE)
                .fillColor(Color.parseColor("#4D9EBDEC"))
                .strokeColor(Color.parseColor("#00000000"))
                .strokeWidth(3));
        getData();

    }

    @Override
    public void LocationResData(AMapLocation aMapLocation) {
        mAMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("location");
        markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        Marker mark = mAMap.addMarker(markerOptions);


        mAnimatorSet.start();
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));

        // The centre is set before getData, since getOrder reads these fields when it builds the
        // request.
        mLat = aMapLocation.getLatitude();
        mLon = aMapLocation.getLongitude();

        mAMap.addCircle(new CircleOptions().center(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))
                .radius(MAP_DISTANCE)
                .fillColor(Color.parseColor("#4D9EBDEC"))
                .strokeColor(Color.parseColor("#00000000"))
                .strokeWidth(3));


        getData();
    }
}
