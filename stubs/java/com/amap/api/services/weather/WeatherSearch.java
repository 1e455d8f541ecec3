/**
 * Stand-in for AMap's weather search (com.amap.api.services.weather): asks the backend stand-in server
 * GET {server}amap/weather?city=, which replies {"city","weather","temperature","windDirection","windPower","humidity",
 * "reportTime"}, and reports the live weather on the main looper. Forecasts are never asked for.
 */
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.services.core.StandInServer;

import org.json.JSONObject;

import static com.amap.api.services.core.StandInServer.encode;

public class WeatherSearch {
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        StandInServer.get("amap/weather?city=" + encode(query.city), new StandInServer.Reply() {
            @Override
            public void deliver(JSONObject body, int rCode) {
                // The reply's wind and humidity fields are dropped.
                LocalWeatherLive live = body == null ? null : new LocalWeatherLive(body.optString("weather"),
                        body.optString("temperature"), body.optString("reportTime"));
                if (listener != null) {
                    listener.onWeatherLiveSearched(new LocalWeatherLiveResult(live), rCode);
                }
            }
        });
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        /**
         * Never called by this stub, which answers with live weather whatever the query type.
         */
        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
