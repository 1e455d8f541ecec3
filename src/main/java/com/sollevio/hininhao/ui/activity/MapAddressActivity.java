/*
 * Lets the user pick a place on an AMap map and hands its name and coordinates back to the calling
 * screen. initView wires the map and the result list, and initData builds the pin bounce. initData
 * then either uses the stored fix in LocationTools.mlat/mlon or registers for a location callback;
 * both routes end in getPoiData, which centres the map and creates MapUtil and the search-box
 * listeners. When a camera move ends, a nearby search runs through MapUtil, and keyword searches
 * run from the search box. Both kinds of result come back through the two search callbacks into
 * setAdapter, and tapping a row returns a RESULT_OK intent and closes the screen.
 */
package com.sollevio.hininhao.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.tool.MapUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.MapTools;
import com.sollevio.hininhao.tools.data.Config;

import java.util.ArrayList;
import java.util.List;

public class MapAddressActivity extends BaseActivity implements
        AMap.OnCameraChangeListener,
        MapUtil.SearchPointRecordListener,
        MapUtil.SearchPointListListener,
        LocationTools.MLocationListener {
    /**
     * Extra keys for the returned intent: the name is province, city and snippet joined, and the
     * latitude and longitude are doubles.
     */
    public static final String SELECT_ADDRESS_NAME = "select_address_name";
    public static final String SELECT_ADDRESS_NAME_LAT = "select_address_name_lat";
    public static final String SELECT_ADDRESS_NAME_LON = "select_address_name_lon";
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
    @BindView(R.id.map_search_et)
    EditText mapSearchEt;
    @BindView(R.id.location_img)
    ImageView locationImg;
    @BindView(R.id.list_location_recycler_view)
    RecyclerView listLocationRecyclerView;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.imgToLocation)
    ImageView imgToLocation;
    /**
     * Taken from the MapView in initView and checked for null in getPoiData before the camera is
     * moved.
     */
    private AMap mMap;
    /**
     * Stays null until getPoiData runs, so camera moves that end before a location is known
     * trigger no nearby search.
     */
    private MapUtil mMapUtil;
    /**
     * Built in initData and started in onCameraChangeFinish, so initData must run before the first
     * camera move ends.
     */
    private AnimatorSet mAnimatorSet;
    private LocationBaseQuickAdapter mLocationBaseQuickAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择地址");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The MapView has to get onCreate before getMap and the other lifecycle calls below; the
        // map's own lifecycle is driven only by these forwarded calls.
        map.onCreate(mSavedInstanceState);
        mMap = map.getMap();
        mMap.setOnCameraChangeListener(this);

        listLocationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; setAdapter later replaces the whole list through setNewData.
        mLocationBaseQuickAdapter = new LocationBaseQuickAdapter(R.layout.simple_list_item, null);
        listLocationRecyclerView.setAdapter(mLocationBaseQuickAdapter);

        mMap.getUiSettings().setZoomControlsEnabled(false);

        imgToLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLocation();
            }
        });
    }

    public void toLocation() {
        // Nothing to go to while mlat holds the -1 no-fix value.
        if (LocationTools.mlat == -1) {
            return;
        }
        // Jumps without animation to the fix at Config.MAP_ZOOM, with tilt and bearing both 0.
        CameraPosition newCp = new CameraPosition(new LatLng(LocationTools.mlat, LocationTools.mlon), Config.MAP_ZOOM, 0, 0);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(newCp);
        mMap.moveCamera(cu);
    }


    private void addMarker(LatLng point) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point);
        // The drawable is decoded again on every call, and each call adds one more marker to the
        // map.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location)));
        mMap.addMarker(markerOptions);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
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

    /**
     * Builds the pin bounce: 200 ms rising to translationY -20, then 200 ms falling back to 0. These
     * are absolute targets, so after each run the icon rests at its layout position.
     */
    @Override
    public void initData() {


        ObjectAnimator translateUp = ObjectAnimator.ofFloat(locationImg, "translationY", -20);
        translateUp.setInterpolator(new LinearInterpolator());
        translateUp.setDuration(200);

        //添加上坠动画
        ObjectAnimator translateDown = ObjectAnimator.ofFloat(locationImg, "translationY", 0);
        translateDown.setDuration(200);
        translateDown.setInterpolator(new DecelerateInterpolator());

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playSequentially(translateUp, translateDown);

        // A latitude of -1 means no fix has been stored yet, so the screen waits for
        // LocationResData to supply one instead.
        if (LocationTools.mlat != -1) {
            getPoiData(LocationTools.mlat, LocationTools.mlon);
        } else {
            LocationTools.getInstance(this).
                    setLocationListener(MapAddressActivity.this);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Bounces the centre pin, re-centres the camera on the settled target and asks MapUtil for
     * places around that point.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        mAnimatorSet.start();
        mMap.animateCamera(CameraUpdateFactory.newLatLng(target));
        if (mMapUtil != null) {
            mMapUtil.boundSearch(target.latitude, target.longitude);
        }
    }

    @Override
    public void searchPointRecord(final PoiResult poiResult) {
        // Keyword results are shown as returned, with no filtering of untitled items.
        setAdapter(poiResult.getPois());
    }

    @Override
    public void searchPointList(ArrayList<PoiItem> poiList) {
        // A null or empty list leaves the current rows untouched. Untitled items are removed in
        // place, and the i-- makes the loop re-check the slot that the removal shifted down. For
        // example, titles [A, "", "", B]: at i=1 the first blank is removed and i drops to 0; i=1
        // then holds the second blank, which is also removed; the list ends as [A, B].
        if (poiList != null && poiList.size() > 0) {
            for (int i = 0; i < poiList.size(); i++) {
                if (TextUtils.isEmpty(poiList.get(i).getTitle())) {
                    poiList.remove(i);
                    i--;
                }
            }
            setAdapter(poiList);
        }
    }

    /**
     * Replaces the rows and installs a new click listener on each call, which replaces the one set
     * before.
     */
    private void setAdapter(ArrayList<PoiItem> data) {
        mLocationBaseQuickAdapter.setNewData(data);
        mLocationBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at click time, so it matches the rows
                // on screen.
                PoiItem item = mLocationBaseQuickAdapter.getData().get(position);
                LatLonPoint mlatLonPoint = item.getLatLonPoint();
                LogUtil.e("选择地址后的数据", JSON.toJSONString(mlatLonPoint));
                Intent mIntent = new Intent();
                // The three parts are joined with no separator.
                mIntent.putExtra(SELECT_ADDRESS_NAME, item.getProvinceName() + item.getCityName() + item.getSnippet());
                mIntent.putExtra(SELECT_ADDRESS_NAME_LAT, mlatLonPoint.getLatitude());
                mIntent.putExtra(SELECT_ADDRESS_NAME_LON, mlatLonPoint.getLongitude());
                LogUtil.e("选择地址后的经纬度", mlatLonPoint.getLatitude() + ";" + mlatLonPoint.getLongitude());
                MapAddressActivity.this.setResult(Activity.RESULT_OK, mIntent);
                MapAddressActivity.this.finish();

            }
        });
    }

    @Override
    public void LocationResData(AMapLocation aMapLocation) {
        // Location callback path: the fix goes through the same setup as an already stored fix.
        double lat = aMapLocation.getLatitude();
        double lon = aMapLocation.getLongitude();
        getPoiData(lat, lon);

    }

    private void getPoiData(double lat, double lon) {
        // A fix counts as valid only if both coordinates are above 0; otherwise a failure toast is
        // shown, but the search setup below still runs.
        if (lat > 0 && lon > 0 && mMap != null) {

            // Clears earlier markers so that only the new location pin remains.
            mMap.clear();
            LatLng latLng = new LatLng(lat, lon);

            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, 15.5f);
            addMarker(latLng);
            mMap.animateCamera(cu);
        } else {
            toast("定位失败");
        }
        // MapUtil is created here with this activity as both search listener, which is why
        // mMapUtil is null before any location arrives.
        new MapTools(mContext).initMapView(map);
        mMapUtil = new MapUtil(this);
        mMapUtil.setSearchPointRecordListener(this);
        mMapUtil.setSearchPointListListener(this);

        // The city code is read once and captured by both listeners below, so later changes to the
        // stored value are not seen.
        String city_code = SPUtil.getString("user_location_city_code");
        // Searches only on the Enter key's ACTION_DOWN, so one press does not search twice.
        // Returning false leaves the key event unconsumed.
        mapSearchEt.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String s = mapSearchEt.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    mMapUtil.searchPoint(s, city_code, mContext);
                }
                closeKeyboard();
            }
            return false;
        });
        mapSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                String s = editable.toString();
                if (!TextUtils.isEmpty(s))
                    mMapUtil.searchPoint(s, city_code, mContext);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate; the views must be bound before initView
        // uses them.
        ButterKnife.bind(this);
    }

    /**
     * Shows each place's title in text2 and its snippet in text1.
     */
    class LocationBaseQuickAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
        public LocationBaseQuickAdapter(final int layoutResId, List<PoiItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setText(R.id.text2, item.getTitle());
            helper.setText(R.id.text1, item.getSnippet());

        }
    }
}
