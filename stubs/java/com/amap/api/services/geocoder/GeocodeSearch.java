/**
 * Stand-in for AMap's geocoder (com.amap.api.services.geocoder): asks the backend stand-in server
 * GET {server}amap/geocode?address=&city=, which replies {"lat","lon","formatted"}; a failed or unmatched query
 * gives no addresses. The result comes on the main looper.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInServer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.amap.api.services.core.StandInServer.encode;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String path = "amap/geocode?address=" + encode(query.locationName) + "&city=" + encode(query.city);
        StandInServer.get(path, new StandInServer.Reply() {
            @Override
            public void deliver(JSONObject body, int rCode) {
                List<GeocodeAddress> addresses = new ArrayList<>();
                // Any parsed reply gives exactly one address, and a missing lat or lon reads as
                // NaN, while AMap lists every match.
                if (body != null) {
                    addresses.add(new GeocodeAddress(new LatLonPoint(body.optDouble("lat"), body.optDouble("lon"))));
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(addresses), rCode);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
