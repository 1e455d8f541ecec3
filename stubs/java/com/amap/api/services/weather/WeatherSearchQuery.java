/** Stand-in for AMap's WeatherSearchQuery (com.amap.api.services.weather): the city whose weather is wanted. */
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;

    final String city;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
    }
}
