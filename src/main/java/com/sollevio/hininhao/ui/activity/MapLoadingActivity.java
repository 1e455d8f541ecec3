/*
 * Shows a destination and the device's stored location on an AMap map, joined by a straight line,
 * with the camera centred between them. The two start methods launch it with either coordinates or
 * an address string. initBaseView reads the extras and, for an address, geocodes it asynchronously
 * before calling setGoal; with coordinates it calls setGoal at once. setGoal adds both markers and
 * the line, then asks for the distance between the points; the reply picks the zoom level and
 * moves the camera to the midpoint.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.MapTools;
import com.sollevio.hininhao.tools.data.Config;

import java.util.ArrayList;
import java.util.List;

public class MapLoadingActivity extends BaseDataActivity {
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
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    int type;
    String title;
    String address;
    AMap aMap;
    /**
     * Destination coordinates, read from the extras and overwritten by the first geocode hit when
     * an address is given.
     */
    double mlat;
    double mlon;

    /**
     * Uses App.mActivity as the context. The keys "mlat" and "mLon" must match the ones read in
     * initBaseView.
     */
    public static void start(double lat, double lon, String title) {
        Intent i = new Intent(App.mActivity, MapLoadingActivity.class);
        i.putExtra("mlat", lat);
        i.putExtra("mLon", lon);
        i.putExtra("title", title);
        App.mActivity.startActivity(i);
    }

    /**
     * No coordinate extras are put here, so mlat and mlon read as 0.0 until the geocode result
     * fills them in.
     */
    public static void start(String address, String title) {
        Intent i = new Intent(App.mActivity, MapLoadingActivity.class);
        i.putExtra("address", address);
        i.putExtra("title", title);
        App.mActivity.startActivity(i);
    }

    @Override
    protected int setLayoutView() {
        return R.layout.activity_map_loading;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return MapLoadingActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets the same saved state that onSaveInstanceState stores into through
        // map.onSaveInstanceState.
        map.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        map.onDestroy();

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

    @Override
    protected void initBaseView() {
        // All values come from one extras bundle. A key that is absent yields null for strings and
        // 0.0 for doubles.
        tvTitle.setText(getIntent().getExtras().getString("title"));
        mlat = getIntent().getExtras().getDouble("mlat");
        mlon = getIntent().getExtras().getDouble("mLon");
        address = getIntent().getExtras().getString("address");
        aMap = map.getMap();

        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Map setup is done here, before any marker is added.
        new MapTools(mActivity).initMapView(map);

        if (!TextUtils.isEmpty(address)) {
             LogUtil.e("地理编码查询地址",address);
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            // No city is given to narrow the query. The listener is attached just after the
            // request starts, and the result arrives later.
            GeocodeQuery query = new GeocodeQuery(address, null);
            geocoderSearch.getFromLocationNameAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    LogUtil.e("地理编码数据", JSON.toJSONString(geocodeResult));
                    if (geocodeResult != null) {
                        // Only the first hit is used. When there are no hits, setGoal is never
                        // called and the map shows no markers.
                        if (geocodeResult.getGeocodeAddressList().size() > 0) {
                            mlat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
                            mlon = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
                            setGoal();
                        }

                    }

                }
            });
        } else {
           setGoal();
        }


    }

    /**
     * Adds the device marker with the default icon and the destination marker with img_dw. It then
     * draws a 10-pixel, nearly black line between the two and requests the distance. The origins
     * hold both points and the destination is the second point, so entry 0 of the result is the
     * device-to-destination distance.
     */
    private void setGoal() {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(LocationTools.mlat, LocationTools.mlon));
        markerOption.draggable(false);
        markerOption.setFlat(true);
        map.getMap().addMarker(markerOption);

        markerOption = new MarkerOptions();
        markerOption.position(new LatLng(mlat, mlon));
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_dw)));
        markerOption.setFlat(true);
        map.getMap().addMarker(markerOption);

        LatLonPoint mlatLonPoint = new LatLonPoint(LocationTools.mlat, LocationTools.mlon);
        LatLonPoint mOutLatLonPoint = new LatLonPoint(mlat, mlon);
        List<LatLonPoint> mList = new ArrayList<LatLonPoint>();
        mList.add(mlatLonPoint);
        mList.add(mOutLatLonPoint);
        DistanceSearch distanceSearch = new com.amap.api.services.route.DistanceSearch(this);
        DistanceSearch.DistanceQuery distanceQuery = new com.amap.api.services.route.DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(mList);
        distanceQuery.setDestination(mOutLatLonPoint);
        List<LatLng> latLngs = new ArrayList<LatLng>();
        latLngs.add(new LatLng(LocationTools.mlat, LocationTools.mlon));
        latLngs.add(new LatLng(mlat, mlon));
        aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(10).color(Color.argb(255, 1, 1, 1)));

        distanceQuery.setType(0);
        // The listener is set after the request is sent, and the camera moves only once the result
        // arrives.
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);

        distanceSearch.setDistanceSearchListener(new com.amap.api.services.route.DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // Config.MAP_ZOOM is kept when the search fails or returns no entries, or when the
                // distance is 0.
                int LEVEL = Config.MAP_ZOOM;
                if (distanceResult != null && distanceResult.getDistanceResults() != null && distanceResult.getDistanceResults().size() > 0) {
                    float mDistance = distanceResult.getDistanceResults().get(0).getDistance();
                    LogUtil.e("地图两地间的距离", mDistance + "M");

                    // pick a zoom level from the distance in metres
                    if (mDistance > 0)
                        LEVEL = 14;
                    // Each threshold doubles the one before, and later matches overwrite earlier
                    // ones. For example, 12000 m passes the >0, >5000 and >10000 checks but not
                    // >20000, so LEVEL ends at 12; 3000000 m passes every check and ends at 4.
                    if (mDistance > 5000)
                        LEVEL = 13;
                    if (mDistance > 10000)
                        LEVEL = 12;
                    if (mDistance > 20000)
                        LEVEL = 11;
                    if (mDistance > 40000)
                        LEVEL = 10;
                    if (mDistance > 80000)
                        LEVEL = 9;
                    if (mDistance > 160000)
                        LEVEL = 8;
                    if (mDistance > 320000)
                        LEVEL = 7;
                    if (mDistance > 640000)
                        LEVEL = 6;
                    if (mDistance > 1280000)
                        LEVEL = 5;
                    if (mDistance > 2560000)
                        LEVEL = 4;
                    LogUtil.e("地图两地间的距离", mDistance + "M   " + LEVEL);
                }


                map.getMap().getMaxZoomLevel();
                // The camera centre is the plain average of the two latitudes and the two
                // longitudes; tilt and bearing are 0, and moveCamera jumps without animating.
                CameraPosition newCp = new CameraPosition(new LatLng((mlat + LocationTools.mlat) / 2, (mlon + LocationTools.mlon) / 2), LEVEL, 0, 0);
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(newCp);
                aMap.moveCamera(cu);
            }
        });
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
}
