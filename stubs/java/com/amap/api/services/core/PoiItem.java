/** Stand-in for AMap search's PoiItem (com.amap.api.services.core): one place found by PoiSearch. */
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String cityName;
    private final String provinceName;

    /**
     * AMap's takes id, point, title, snippet; this stub drops the id and adds city and province.
     */
    public PoiItem(LatLonPoint latLonPoint, String title, String snippet, String cityName, String provinceName) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.provinceName = provinceName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    @Override
    public String toString() {
        return title;
    }
}
