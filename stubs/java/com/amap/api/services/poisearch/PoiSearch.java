/**
 * Stand-in for AMap's POI search (com.amap.api.services.poisearch): asks the backend stand-in server
 * GET {server}amap/poi?keywords=&city=&page=&size= (plus lat, lon and radius for a bound), which replies
 * {"pois":[{"title","snippet","city","province","lat","lon"}]}. The result comes on the main looper.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import static com.amap.api.services.core.StandInServer.encode;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        String path = "amap/poi?keywords=" + encode(query.keyword) + "&city=" + encode(query.city)
                + "&page=" + query.pageNum + "&size=" + query.pageSize;
        if (bound != null) {
            path += "&lat=" + bound.center.getLatitude() + "&lon=" + bound.center.getLongitude() + "&radius=" + bound.radius;
        }
        StandInServer.get(path, new StandInServer.Reply() {
            @Override
            public void deliver(JSONObject body, int rCode) {
                ArrayList<PoiItem> pois = new ArrayList<>();
                JSONArray array = body == null ? null : body.optJSONArray("pois");
                // Items carry no POI id, and a missing lat or lon reads as NaN.
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject poi = array.optJSONObject(i);
                    pois.add(new PoiItem(new LatLonPoint(poi.optDouble("lat"), poi.optDouble("lon")), poi.optString("title"),
                            poi.optString("snippet"), poi.optString("city"), poi.optString("province")));
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), rCode);
                }
            }
        });
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * type is ignored here, while AMap uses it to filter places by POI category.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    /**
     * onPoiItemSearched is never called by this stub.
     */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
