/*
 * Shows a map of nearby orders and nearby people around a search center, with a bottom sheet
 * holding two tabbed fragments. Setup runs through initView (views, tabs, filter buttons) and then
 * initData (drop animation, camera listener, first load). The center mLat/mLon starts at the
 * LocationTools fix and moves to each finished camera position or to a later location callback.
 * Each redraw clears the map, re-adds the location marker and a radius circle, and calls getData.
 * getData's Retrofit callbacks post the responses on EventBus and add markers that are tracked in
 * markets, which paging and tab changes remove before refetching.
 */
package com.sollevio.hininhao.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.bean.SearchPersonBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.MapViewUtil;
import com.sollevio.hininhao.mode.tool.ResUtils;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.MapTools;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.fragment.NearbyOrderFragment;
import com.sollevio.hininhao.ui.fragment.NearbyPersonFragment;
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
 * 接单页
 */
public class ReceivingOrderActivity extends BaseActivity implements OnLoadMoreListener, AMap.OnCameraChangeListener, LocationTools.MLocationListener {

    /**
     * Marker titles that tell order and person markers apart from the plain "location" marker.
     */
    public static final String ORDER = "order";
    public static final String PERSON = "person";
    /**
     * Longitude of the search center sent with every query; seeded from LocationTools in initView
     * and replaced in onCameraChangeFinish and LocationResData.
     */
    double mLon;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout scrollDownLayout;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_select_order)
    TextView tvSelectOrder;
    @BindView(R.id.tv_select_user)
    TextView tvSelectUser;
    @BindView(R.id.imgToLocation)
    ImageView imgToLocation;

    /**
     * Filter chosen by the three text buttons; getData and the response callbacks both read it, so
     * a switch made while a request is in flight decides whether that request's markers get drawn.
     */
    int selectType = 1;  // 1 全部  2 附近的订单  3  附近的人


    private ArrayList<String> mTitleDataList;
    private ArrayList<Fragment> mFragments;
    @BindView(R.id.location_img)
    ImageView locationImg;
    /**
     * Two-step bounce for locationImg, built in initData; selectType and the recenter callbacks
     * start it, so they depend on initData having run.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Latitude of the search center, updated together with mLon everywhere.
     */
    double mLat;

    private AMap mAMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_order;
    }

    /**
     * Holds data markers only; the location marker and circle never go in here, so
     * removeDataMarkers leaves them on the map.
     */
    List<Marker> markets = new ArrayList<>();


    @Override
    public void initView() {
        // Only load-more is enabled, with pull-to-refresh off; onLoadMore receives the callbacks.
        srlData.setOnLoadMoreListener(this);
        srlData.setEnableRefresh(false);
        tvTitle.setText("接单");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("附近订单");
        mTitleDataList.add("附近的人");
        // MapView needs its onCreate before getMap is used; the rest of its lifecycle is forwarded
        // in onResume, onPause, onDestroy and onSaveInstanceState.
        map.onCreate(mSavedInstanceState);
        mFragments = new ArrayList<>();
        mFragments.add(new NearbyOrderFragment());
        mFragments.add(new NearbyPersonFragment());

        if (mAMap == null) {
            //固定写法
            mAMap = map.getMap();

        }


        // Seeds the search center from the last known fix; mlat holds -1 when there is none, which
        // initData checks.
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;

        // 构造跟随map移动的bottom标签卡
        MapViewUtil mapViewUtil = new MapViewUtil(mActivity, mAMap, root, scrollDownLayout);

        MapTools mapTools = new MapTools(mContext);
        mapTools.initMapView(map);

        initTab();


        imgToLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLocation();
            }
        });

        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(1);
            }
        });
        tvSelectOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(2);
            }
        });
        tvSelectUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(3);
            }
        });

    }

    /**
     * Applies a filter: highlights the matching button, redraws the location marker and radius
     * circle, and reloads. Any value other than 1, 2 or 3 is treated as 1. For example,
     * selectType(5) highlights "all" and stores 1, so getData fetches both orders and people.
     */
    private void selectType(int selectType) {
        this.selectType = selectType;
        if (this.selectType == 1) {
            tvSelectAll.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSelectOrder.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectUser.setTextColor(getResources().getColor(R.color.text_black_color));
        } else if (this.selectType == 2) {
            tvSelectAll.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectOrder.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSelectUser.setTextColor(getResources().getColor(R.color.text_black_color));
        } else if (this.selectType == 3) {
            tvSelectAll.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectOrder.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectUser.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            tvSelectAll.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSelectOrder.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectUser.setTextColor(getResources().getColor(R.color.text_black_color));
            this.selectType = 1;
        }
        //清除覆盖物
        mAMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("location");
        markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        mAMap.addMarker(markerOptions);
        mAnimatorSet.start();
        // The camera and circle use the search center mLat/mLon, which after a pan differs from
        // the device fix used for the marker above.
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLat, mLon)));
        mAMap.addCircle(new CircleOptions()
                .center(new LatLng(mLat, mLon))//圆点位置
                .radius(Config.MAP_DISTANCE)//设置圆的半径
                .fillColor(Color.parseColor("#4D9EBDEC"))
                .strokeColor(Color.parseColor("#00000000"))
                .strokeWidth(3));
        getData();
    }

    /*
     * 执行移动至当前定位位置
     */
    public void toLocation() {
        // Nothing to go to while mlat holds the -1 no-fix value.
        if (LocationTools.mlat == -1) {
            return;
        }
        // Targets the fix at Config.MAP_ZOOM with zero tilt and bearing; moveCamera jumps there
        // without animating.
        CameraPosition cameraPosition = new CameraPosition(
                new LatLng(LocationTools.mlat, LocationTools.mlon),
                Config.MAP_ZOOM, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    public void initData() {


        //Marker 掉落动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(locationImg, "translationY", -20f);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setDuration(200);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(locationImg, "translationY", 0f);
        animator2.setDuration(200);
        animator2.setInterpolator(new DecelerateInterpolator());

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playSequentially(animator1, animator2);
        // From here on, every finished camera move recenters the search through
        // onCameraChangeFinish.
        mAMap.setOnCameraChangeListener(this);

        // With a fix, draw and load at once; without one, register for LocationResData, which does
        // the same when a fix arrives.
        if (LocationTools.mlat != -1) {
            //清除覆盖物
            mAMap.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title("location");
            markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
            mAMap.addMarker(markerOptions);
            mAnimatorSet.start();
            mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(LocationTools.mlat, LocationTools.mlon)));
            mAMap.addCircle(new CircleOptions()
                    .center(new LatLng(LocationTools.mlat, LocationTools.mlon))//圆点位置
                    .radius(Config.MAP_DISTANCE)//设置圆的半径
                    .fillColor(Color.parseColor("#4D9EBDEC"))
                    .strokeColor(Color.parseColor("#00000000"))
                    .strokeWidth(3));
            getData();
        } else {

            LocationTools.getInstance(mActivity).setLocationListener(this);
        }


    }

    /***
     * 通过fragment 展示界面
     */
    private void initTab() {
        viewPager.setAdapter(new MapPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posted once per page selection.
                // onMessageEvent(MessageEvent) reacts to this exact string by calling getData again.
                EventBus.getDefault().post(new MessageEvent<>("刷新数据"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode together with a weight of 1.0 per title splits the bar evenly, so each of
        // the two titles gets half.
        commonNavigator.setAdjustMode(true);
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
                //点击事件
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(R.color.main_color));
                // MODE_EXACTLY draws the underline at exactly this 20 dp, whatever the title
                // width.
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // bind forwards ViewPager scrolling and selection to the indicator, so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Serves the two prebuilt fragments from mFragments and returns the same instance for a
     * position every time.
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

            // Fixed at 2 to match the two entries in mFragments and mTitleDataList; adding a tab
            // means changing all three.
            return 2;

        }

    }

    /**
     * 设置添加覆盖物
     */

    //订单
    private void addOrderMarkerMap(double x, double y, String ordrid, String userAid) {
        // Draws one order marker from the marker_item layout with the order drawable. x is used as
        // longitude and y as latitude in the LatLng below. The marker goes into markets so that
        // paging and refresh can remove it.
        MarkerOptions markerOptions = new MarkerOptions();
        View mRelativeLayoutView = LayoutInflater.from(mContext).inflate(R.layout.marker_item, null, false);
        ImageView iconImg = (ImageView) mRelativeLayoutView.findViewById(R.id.icon_img);
        iconImg.setImageResource(R.drawable.img_order_marker);
        markerOptions.icon(BitmapDescriptorFactory.fromView(mRelativeLayoutView));
        markerOptions.setFlat(true);
        markerOptions.title(ORDER);
        // The snippet carries the order id and the party A id joined by the SNIPPET_SEPARATOR separator, so
        // changing SNIPPET_SEPARATOR changes the format of every order marker's snippet.
        markerOptions.snippet(ordrid + SNIPPET_SEPARATOR + userAid);
        markerOptions.position(new LatLng(y, x, true));
        Marker marker = mAMap.addMarker(markerOptions);
        marker.startAnimation();
        markets.add(marker);

    }

    //用户
    private void addUserMarkerMap(double x, double y, String ordrid, String userAid, SearchPersonBean.DataBean.ListBean listBean) {

        // Adds the person marker at once, with the blank marker_item view as its icon, and swaps
        // in the avatar once Glide delivers it.
        MarkerOptions markerOptions = new MarkerOptions();
        View mRelativeLayoutView = LayoutInflater.from(mContext).inflate(R.layout.marker_item, null, false);
        ImageView img = (ImageView) mRelativeLayoutView.findViewById(R.id.icon_img);
        LogUtil.e("附近头像添加", "" + listBean.getHeadImg());
        markerOptions.icon(BitmapDescriptorFactory.fromView(mRelativeLayoutView));
        markerOptions.setFlat(true);
        markerOptions.title(PERSON);
        markerOptions.position(new LatLng(y, x, true));
        Marker marker = mAMap.addMarker(markerOptions);
        marker.startAnimation();
        markets.add(marker);
        // Glide loads asynchronously with a circular crop. The callback puts the bitmap into the
        // same ImageView and renders the whole view again, because fromView keeps only a bitmap
        // snapshot taken when it was called.
        Glide.with(mActivity).asBitmap().load("" + listBean.getHeadImg()).circleCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                img.setImageBitmap(resource);
                marker.setIcon(BitmapDescriptorFactory.fromView(mRelativeLayoutView));
            }
        });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more widens the page instead of advancing it: num stays 1 and nums grows by 8 (100,
        // 108, 116, ...), so each call refetches the first page with eight more rows.
        nums = nums + 8;

        removeDataMarkers();
        getData();
        // finishLoadMore runs right away, because enqueue returns before the responses arrive.
        refreshLayout.finishLoadMore();
    }

    /**
     * Removes only the markers listed in markets and empties the list, so the next getData starts
     * with no data markers.
     */
    private void removeDataMarkers() {
        for (Marker marker : markets) {
            marker.remove();
        }
        markets.clear();
    }


    /**
     * Page number and page size shared by both queries; only nums changes, in onLoadMore.
     */
    int num = 1;
    int nums = 100;

    /**
     * Dispatches on selectType: 1 queries both orders and people, 2 only orders, 3 only people;
     * any other value queries nothing.
     */
    private void getData() {
        if (selectType == 1) {

            getOrder();
            getUser_2();
        }
        if (selectType == 2) {

            getOrder();
        }
        if (selectType == 3) {
            getUser_2();
        }

    }

    private void getOrder() {
        // Queries orders within Config.MAP_DISTANCETest of the search center, sending longitude
        // before latitude, the fixed "1", page num with nums rows, and the stored user_person_id.
        retrofit().getWebApi().searchOrder("" + mLon, "" + mLat, Config.MAP_DISTANCETest, "1", num + "", nums + "", SPUtil.getString("user_person_id")).enqueue(new BaseRetrofitCallback<SearchOrderBean>() {
            @Override
            protected void onSuccess(Call<SearchOrderBean> call, SearchOrderBean response) {
                // The response is posted on EventBus before the success check, so subscribers
                // receive failed responses too.
                EventBus.getDefault().post(response);
                // selectType is read when the response arrives, so switching to people-only in the
                // meantime keeps these markers off the map.
                if (response.isSucc() && response.getData() != null && selectType != 3) {

                    List<SearchOrderBean.DataBean.ListBean> list = response.getData().getList();

                    for (SearchOrderBean.DataBean.ListBean listBean : list) {
                        addOrderMarkerMap(listBean.getX(), listBean.getY(), listBean.getId() + "", listBean.getPartyAId() + "");

                    }

                }

            }

            @Override
            public void onFailure(Call<SearchOrderBean> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 获取附近的人
     */
    private void getUser_2() {
        // Uses the same center, radius and paging as getOrder, without the "1" and user id
        // arguments.
        retrofit().getWebApi().searchPerson("" + mLon, "" + mLat, Config.MAP_DISTANCETest, num + "", nums + "")
                .enqueue(new BaseRetrofitCallback<SearchPersonBean>() {
                    @Override
                    protected void onSuccess(Call<SearchPersonBean> call, SearchPersonBean response) {
                        // Stops before posting or drawing once the activity is finishing or
                        // destroyed.
                        if (ReceivingOrderActivity.this.isFinishing() || ReceivingOrderActivity.this.isDestroyed()) return;
                        EventBus.getDefault().post(response);
                        // Drawn unless the filter switched to orders-only while the request was in
                        // flight.
                        if (response.isSucc() && response.getData() != null && selectType != 2) {

                            List<SearchPersonBean.DataBean.ListBean> list = response.getData().getList();

                            for (SearchPersonBean.DataBean.ListBean listBean : list) {
                                addUserMarkerMap(listBean.getX(), listBean.getY(), 0 + "", 0 + "",listBean);

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<SearchPersonBean> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });
    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if ("刷新数据".equals(messageEvent.getMessage())) {

            removeDataMarkers();
            getData();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity; they stay null until this call returns.
        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the base activity tears down.
        map.onDestroy();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }


    /**
     * Public copy of Config.MAP_DISTANCE, the value passed as the circle radius, which the map
     * takes in meters.
     */
    public static final int MAP_DISTANCE = Config.MAP_DISTANCE;
    /**
     * Joins the order id and the party A id in order marker snippets; any code that splits a
     * snippet has to use this same string.
     */
    public static final String SNIPPET_SEPARATOR = "__xxx__";

    /**
     * Intermediate camera moves are ignored; only the finish callback recenters.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Makes the camera target the new search center. The location marker stays at the device fix,
     * while the circle, mLat/mLon and the next getData all use the target. For example, panning to
     * 31.2, 121.5 sets mLat to 31.2 and mLon to 121.5, and the queries then send "121.5" and
     * "31.2".
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //清除覆盖物
        mAMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("location");
        markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        mAMap.addMarker(markerOptions);
        LatLng latLng = cameraPosition.target;
        mAnimatorSet.start();
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        mLat = latLng.latitude;
        mLon = latLng.longitude;
        mAMap.addCircle(new CircleOptions()
                .center(new LatLng(latLng.latitude, latLng.longitude))//圆点位置
                .radius(Config.MAP_DISTANCE)//设置圆的半径
                .fillColor(Color.parseColor("#4D9EBDEC"))
                .strokeColor(Color.parseColor("#00000000"))
                .strokeWidth(3));

        getData();
    }

    /**
     * Location callback, registered in initData only when no fix existed. It centers the camera,
     * circle and search on the reported coordinates, while the marker uses
     * LocationTools.mlat/mlon.
     */
    @Override
    public void LocationResData(AMapLocation aMapLocation) {
        //清除覆盖物
        mAMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("location");
        markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        mAMap.addMarker(markerOptions);
        mAnimatorSet.start();
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        mLat = aMapLocation.getLatitude();
        mLon = aMapLocation.getLongitude();
        mAMap.addCircle(new CircleOptions()
                .center(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))//圆点位置
                .radius(Config.MAP_DISTANCE)//设置圆的半径
                .fillColor(Color.parseColor("#4D9EBDEC"))
                .strokeColor(Color.parseColor("#00000000"))
                .strokeWidth(3));
        getData();
    }
}
