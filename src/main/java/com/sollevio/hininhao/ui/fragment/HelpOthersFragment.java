/*
 * Shows a map that searches for help-request orders and nearby people around a search centre, with
 * a two-page tab pager under it. initBaseView wires the views and builds the pager. It then
 * centres on the cached LocationTools fix, or registers for a location callback if there is none.
 * From then on, camera moves, filter taps, load-more and refresh events all lead to getData.
 * getData bumps requestSeq and sends an order search, a person search or both around mLat/mLon;
 * each response is posted on EventBus and, if it is still the latest, drawn as markers kept in
 * markets. Every recentring path clears the map and redraws the own-location marker and radius
 * circle before it asks for data.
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
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.bean.SearchPersonBean;
import com.sollevio.hininhao.mode.base.ThreadPoolProxy;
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
 * Acts as its own load-more listener for srlData, camera listener for mAMap and location listener
 * for LocationTools, so all three event sources land in methods of this class.
 */
public class HelpOthersFragment extends BaseDataFragment implements OnLoadMoreListener, AMap.OnCameraChangeListener, LocationTools.MLocationListener {
    /**
     * Search centre sent with every request. It is written only in initBaseView,
     * onCameraChangeFinish and LocationResData, and stays 0 until one of them runs.
     */
    double mLat;
    double mLon;
    /**
     * Filter code read by getData: 1 requests both orders and people, 2 orders only, 3 people
     * only; selectType() turns any other value back into 1.
     */
    int selectType = 1;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout scrollDownLayout;
    @BindView(R.id.tv_send_help)
    TextView tvSendHelp;
    @BindView(R.id.imgToLocation)
    ImageView imgToLocation;
    @BindView(R.id.location_img)
    ImageView locationImg;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_select_order)
    TextView tvSelectOrder;
    @BindView(R.id.tv_select_user)
    TextView tvSelectUser;
    /**
     * ORDER and PERSON are the marker titles set by addOrderMarkerMap and addUserMarkerMap; the
     * own-position marker uses the title "location" instead.
     */
    public static final String ORDER = "order";
    public static final String PERSON = "person";
    /**
     * Copies Config.MAP_DISTANCE; the drawn circles read Config.MAP_DISTANCE directly, while the
     * search requests send Config.MAP_DISTANCETest as their radius.
     */
    public static final int MAP_DISTANCE = Config.MAP_DISTANCE;
    private AMap mAMap;
    private AnimatorSet mAnimatorSet;
    /**
     * Holds the result markers currently added. Every mAMap.clear() here is paired with
     * markets.clear() so the list matches the map, and the Glide callback in addUserMarkerMap
     * relies on that to tell whether a marker is still shown.
     */
    List<Marker> markets = new ArrayList<Marker>();
    private ArrayList<String> mTitleDataList;
    private ArrayList<Fragment> mFragments;
    private ThreadPoolProxy mThreadPoolProxy;

    /**
     * Only isShowSend is read back in this class, by initBaseView; the other two arguments are
     * stored in the bundle under their own keys.
     */
    public static HelpOthersFragment getInstance(String userId, String orderType, String isShowSend) {
        HelpOthersFragment sf = new HelpOthersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("orderType", orderType);
        bundle.putString("isShowSend", isShowSend);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected Class getThisClass() {
        return HelpOthersFragment.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_help_others;
    }

    @Override
    protected void initBaseView(View view) {
        // getArguments() must be non-null, so the fragment has to be built through getInstance; a
        // value other than "0" or "1" leaves the button's layout visibility unchanged.
        if ("0".equals(getArguments().getString("isShowSend"))) {
            tvSendHelp.setVisibility(View.GONE);
        } else if ("1".equals(getArguments().getString("isShowSend"))) {
            tvSendHelp.setVisibility(View.VISIBLE);
        }
        tvSendHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SendHelpOthersActivity.class);
            }
        });

        // Only load-more is enabled on srlData; pull-to-refresh is off, and onLoadMore reloads
        // with a larger page size instead of a new page.
        srlData.setOnLoadMoreListener(this);
        srlData.setEnableRefresh(false);

        // Title order must match mFragments order: title 0 goes with the HelpOthersFragment2 page
        // and title 1 with the NearbyPersonFragment page.
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("助人为乐");
        mTitleDataList.add("附近的人");

        mFragments = new ArrayList<Fragment>();
        mFragments.add(HelpOthersFragment2.getInstance(SPUtil.getString("user_person_id"), "2", "0", false));
        mFragments.add(new NearbyPersonFragment());
        // The map instance is fetched once and kept, so camera listener and drawing calls below
        // all act on the same AMap.
        if (mAMap == null) {
            mAMap = map.getMap();
        }
        tvSelectOrder.setText("求助");
        MapTools mapTools = new MapTools(mActivity);
        mapTools.initMapView(map);
        MapViewUtil mapViewUtil = new MapViewUtil(mActivity, mAMap, root, scrollDownLayout);
        // initTab reads mTitleDataList and mFragments, so both lists must be filled before this
        // call.
        initTab();

        //定位图标跳动动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(locationImg, "translationY", -20);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setDuration(200);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(locationImg, "translationY", 0);
        animator2.setDuration(200);
        animator2.setInterpolator(new DecelerateInterpolator());

        // Sequential bounce of the centre pin: 200 ms linear up to -20 px, then 200 ms
        // decelerating back to 0, 400 ms in all; it is restarted on every recentring.
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playSequentially(animator1, animator2);

        // Registered before any recentring, so from now on each finished camera move reaches
        // onCameraChangeFinish, which moves the search centre and reloads.
        mAMap.setOnCameraChangeListener(this);

        imgToLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLocation();
            }
        });

        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three filter buttons map to selectType codes 1 (all), 2 (orders) and 3
                // (people).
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

        //初始化位置
        if (LocationTools.mlat != -1) {
            // Reached only when LocationTools.mlat already holds a fix rather than -1; the map is
            // then drawn at once from that fix, without waiting for a location callback.
            mAMap.clear();
            markets.clear();
            MarkerOptions markerOptions2 = new MarkerOptions();
            markerOptions2.title("location");
            markerOptions2.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
            mAMap.addMarker(markerOptions2);
            mAnimatorSet.start();
            mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(LocationTools.mlat, LocationTools.mlon)));
            // The circle marks the search area: centred on the search centre with radius
            // Config.MAP_DISTANCE in metres.
            mAMap.addCircle(new CircleOptions().center(new LatLng(LocationTools.mlat, LocationTools.mlon)).
                    radius(Config.MAP_DISTANCE).
                    fillColor(Color.parseColor("#4D9EBDEC")).
                    strokeColor(Color.parseColor("#00000000")).strokeWidth(3));
            // The search centre is set before getData so the first request uses the fix and not
            // the initial 0, 0.
            mLat = LocationTools.mlat;
            mLon = LocationTools.mlon;
            getData();
        } else {
            // With no fix yet, drawing and the first request are left to LocationResData.
            LocationTools.getInstance(mActivity).setLocationListener(this);
        }

    }

    /**
     * Recolours the three filter buttons so only the chosen one uses colorAccent, then redraws and
     * reloads. For example selectType(5) falls into the last branch: "all" is highlighted and
     * selectType becomes 1, so getData sends both searches.
     */
    private void selectType(int type) {
        selectType = type;
        if (selectType == 1) {
            tvSelectAll.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSelectOrder.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectUser.setTextColor(getResources().getColor(R.color.text_black_color));
        } else if (selectType == 2) {
            tvSelectAll.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectOrder.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSelectUser.setTextColor(getResources().getColor(R.color.text_black_color));
        } else if (selectType == 3) {
            tvSelectAll.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectOrder.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectUser.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            tvSelectAll.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSelectOrder.setTextColor(getResources().getColor(R.color.text_black_color));
            tvSelectUser.setTextColor(getResources().getColor(R.color.text_black_color));
            selectType = 1;
        }
        // Result markers of the old filter are dropped from the map and the list together before
        // the new results arrive.
        mAMap.clear();
        markets.clear();
        MarkerOptions markerOptions2 = new MarkerOptions();
        markerOptions2.title("location");
        // The own-position marker uses the device fix from LocationTools, while the camera and
        // circle below use mLat/mLon, so changing the filter keeps a panned-away search centre.
        markerOptions2.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        mAMap.addMarker(markerOptions2);
        mAnimatorSet.start();
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLat, mLon)));
        mAMap.addCircle(new CircleOptions().center(new LatLng(mLat, mLon)).
                radius(Config.MAP_DISTANCE).
                fillColor(Color.parseColor("#4D9EBDEC")).
                strokeColor(Color.parseColor("#00000000")).strokeWidth(3));
        // Runs with the selectType set above, so a switch to 2 or 3 sends just one search.
        getData();
    }

    @Override
    public void initSavedInstanceStateBundle(Bundle savedInstanceState) {
        super.initSavedInstanceStateBundle(savedInstanceState);
        // MapView needs onCreate with the saved state before it can draw; the matching resume,
        // pause and destroy calls are forwarded further down.
        map.onCreate(savedInstanceState);

    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
    /**
     * Jumps the camera to the last device fix without animation, at Config.MAP_ZOOM with tilt 0
     * and bearing 0. The finished move reaches onCameraChangeFinish, which makes that point the
     * new search centre and reloads.
     */
    public void toLocation(){
        // Nothing to go to while mlat holds the -1 no-fix value.
        if (LocationTools.mlat == -1) {
            return;
        }
        // CameraPosition takes target, zoom, tilt and bearing in that order.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(LocationTools.mlat, LocationTools.mlon),Config.MAP_ZOOM,  0,  0);
        CameraUpdate cameraUpdate= CameraUpdateFactory.newCameraPosition(cameraPosition);
        mAMap.moveCamera(cameraUpdate);
    }
    private void initTab() {
        // Pages come from mFragments through MapPagerAdapter; child fragment manager is used
        // because the pages live inside this fragment.
        viewPager.setAdapter(new MapPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

                // Fires on every scroll state change (dragging, settling, idle), so one swipe can
                // post this event up to three times. Each event reaches onMessageEvent and starts a full
                // reload.
                EventBus.getDefault().post(new MessageEvent<String>("刷新数据"));
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles across the full width; with getTitleWeight returning 1
        // for each, the two titles get equal halves.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView
                        (context);
                colorTransitionPagerTitleView.setNormalColor(ResUtils.getColor(R.color.gray));
                colorTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(R.color.main_color));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    // Switching pages from a title tap also goes through the scroll-state listener
                    // above, so a tap triggers the same refresh events as a swipe.
                    viewPager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator line at the fixed width given below, 20 dp
                // converted to pixels, not the title width.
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
        // Binding keeps the indicator position in step with pager scrolling in both directions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * getCount is fixed at 2, which must stay equal to the sizes of mFragments and mTitleDataList,
     * or getItem and getTitleView would index past their lists.
     */
    class MapPagerAdapter extends FragmentPagerAdapter {
        MapPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * x is longitude and y latitude: LatLng takes latitude first, so it is built as (y, x).
     */
    private void addOrderMarkerMap(double x, double y, String orderid, String userAId) {
        MarkerOptions markerOptions = new MarkerOptions();
        // The marker icon is a bitmap rendered from a detached marker_item view, so the order
        // image has to be set on it before fromView is called.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.marker_item, null, false);
        ImageView icon_img = v.findViewById(R.id.icon_img);
        icon_img.setImageResource(R.drawable.img_order_marker);
        markerOptions.icon(BitmapDescriptorFactory.fromView(v));
        markerOptions.setFlat(true);
        //设置标题
        markerOptions.title(ORDER);
        // The order id and the poster's id share the snippet, joined by ReceivingOrderActivity.SNIPPET_SEPARATOR
        // ("__xxx__"): order 12 and user 7 give "12__xxx__7". MapViewUtil.onInfoWindowClick splits
        // on that separator, so neither id may contain it.
        markerOptions.snippet(orderid + com.sollevio.hininhao.ui.activity.ReceivingOrderActivity.SNIPPET_SEPARATOR + userAId);
        //设置经纬度
        markerOptions.position(new LatLng(y, x, true));
        // The added marker is also kept in markets so later clears and checks see it.
        Marker marker = mAMap.addMarker(markerOptions);
        marker.startAnimation();
        // Every marker on the map is kept in this list.
        markets.add(marker);
    }

    /**
     * Only x, y and listBean are read here. The marker first shows the layout's default icon; when
     * Glide has loaded the circle-cropped head image into the same detached view, the icon is
     * rendered again from that view.
     */
    private void addUserMarkerMap(double x, double y, String uid, String orderId, SearchPersonBean.DataBean.ListBean listBean) {
        MarkerOptions markerOptions = new MarkerOptions();
        //设置icon
        View v = LayoutInflater.from(mActivity).inflate(R.layout.marker_item, null, false);
        ImageView img = v.findViewById(R.id.icon_img);
        LogUtil.e("附近头像添加", "" + listBean.getHeadImg());
        markerOptions.icon(BitmapDescriptorFactory.fromView(v));
        markerOptions.setFlat(true);
        //设置标题
        markerOptions.title(PERSON);
        //设置经纬度
        markerOptions.position(new LatLng(y, x, true));
        Marker marker = mAMap.addMarker(markerOptions);
        marker.startAnimation();
        markets.add(marker);
        Glide.with(mActivity).load("" + listBean.getHeadImg()).circleCrop().into(new DrawableImageViewTarget(img) {
            @Override
            protected void setResource(Drawable resource) {
                super.setResource(resource);
                // The image can arrive after the map was cleared and redrawn; the markets check
                // skips markers that are no longer shown, and a null resource leaves the default
                // icon.
                if (resource != null && markets.contains(marker)) {
                    marker.setIcon(BitmapDescriptorFactory.fromView(v));
                }
            }
        });
    }
    /**
     * num is the page number and is never changed here, so every request asks for page 1. nums is
     * the page size: it starts at 100 and grows by 8 per load-more, for example 100, 108, 116
     * after two loads.
     */
    int num = 1;
    int nums = 100;
    /**
     * Incremented by each getData. The callbacks compare it with the value captured when the
     * request was sent, so only the newest batch draws markers.
     */
    private int requestSeq;
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nums = nums + 8;
        getData();
        // The load-more spinner is stopped at once, before either response has arrived.
        refreshLayout.finishLoadMore();
    }

    /**
     * With selectType 1 both searches capture the same sequence value, so their results are drawn
     * together unless another getData runs first.
     */
    private void getData() {
        requestSeq++;
        if (selectType == 1) {
            getOrder();
            getUser();
        }
        if (selectType == 2) {
            getOrder();
        }
        if (selectType == 3) {
            getUser();
        }
    }

    private void getOrder() {
        final int seq = requestSeq;
        // Longitude is passed before latitude, and the user id comes from SPUtil under
        // "user_person_id".
        RetrofitManager.getInstance().getWebApi()
                .searchOrder("" + mLon,//内环地点经度
                        "" + mLat,//内环地点纬度
                        Config.MAP_DISTANCETest,//内环半径
                        "2",//订单类型
                        "" + num,//第几页
                        "" + nums,//多少条
                        SPUtil.getString("user_person_id")//当前用户UserID
                )
                .enqueue(new BaseRetrofitCallback<SearchOrderBean>() {
                    @Override
                    protected void onSuccess(Call<SearchOrderBean> call, SearchOrderBean response) {
                        // Posted before the staleness and success checks, so EventBus subscribers
                        // receive every response, including stale and unsuccessful ones.
                        EventBus.getDefault().post(response);
                        // For example a response captured with seq 3 that arrives after getData
                        // moved requestSeq to 4 draws nothing.
                        if (seq != requestSeq || !response.isSucc() || response.getData() == null) return;
                        List<SearchOrderBean.DataBean.ListBean> list = response.getData().getList();
                        for (SearchOrderBean.DataBean.ListBean listBean : list) {
                            // Order id and poster id are turned into strings by concatenation
                            // before they are joined in the marker snippet.
                            addOrderMarkerMap((listBean.getX()), (listBean.getY()), listBean.getId() + "", listBean.getPartyAId() + "");
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchOrderBean> call, Throwable e) {
                        // Failures are left to BaseRetrofitCallback: nothing is posted and no
                        // marker is added.
                        super.onFailure(call, e);
                    }
                });

    }

    private void getUser() {
        final int seq = requestSeq;
        RetrofitManager.getInstance().getWebApi()
                .searchPerson("" + mLon,//内环地点经度
                        "" + mLat,//内环地点纬度
                        Config.MAP_DISTANCETest,//内环半径
                        "" + num,//传参当前页码
                        "" + nums//传参当前页显示数量
                )
                .enqueue(new BaseRetrofitCallback<SearchPersonBean>() {
                    @Override
                    protected void onSuccess(Call<SearchPersonBean> call, SearchPersonBean response) {
                        EventBus.getDefault().post(response);
                        if (seq != requestSeq || !response.isSucc() || response.getData() == null) return;
                        List<SearchPersonBean.DataBean.ListBean> list = response.getData().getList();
                        for (SearchPersonBean.DataBean.ListBean listBean : list) {
                            // uid and orderId are passed as "0" and are not read by
                            // addUserMarkerMap.
                            addUserMarkerMap((listBean.getX()), (listBean.getY()), "0", "0", listBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchPersonBean> call, Throwable e) {
                        super.onFailure(call, e);
                    }
                });

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if ("刷新数据".equals(messageEvent.getMessage())) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // The MapView is destroyed before the fragment's own teardown.
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is resumed after the fragment and paused after it in onPause, keeping it in
        // step with the fragment lifecycle.
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mAMap.clear();
        markets.clear();
        MarkerOptions markerOptions2 = new MarkerOptions();
        markerOptions2.title("location");
        markerOptions2.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        mAMap.addMarker(markerOptions2);
        LatLng target = cameraPosition.target;
        mAnimatorSet.start();
        // Animates to the point the camera has just stopped at, so the view stays where the user
        // left it.
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(target));
        mLat = target.latitude;
        mLon = target.longitude;
        mAMap.addCircle(new CircleOptions().center(new LatLng((target.latitude), (target.longitude))).
                radius(Config.MAP_DISTANCE).
                fillColor(Color.parseColor("#4D9EBDEC")).
                strokeColor(Color.parseColor("#00000000")).strokeWidth(3));
        getData();
    }

    @Override
    public void LocationResData(AMapLocation aMapLocation) {
        // Handles a fix that arrives after initBaseView found none. Camera, search centre and
        // circle use the fix passed in, while the own-position marker reads the LocationTools
        // fields.
        mAMap.clear();
        markets.clear();
        MarkerOptions markerOptions2 = new MarkerOptions();
        markerOptions2.title("location");
        markerOptions2.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        mAMap.addMarker(markerOptions2);
        mAnimatorSet.start();
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        // Set before getData so the requests use this fix and not 0, 0.
        mLat = aMapLocation.getLatitude();
        mLon = aMapLocation.getLongitude();
        mAMap.addCircle(new CircleOptions().center(new LatLng((aMapLocation.getLatitude()), (aMapLocation.getLongitude()))).
                radius(Config.MAP_DISTANCE).
                fillColor(Color.parseColor("#4D9EBDEC")).
                strokeColor(Color.parseColor("#00000000")).strokeWidth(3));
        getData();
    }
}
