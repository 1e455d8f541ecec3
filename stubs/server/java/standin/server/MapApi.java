/*
 * Answers AMap's POI search, geocoding, reverse geocoding and live weather only from the fixed
 * lists in data/places.json and data/weather.json, read again on every call, so places or cities
 * outside those files are never found, unlike AMap's own data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The map services' stand-in (AMap POI search, geocode, reverse geocode, live weather), answered from the server's
 * own small place and weather data (data/places.json, data/weather.json), with distances computed.
 */
public class MapApi {
    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static List<JsonObject> places(Server s) throws java.io.IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data("places.json").getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    private static void send(Server.Call c, JsonObject o) throws java.io.IOException {
        Server.send(c.exchange, 200, "application/json", o.toString());
    }

    static void register(Server s) {
        s.raw("amap/poi", c -> {
            String key = c.param("keywords") == null ? "" : c.param("keywords");
            String city = c.param("city");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : places(s)) {
                boolean inCity = city == null || city.isEmpty() || p.get("city").getAsString().startsWith(city)
                        || weatherOf(s, city) != null && weatherOf(s, city).get("city").getAsString().equals(p.get("city").getAsString());
                boolean matches = (p.get("title").getAsString() + p.get("snippet").getAsString()).contains(key);
                boolean near = c.param("lat") == null || distance(Double.parseDouble(c.param("lat")), Double.parseDouble(c.param("lon")),
                        p.get("lat").getAsDouble(), p.get("lon").getAsDouble()) <= Double.parseDouble(c.param("radius"));
                if ((c.param("lat") != null ? near : inCity) && matches) found.add(p);
            }
            if (c.param("lat") != null) {
                double lat = Double.parseDouble(c.param("lat")), lon = Double.parseDouble(c.param("lon"));
                found.sort(Comparator.comparingDouble(p -> distance(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble())));
            }
            int size = c.param("size") == null ? 20 : Integer.parseInt(c.param("size"));
            int page = c.param("page") == null ? 1 : Math.max(1, Integer.parseInt(c.param("page")));
            JsonArray pois = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pois.add(found.get(i));
            JsonObject o = new JsonObject();
            o.add("pois", pois);
            send(c, o);
        });
        s.raw("amap/geocode", c -> {
            String address = c.param("address") == null ? "" : c.param("address");
            for (JsonObject p : places(s)) {
                if (address.contains(p.get("title").getAsString()) || p.get("snippet").getAsString().contains(address)
                        || p.get("title").getAsString().contains(address)) {
                    JsonObject o = new JsonObject();
                    o.add("lat", p.get("lat"));
                    o.add("lon", p.get("lon"));
                    o.addProperty("formatted", p.get("province").getAsString() + p.get("city").getAsString() + p.get("snippet").getAsString());
                    send(c, o);
                    return;
                }
            }
            Server.send(c.exchange, 404, "application/json", "{}");
        });
        s.raw("amap/regeocode", c -> {
            double lat = Double.parseDouble(c.param("lat")), lon = Double.parseDouble(c.param("lon"));
            // Unlike AMap, which describes the given point itself, this picks the nearest place in
            // places.json, however far from the point it lies.
            JsonObject best = null;
            for (JsonObject p : places(s)) {
                if (best == null || distance(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble())
                        < distance(lat, lon, best.get("lat").getAsDouble(), best.get("lon").getAsDouble())) best = p;
            }
            JsonObject o = new JsonObject();
            o.addProperty("formatted", best.get("province").getAsString() + best.get("city").getAsString() + best.get("snippet").getAsString());
            o.add("city", best.get("city"));
            o.add("province", best.get("province"));
            send(c, o);
        });
        s.raw("amap/weather", c -> {
            JsonObject w = weatherOf(s, c.param("city"));
            if (w == null) {
                Server.send(c.exchange, 404, "application/json", "{}");
            } else {
                w.addProperty("reportTime", Server.time(s.now())); // the live weather is reported now
                send(c, w);
            }
        });
    }

    /** The live weather of a city given by name, city code or area code. */
    static JsonObject weatherOf(Server s, String city) throws java.io.IOException {
        if (city == null) return null;
        for (JsonElement e : s.data("weather.json").getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject();
            if (city.equals(w.get("citycode").getAsString()) || city.equals(w.get("adcode").getAsString())
                    || w.get("city").getAsString().startsWith(city)) return w;
        }
        return null;
    }
}
