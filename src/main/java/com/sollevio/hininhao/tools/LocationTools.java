/*
 * Keeps one AMap location client running and stores the latest fix for the rest of the app. On
 * construction it checks the coarse location, fine location and phone-state permissions. With all
 * three granted it starts continuous high-accuracy updates, otherwise it asks for them and
 * setLocationListener retries later. Each successful fix updates the shared coordinates, city and
 * province, notifies the registered MLocationListener, starts a live weather query for the city
 * and uploads the coordinates, whose server reply is posted on EventBus.
 */
package com.sollevio.hininhao.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.UploadPersonLatlonBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.data.Config;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LocationTools {
    /**
     * Latest live weather from the last successful query; stays null until one succeeds.
     */
    public static LocalWeatherLive weatherLive;
    public String city_name = "";
    public String province_name = "";
    Context mContext;
    public AMapLocationClient mLocationClient;
    private MLocationListener mLocationListener;
    private WeatherListener mWeatherListener;
    /**
     * -1 means no fix has arrived yet; setLocationListener relies on this sentinel.
     */
    public static double mlat = -1;
    public static double mlon = -1;
    public AMapLocation lastLocation;
    public boolean isLocation = false;
    /**
     * Request code handed to requestPermissions when any of the three permissions is missing.
     */
    private final int BAIDU_READ_PHONE_STATE = 100;


    private static volatile LocationTools instance = null;

    /**
     * The first caller's Context is the one kept; later calls return the same object and ignore
     * their argument.
     */
    public static LocationTools getInstance(Context mContext) {
        if (instance == null) {
            instance = new LocationTools(mContext);
        }
        return instance;
    }

    public LocationTools(Context mContext) {
        this.mContext = mContext;
        initLocation();
    }

    /**
     * Returns {latitude, longitude} in that order, or {-1, -1} before the first fix.
     */
    public double[] getLatLon() {
        return new double[]{mlat, mlon};
    }

    public String getCity_name() {
        return city_name;
    }
    public String getProvince_name() {
        return province_name;
    }

    public AMapLocation getAMapLocation() {
        return lastLocation;
    }

    public boolean getisLocation() {
        return isLocation;
    }

    private LocationTools initLocation() {
        // All three permissions must be granted; if any is missing no client is created and
        // mLocationClient stays null.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            mLocationClient = new AMapLocationClient(mContext);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //持续定位
            mLocationOption.setOnceLocation(false);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(true);

            // Time between fixes; with setOnceLocation(false) the callback keeps firing at this
            // rate until the client is stopped.
            mLocationOption.setInterval(Config.MAPLOCATIONTIME);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            //定位成功回调信息，设置相关消息
                            if (mLocationListener != null) {
                                // The listener runs before the fields below are updated, so inside
                                // it getLatLon and getCity_name still hold the previous fix, or -1
                                // and an empty string on the first one.
                                mLocationListener.LocationResData(aMapLocation);
                            }
                            lastLocation = aMapLocation;
                            city_name = aMapLocation.getCity();
                            province_name = aMapLocation.getProvince();
                            mlat = aMapLocation.getLatitude();
                            mlon = aMapLocation.getLongitude();
                            // Both follow-ups run on every successful fix, so one weather query
                            // and one coordinate upload are sent per interval.
                            initData();
                            setData(aMapLocation);
                            LogUtil.e("定位信息", JSON.toJSONString(aMapLocation));
                            isLocation = true;
                        } else {
                            // On an error code the previous coordinates and city are kept; only
                            // isLocation is cleared and a toast is shown. A null location is
                            // ignored entirely.
                            isLocation = false;
                            ToastUtils.showShort(mContext, "定位失败,请开启定位");
                        }
                    }
                }
            });
            //启动定位
            mLocationClient.startLocation();
        } else {
            Toast.makeText(mContext, "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // mContext must be an Activity here because the request is made through it; the user's
            // answer arrives in that Activity's permission callback.
            ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE
            }, BAIDU_READ_PHONE_STATE);
        }
        return instance;
    }

    public void setLocationListener(MLocationListener mLocationListener) {
        this.mLocationListener = mLocationListener;
        // With a fix already stored, the new listener gets lastLocation at once instead of waiting
        // for the next interval. If no client exists because permissions were missing,
        // initLocation runs again and either starts the client or asks again.
        if (mlat != -1) {
            mLocationListener.LocationResData(lastLocation);
        } else if (mLocationClient == null) {
            initLocation();
        }
    }


    //天气信息初始化
    private void initData() {
        //检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
        WeatherSearchQuery mquery = new WeatherSearchQuery(city_name, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        // The query uses the city name from the current fix and asks only for live weather, which
        // is why the forecast callback below is empty.
        WeatherSearch mweathersearch = new WeatherSearch(mContext);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                LogUtil.e("天气信息1", JSON.toJSONString(weatherLiveResult));
                // Only code 1000 with a non-null live result is stored and forwarded; any other
                // code is shown as a toast with its raw number.
                if (rCode == 1000) {
                    if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                        weatherLive = weatherLiveResult.getLiveResult();
                        LogUtil.e("天气信息2", JSON.toJSONString(weatherLive));
                        if (mWeatherListener != null) {
                            mWeatherListener.resWeatherData(weatherLive);
                        }
                    } else {
                        ToastUtils.showShort(mContext, ">>>>>");
                    }
                } else {
                    ToastUtils.showShort(mContext, rCode + "");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

            }
        });
        mweathersearch.setQuery(mquery);
        // 异步搜索天气
        mweathersearch.searchWeatherAsyn();
    }


    //缓存城市编码并上传经纬度
    private void setData(AMapLocation amp) {
        LogUtil.e("缓存开始");
        // Rewritten on each successful fix, so the cached city code follows the latest location.
        SPUtil.put("user_location_city_code", amp.getCityCode());
        RetrofitManager.getInstance().getWebApi()
                .uploadPersonXy(amp.getLongitude(), amp.getLatitude())
                .enqueue(new BaseRetrofitCallback<UploadPersonLatlonBean>() {
                    @Override
                    protected void onSuccess(Call<UploadPersonLatlonBean> call, UploadPersonLatlonBean response) {
                        // Only successful replies are posted; subscribers pick this event out by
                        // its "消息数量更新" tag.
                        MessageEvent<UploadPersonLatlonBean> messageEvent = new MessageEvent<>("消息数量更新");
                        messageEvent.setUploadPersonLatlonBean(response);
                        EventBus.getDefault().post(messageEvent);
                    }
                });
    }

    /**
     * Called with each successful fix, and once immediately on registration when a fix already
     * exists.
     */
    public interface MLocationListener {
        void LocationResData(AMapLocation location);
    }

    public interface WeatherListener {
        void resWeatherData(LocalWeatherLive weatherLive);
    }
}
