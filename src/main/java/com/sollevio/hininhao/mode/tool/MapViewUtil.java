/*
 * Connects an AMap instance to a host Activity. The constructor registers this object as the map's
 * camera, marker, info-window, location-source and info-window-click handler. It then sets the map
 * UI options and sets up a bottom ScrollLayout that starts hidden. Location updates that reach
 * onLocationChanged are passed to the map's blue-dot listener, then add a marker and centre the
 * camera there. Tapping an order marker's info window opens one of two order screens, depending on
 * whether the current user owns the order.
 */
package com.sollevio.hininhao.mode.tool;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxTool;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.OrderInfo2Activity;
import com.sollevio.hininhao.ui.activity.OrderInfoActivity;
import com.sollevio.hininhao.ui.activity.ReceivingOrderActivity;
import com.yinglan.scrolllayout.ScrollLayout;

public class MapViewUtil implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, LocationSource, AMapLocationListener, AMap.OnInfoWindowClickListener {

    private final AMap mMap;
    private final Activity mActivity;

    //-------------------------------------------------------------------
    public MapViewUtil(Activity context, AMap map, LinearLayout mLinearLayout, ScrollLayout mScrollLayout) {
        mActivity = context;
        mMap = map;
        mMap.setOnCameraChangeListener(this);// 对amap添加移动地图事件监听器
        mMap.setOnMarkerClickListener(this); // 对marker标注点击响应事件
        mMap.setInfoWindowAdapter(this); // 当点击marker时，弹出此marker的信息窗口
        mMap.setLocationSource(this); // 设置了定位的监听
        mMap.setOnInfoWindowClickListener(this);//设置窗口的点击事件
        // mapInit runs before the layout setup and may already move the camera if LocationTools
        // holds a position.
        mapInit();
        scrollLayoutInit(mLinearLayout, mScrollLayout);
    }

    private void scrollLayoutInit(LinearLayout mLinearLayout, ScrollLayout mScrollLayout) {
        // The max and exit offsets below are both 40% of screen height; for example, a 2000 px
        // screen gives 800 px from the top.
        mScrollLayout.setMinOffset(0);
        //完全展开时, 距离顶部为屏幕高度的0.4
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(mActivity) * 0.4));

        //退出时, 距离顶部为屏幕高度的0.4
        mScrollLayout.setExitOffset((int) (ScreenUtil.getScreenHeight(mActivity) * 0.4));
        //设置是否隐藏，设置后下面的内容将不再显示
        mScrollLayout.setIsSupportExit(true);
        //设置是否允许滚动布局左右移动
        mScrollLayout.setAllowHorizontalScroll(true);
        //屏幕变换监听器
        mScrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float currentProgress) {
                // Progress maps to background alpha in reverse. 0 gives a fully opaque 255 and 1
                // gives 0. For 0.5, 255 × 0.5 = 127.5 is truncated to 127, giving 128. Values
                // above 1 are clamped to 255 before the subtraction. Negative progress leaves the
                // alpha unchanged.
                if (currentProgress >= 0) {
                    float precent = 255 * currentProgress;
                    if (precent > 255) {
                        precent = 255;
                    } else if (precent < 0) {
                        precent = 0;
                    }
                    mScrollLayout.getBackground().setAlpha(255 - (int) precent);
                }
            }

            @Override
            public void onChildScroll(int top) {
            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
            }
        });
        // The layout starts at its exit offset with a fully transparent background.
        mScrollLayout.setToExit();
        mScrollLayout.getBackground().setAlpha(0);
    }

    private void mapInit() {
        AMapLocationClient mapLocationClient = new AMapLocationClient(mActivity);
        mapLocationClient.setLocationListener(this);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置.
        mMap.getUiSettings().setTiltGesturesEnabled(true); // 允许倾斜手势。
        double mLat = LocationTools.mlat;
        double mLon = LocationTools.mlon;
        // -1 in either coordinate means no position is known, so the initial marker and camera
        // move are skipped.
        if (mLon == -1 || mLat == -1) {
            return;
        }
        cameraMap(new LatLng(mLat, mLon));
    }

    //---------------------------------------------------------------------------

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the map's default marker handling does not
        // run and the info window is shown here instead.
        marker.showInfoWindow();
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
        // Only markers titled order react. Their snippet holds an order id and then an owner
        // person id, joined by ReceivingOrderActivity.SNIPPET_SEPARATOR. The profile check runs
        // first; if it fails, a prompt appears and no screen opens. For snippet order 17 with
        // owner 42, a user whose stored id is 42 gets OrderInfoActivity, and any other user gets
        // OrderInfo2Activity.
        if (marker.getTitle().equals("order")) {
            String[] split = marker.getSnippet().split(ReceivingOrderActivity.SNIPPET_SEPARATOR);
            int userId = SPUtil.getInt("user_person_id");
            if (Tools.isDataCompleted(mActivity)) {
                if (Integer.valueOf(split[1]) == userId) {
                    OrderInfoActivity.start(mActivity, split[0]);
                } else {
                    OrderInfo2Activity.start(mActivity, "" + split[0]);
                }
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Every marker, including the location marker, gets this same inflated layout. A non-null
        // view here replaces the whole default window, so getInfoContents is not used.
        View view = mActivity.getLayoutInflater().inflate(R.layout.display_info_window, null);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's blue-dot listener. onLocationChanged passes each location update to it
        // before doing anything else.
        mListener = onLocationChangedListener;
    }

    private OnLocationChangedListener mListener;

    @Override
    public void deactivate() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // This call comes before the null check, so the listener also receives a null location.
        mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                Logger.e(aMapLocation.toString());
                LatLng latLngLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                cameraMap(latLngLocation);
            } else {
                Logger.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    private void cameraMap(LatLng latLngLocation) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("location");
        markerOptions.position(latLngLocation);
        // Each call adds a new marker and none are removed here, so repeated location updates
        // leave several location markers.
        mMap.addMarker(markerOptions);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngLocation, Config.MAP_ZOOM));
    }
}
