package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's endpoints for posts (personNews: add, nearList, list, get) and following (personFollow: add, del,
 * list). Tables: personNews {personId, content, pics, videos, addr, x (lon), y (lat), publishTime} and follow
 * {personId (follower), partyId (followed), time}; likes, comments and favourites of a post are the rows of type 3.
 */
class TrendApi {
    /** The near list's reach in metres: the circle the app draws round the query centre (Config.MAP_DISTANCE). */
    static final double NEAR_DISTANCE = 3000;
    static final int TREND = 3;

    static void register(Server s) {
        s.api("personNews/add", true, c -> {
            String content = c.need("content", "请填写发布内容");
            String addr = c.need("addr", "请选择位置");
            JsonObject row = new JsonObject();
            row.addProperty("personId", c.personId);
            row.addProperty("content", content);
            row.addProperty("pics", c.param("pics") == null ? "" : c.param("pics"));
            row.addProperty("videos", c.param("videos") == null ? "" : c.param("videos"));
            row.addProperty("addr", addr);
            row.addProperty("x", c.doubleParam("x", 0));
            row.addProperty("y", c.doubleParam("y", 0));
            row.addProperty("publishTime", s.now());
            s.db.insert("personNews", row);
            return null;
        });
        s.api("personNews/nearList", true, c -> {
            double lon = c.doubleParam("x", 0), lat = c.doubleParam("y", 0);
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject n : s.db.table("personNews").values()) {
                if (distance(n, lat, lon) <= NEAR_DISTANCE) near.add(n);
            }
            near.sort(Comparator.comparingDouble(n -> distance(n, lat, lon)));
            JsonArray list = new JsonArray();
            for (JsonObject n : page(near, c)) {
                JsonObject item = item(s, n, c.personId);
                double d = distance(n, lat, lon);
                item.addProperty("site", site(d));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // One person's posts, newest first (the posts tab of a person's page).
        s.api("personNews/list", true, c -> {
            long personId = c.id("personId");
            List<JsonObject> posts = s.db.find("personNews", n -> n.get("personId").getAsLong() == personId);
            posts.sort(Comparator.comparingLong((JsonObject n) -> n.get("publishTime").getAsLong()).reversed());
            // each post's distance from the reader's last reported place (map/uploadPerson)
            JsonObject reader = s.db.get("person", c.personId);
            JsonArray list = new JsonArray();
            for (JsonObject n : page(posts, c)) {
                JsonObject item = item(s, n, c.personId);
                item.addProperty("site", reader.has("x") ? site(distance(n, reader.get("y").getAsDouble(), reader.get("x").getAsDouble())) : "");
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.api("personNews/get", true, c -> {
            JsonObject n = s.db.get("personNews", c.id("id"));
            if (n == null) throw new Server.Refuse("动态不存在");
            JsonObject item = item(s, n, c.personId);
            item.addProperty("site", "");
            item.addProperty("hasFavorite", !rowsOf(s, "favorite", n, c.personId).isEmpty());
            return item;
        });

        s.api("personFollow/add", true, c -> {
            long partyId = c.id("partyId");
            if (partyId == c.personId) throw new Server.Refuse("不能关注自己");
            if (s.db.get("person", partyId) == null) throw new Server.Refuse("用户不存在");
            if (follow(s, c.personId, partyId) != null) throw new Server.Refuse("已关注");
            JsonObject row = new JsonObject();
            row.addProperty("personId", c.personId);
            row.addProperty("partyId", partyId);
            row.addProperty("time", s.now());
            s.db.insert("follow", row);
            return null;
        });
        s.api("personFollow/del", true, c -> {
            JsonObject row = follow(s, c.personId, c.id("partyId"));
            if (row == null) throw new Server.Refuse("未关注");
            s.db.table("follow").remove(row.get("id").getAsLong());
            return null;
        });
        // The people I follow, and those who follow me whom I don't follow back (fllow false), newest first.
        s.api("personFollow/list", true, c -> {
            List<JsonObject> rows = s.db.find("follow", f -> f.get("personId").getAsLong() == c.personId
                    || f.get("partyId").getAsLong() == c.personId && follow(s, c.personId, f.get("personId").getAsLong()) == null);
            rows.sort(Comparator.comparingLong((JsonObject f) -> f.get("time").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject f : page(rows, c)) {
                boolean mine = f.get("personId").getAsLong() == c.personId;
                JsonObject p = s.db.get("person", f.get(mine ? "partyId" : "personId").getAsLong());
                JsonObject item = new JsonObject();
                item.addProperty("personId", p.get("id").getAsLong());
                item.addProperty("headImg", s.fileUrl(text(p, "headImg")));
                item.addProperty("nickname", text(p, "nickname"));
                item.addProperty("sex", text(p, "sex"));
                item.addProperty("sign", text(p, "sign"));
                item.addProperty("fllow", mine);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** A post as the app reads it (TrendDataBean's list item), with its poster and its counts for the asker. */
    static JsonObject item(Server s, JsonObject n, long asker) {
        JsonObject p = s.db.get("person", n.get("personId").getAsLong());
        JsonObject item = new JsonObject();
        item.add("id", n.get("id"));
        item.add("personId", n.get("personId"));
        item.addProperty("headImg", s.fileUrl(text(p, "headImg")));
        item.addProperty("nickname", text(p, "nickname"));
        item.addProperty("sex", text(p, "sex"));
        item.addProperty("age", text(p, "age"));
        item.add("addr", n.get("addr"));
        item.add("content", n.get("content"));
        JsonArray pics = new JsonArray();
        for (String key : n.get("pics").getAsString().split(",")) if (!key.isEmpty()) pics.add(s.fileUrl(key));
        item.add("pics", pics);
        item.addProperty("videos", s.fileUrl(n.get("videos").getAsString()));
        item.addProperty("publishTime", Server.time(n.get("publishTime").getAsLong()));
        item.addProperty("likeSum", rowsOf(s, "like", n, null).size());
        item.addProperty("commentSum", rowsOf(s, "comment", n, null).size());
        item.addProperty("hasLike", !rowsOf(s, "like", n, asker).isEmpty());
        item.add("x", n.get("x"));
        item.add("y", n.get("y"));
        return item;
    }

    /** The rows of a table (like, comment, favorite) on the post, only the person's when personId is given. */
    static List<JsonObject> rowsOf(Server s, String table, JsonObject n, Long personId) {
        long id = n.get("id").getAsLong();
        return s.db.find(table, r -> r.get("type").getAsInt() == TREND && r.get("bizId").getAsLong() == id
                && (personId == null || r.get("personId").getAsLong() == personId));
    }

    static JsonObject follow(Server s, long personId, long partyId) {
        for (JsonObject f : s.db.find("follow", f -> f.get("personId").getAsLong() == personId
                && f.get("partyId").getAsLong() == partyId)) return f;
        return null;
    }

    /** A distance as the post rows show it: metres under 1 km, else km to one decimal. */
    static String site(double d) {
        return d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000);
    }

    static double distance(JsonObject n, double lat, double lon) {
        return MapApi.distance(lat, lon, n.get("y").getAsDouble(), n.get("x").getAsDouble());
    }

    /** The page of rows asked for by page (from 1) and rows. */
    static List<JsonObject> page(List<JsonObject> all, Server.Call c) {
        int rows = c.intParam("rows", 10), from = (Math.max(1, c.intParam("page", 1)) - 1) * rows;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + rows));
    }

    static String text(JsonObject row, String name) {
        return row == null || row.get(name) == null || row.get(name).isJsonNull() ? "" : row.get(name).getAsString();
    }
}
