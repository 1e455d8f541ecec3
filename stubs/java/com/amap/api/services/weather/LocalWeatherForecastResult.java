/** Stand-in for AMap's LocalWeatherForecastResult (com.amap.api.services.weather): the app only names it in a listener it never feeds. */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
