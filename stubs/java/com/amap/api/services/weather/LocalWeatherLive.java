/** Stand-in for AMap's LocalWeatherLive (com.amap.api.services.weather): the weather now in a city. */
package com.amap.api.services.weather;

/**
 * Only three of AMap's fields: wind, humidity and city are absent.
 */
public class LocalWeatherLive {
    private final String weather;
    private final String temperature;
    private final String reportTime;

    LocalWeatherLive(String weather, String temperature, String reportTime) {
        this.weather = weather;
        this.temperature = temperature;
        this.reportTime = reportTime;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getReportTime() {
        return reportTime;
    }
}
