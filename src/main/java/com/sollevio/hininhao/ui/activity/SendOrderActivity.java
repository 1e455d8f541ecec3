/*
 * Shows a map screen for posting a message: a map with a pin, a bottom scroll panel holding one
 * SendOrderFragment in a ViewPager, and a banner showing the latest stored system message.
 * initView puts a marker at the device's last known fix and a circle of Config.MAP_DISTANCE around
 * the chosen point in mLat and mLon. That point starts at the fix and moves to the map centre at
 * the end of each pan. If no fix exists yet, the activity registers for location updates and draws
 * on the first result instead. The right title button asks the fragment to commit, and the MapView
 * receives each lifecycle call the activity gets, from create through destroy.
 */
package com.sollevio.hininhao.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.tool.MapViewUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.BaseTools;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.MapTools;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.fragment.SendOrderFragment;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;

public class SendOrderActivity extends BaseActivity implements LocationTools.MLocationListener {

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
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout scrollDownLayout;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    /**
     * Map controller taken from the MapView in initView; every marker, circle and camera move goes
     * through it.
     */
    private AMap mAMap;
    private ArrayList<Fragment> mFragments;
    ArrayList<SystemMessageBean.ListBean> messageList;
    /**
     * Point the user has chosen: it starts at the static fix in LocationTools (-1 while there is
     * none), then follows the end of each camera move and each location result.
     */
    double mLat;
    double mLon;

    @BindView(R.id.location_img)
    ImageView locationImg;
    private AnimatorSet mAnimatorSet;
    /**
     * True only when initView registered this activity as the location listener, so onDestroy
     * replaces the listener only in that case.
     */
    private boolean mLocationListening;
    @BindView(R.id.imgToLocation)
    ImageView imgToLocation;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order;
    }

    @Override
    public void initView() {
        tvTitle.setText("发布消息");
        // setCompoundDrawables draws a drawable at its own bounds, so they are set first to 15 by
        // 13 dp converted to pixels; without this the icon would keep zero-size bounds.
        Drawable myImage = getResources().getDrawable(R.mipmap.img_fabu);
        myImage.setBounds(0, 0, BaseTools.dip2px(mContext, 15), BaseTools.dip2px(mContext, 13));
        tvRight1.setCompoundDrawables(myImage, null, null, null);
        tvRight1.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvRight1.setText("发布");
        // The MapView takes the activity's lifecycle calls, starting here with the saved state;
        // the rest are forwarded in the overrides below.
        map.onCreate(mSavedInstanceState);
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAMap = map.getMap();
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;
        new MapTools(mActivity).initMapView(map);

        // Constructed only for its side effects; the instance is not kept.
        new MapViewUtil(SendOrderActivity.this, mAMap, root, scrollDownLayout);

        // Bounces the location pin: it moves to -20 px linearly, then back to 0 decelerating, 200
        // ms each, in sequence. Each step starts from the current offset, so after a run the pin
        // rests at its layout position.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(locationImg, "translationY", -20);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setDuration(200);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(locationImg, "translationY", 0);
        animator2.setDuration(200);
        animator2.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playSequentially(animator1, animator2);

        // mlat equal to -1 means there is no fix yet, so the first marker and circle are drawn
        // here only when a fix exists; otherwise they wait for LocationResData.
        if (LocationTools.mlat != -1) {
            // Clearing first removes any earlier marker and circle, so one of each remains on the
            // map.
            mAMap.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title("location");
            markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
            mAMap.addMarker(markerOptions);
            mAnimatorSet.start();
            mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(LocationTools.mlat, LocationTools.mlon)));
            mAMap.addCircle(new CircleOptions()
                    .center(new LatLng(LocationTools.mlat, LocationTools.mlon))
                    .radius(Config.MAP_DISTANCE).fillColor(Color.parseColor("#4D9EBDEC")).strokeColor(Color.parseColor("#00000000")).strokeWidth(3));
        } else {
            LocationTools.getInstance(mActivity).setLocationListener(this);
            mLocationListening = true;
        }
        // Only the end of a camera move is handled: each finished pan redraws the overlay and
        // updates the chosen point.
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtil.e("地图变化", "" + cameraPosition.target.latitude);
                mAMap.clear();
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.title("location");
                // The marker stays on the device fix from LocationTools, while the circle and
                // mLat/mLon below follow the camera target, so panning moves the circle away from
                // the marker.
                markerOption.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
                mAMap.addMarker(markerOption);
                LatLng latLng = cameraPosition.target;
                mAnimatorSet.start();
                mAMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                mLat = latLng.latitude;
                mLon = latLng.longitude;
                mAMap.addCircle(new CircleOptions()
                        .center(new LatLng(latLng.latitude, latLng.longitude))
                        .radius(Config.MAP_DISTANCE).fillColor(Color.parseColor("#4D9EBDEC")).strokeColor(Color.parseColor("#00000000")).strokeWidth(3));
            }
        });
        // The banner shows the last entry of the stored message list as title:content; for a list
        // of three entries, index 2 is shown. With nothing stored, the banner keeps its layout
        // text.
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            // A TextView's marquee runs only while the view is selected, so this lets a long
            // message scroll.
            tvMainMessage.setSelected(true);
        }
        tvMainMessage.setOnClickListener(view -> {
            SysMessageListActivity.start();
        });
        imgToLocation.setOnClickListener(view->{
            toLocation();
        });
    }

    public void toLocation() {
        // Nothing to go to while mlat holds the -1 no-fix value.
        if (LocationTools.mlat == -1) {
            return;
        }
        // Jumps without animation to the fix at Config.MAP_ZOOM, with tilt and bearing both zero.
        CameraPosition mCameraPosition = new CameraPosition(new LatLng(LocationTools.mlat, LocationTools.mlon), Config.MAP_ZOOM, 0, 0);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(mCameraPosition);
        mAMap.moveCamera(mCameraUpdate);
    }

    @Override
    public void initData() {
        // The pager holds exactly one page, and the title button and the adapter both use this
        // same fragment instance.
        mFragments = new ArrayList<>();
        SendOrderFragment sendOrderFragment = new SendOrderFragment();
        mFragments.add(sendOrderFragment);
        SendOrderFragment fragment = (SendOrderFragment) mFragments.get(0);
        flRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish button leaves all submitting to the fragment's commit.
                fragment.commit();

            }
        });
        viewPager.setAdapter(new MapPagerAdapter(getSupportFragmentManager()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through SendOrderActivity_ViewBinding after the base class's
        // onCreate has run.
        ButterKnife.bind(this);

    }

    public void scrollToOpen() {
        scrollDownLayout.scrollToClose();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only this one message text triggers a refresh. The banner is rebuilt from storage
        // exactly as in initView, so it shows whatever list was last saved.
        if ("极光消息".equals(messageEvent.getMessage())) {
            if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
                SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
                messageList = systemMessageBean.getList();
                tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
                tvMainMessage.setSelected(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationListening) {
            // setLocationListener reports a known fix at once, so it is handed a listener that
            // does nothing rather than null.
            LocationTools.getInstance(mActivity).setLocationListener(location -> { });
            mLocationListening = false;
        }
        // The map view is destroyed before the base class runs its own teardown.
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after the base call so the map resumes with the screen; onPause below mirrors
        // this.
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
        // Lets the map view add its own state to the bundle saved for this activity.
        map.onSaveInstanceState(outState);
    }

    @Override
    public void LocationResData(AMapLocation aMapLocation) {
        mAMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("location");
        markerOptions.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        mAMap.addMarker(markerOptions);
        mAnimatorSet.start();
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        mAMap.addCircle(new CircleOptions()
                .center(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))
                .radius(Config.MAP_DISTANCE).fillColor(Color.parseColor("#4D9EBDEC")).strokeColor(Color.parseColor("#00000000")).strokeWidth(3));
        mLat = aMapLocation.getLatitude();
        mLon = aMapLocation.getLongitude();
    }

    /**
     * Serves the single fragment; getCount is fixed at 1, so the pager asks getItem only for index
     * 0.
     */
    class MapPagerAdapter extends FragmentPagerAdapter {
        public MapPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
