/**
 * Stand-in for AMap's AMapLocation (com.amap.api.location): a successful fix read from the system properties
 * hnh.location = "lat,lon" (default "22.5431,114.0579"), hnh.city (深圳市), hnh.citycode (0755), hnh.province (广东省)
 * and hnh.address (default province + city).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city = System.getProperty("hnh.city", "深圳市");
    private final String cityCode = System.getProperty("hnh.citycode", "0755");
    private final String province = System.getProperty("hnh.province", "广东省");
    private final String address = System.getProperty("hnh.address", province + city);

    AMapLocation() {
        super("gps");
        String[] latLon = System.getProperty("hnh.location", "22.5431,114.0579").split(",");
        setLatitude(Double.parseDouble(latLon[0].trim()));
        setLongitude(Double.parseDouble(latLon[1].trim()));
        setTime(System.currentTimeMillis());
    }

    /**
     * This stub always returns 0, so no fix ever fails; AMap's location reports a nonzero code
     * when locating fails.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province
                + "#city=" + city + "#cityCode=" + cityCode + "#address=" + address + "#errorCode=0";
    }
}
