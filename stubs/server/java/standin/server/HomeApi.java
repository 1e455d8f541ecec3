package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The stand-in server's endpoints for the main screen: the home feed and banner (news/list over the shared news
 * table, seeded from data/news.json), the menu's flash line (random/list), the update check (app/get, the release of
 * data/app.json, whose APK file is served from the file store) and the location report (map/uploadPerson, which keeps
 * x/y on the person and answers the person's six unread counters).
 */
class HomeApi {
    private static final Random random = new Random();

    static void register(Server s) throws java.io.IOException {
        for (JsonElement e : s.data("news.json").getAsJsonArray()) s.db.insert("news", e.getAsJsonObject());
        JsonObject app = s.data("app.json").getAsJsonObject();
        s.db.insert("app", app);

        // type "" = every type in random order, otherwise that type newest first; top=true = the pinned (banner) rows
        s.api("news/list", true, c -> {
            String type = c.param("type") == null ? "" : c.param("type");
            boolean top = "true".equals(c.param("top"));
            List<JsonObject> rows = s.db.find("news", n -> (type.isEmpty() || type.equals(n.get("type").getAsString()))
                    && (!top || n.has("top") && n.get("top").getAsBoolean()));
            if (type.isEmpty()) {
                Collections.shuffle(rows, random);
            } else {
                rows.sort((a, b) -> b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString()));
            }
            int n = c.intParam("rows", rows.size());
            JsonArray list = new JsonArray();
            for (JsonObject row : rows.subList(0, Math.min(n, rows.size()))) list.add(item(s, row, c.personId));
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        s.api("random/list", true, c -> {
            List<JsonObject> news = s.db.find("news", n -> n.get("type").getAsInt() == 7);
            JsonObject data = new JsonObject();
            data.addProperty("data", news.isEmpty() ? "" : news.get(random.nextInt(news.size())).get("title").getAsString());
            return data;
        });

        // the newest release
        s.api("app/get", false, c -> {
            JsonObject release = null;
            for (JsonObject r : s.db.table("app").values()) {
                if (release == null || r.get("versionCode").getAsInt() > release.get("versionCode").getAsInt()) release = r;
            }
            JsonObject data = new JsonObject();
            for (String k : new String[]{"versionCode", "updataApkContent", "isForceUpdate", "isSilentUpdate"}) data.add(k, release.get(k));
            data.addProperty("updataApkUrl", s.fileUrl(release.get("apk").getAsString()));
            return data;
        });

        s.api("map/uploadPerson", true, c -> {
            JsonObject person = s.db.get("person", c.personId);
            person.addProperty("x", Double.parseDouble(c.need("x", "定位失败")));
            person.addProperty("y", Double.parseDouble(c.need("y", "定位失败")));
            return MessageApi.counters(s, c.personId);
        });
    }

    /** A news row as the lists show it: the poster, full media URLs, counts and the reader's own like and follow. */
    static JsonObject item(Server s, JsonObject n, Long me) {
        long id = n.get("id").getAsLong(), type = n.get("type").getAsLong();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "type", "layout", "personId", "title", "resume", "publishTime", "pv", "name"}) {
            if (n.has(k)) o.add(k, n.get(k));
        }
        o.addProperty("pics", urls(s, n, "pics"));
        o.addProperty("videos", urls(s, n, "videos"));
        JsonObject p = n.has("personId") ? s.db.get("person", n.get("personId").getAsLong()) : null;
        if (p != null) {
            o.add("nickName", p.get("nickname"));
            if (p.has("headImg")) o.addProperty("headImg", s.fileUrl(p.get("headImg").getAsString()));
        }
        o.addProperty("likeSum", about(s, "like", id, type).size());
        o.addProperty("comment", about(s, "comment", id, type).size());
        o.addProperty("hasLike", about(s, "like", id, type).stream().anyMatch(r -> r.get("personId").getAsLong() == me));
        o.addProperty("hasPersonFollow", p != null && !s.db.find("follow", f -> f.get("personId").getAsLong() == me
                && f.get("partyId").getAsLong() == p.get("id").getAsLong()).isEmpty());
        return o;
    }

    private static List<JsonObject> about(Server s, String table, long bizId, long type) {
        return s.db.find(table, r -> r.get("bizId").getAsLong() == bizId && r.get("type").getAsLong() == type);
    }

    private static String urls(Server s, JsonObject n, String k) {
        List<String> out = new ArrayList<>();
        if (n.has(k)) {
            for (String key : n.get(k).getAsString().split(",")) if (!key.isEmpty()) out.add(s.fileUrl(key));
        }
        return String.join(",", out);
    }
}
