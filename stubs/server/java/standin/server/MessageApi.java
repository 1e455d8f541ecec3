package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * The stand-in server's endpoints for the Message tab: the six unread counters (others' tips, follows, likes,
 * comments, favourites and visits since the person last cleared each), message/del, the lists behind them
 * (like/list, comment/list, favorite/list, tip/list, trace/list, each newest first), and the platform's notice
 * console stand-in (admin/notice) that pushes a system notice to a person.
 */
class MessageApi {
    /** By message/del type 1-6: the table, the column naming the person it concerns, the counter's name. */
    static final String[][] KINDS = {{"tip", "ownerId", "tipScore"}, {"follow", "partyId", "personFollowScore"},
            {"like", "ownerId", "likeScore"}, {"comment", "ownerId", "commentScore"},
            {"favorite", "ownerId", "favoriteScore"}, {"trace", "partyId", "traceScore"}};

    /** The six unread counters of the person (returned by map/uploadPerson). */
    static JsonObject counters(Server s, long personId) {
        JsonObject o = new JsonObject();
        for (int type = 1; type <= KINDS.length; type++) o.addProperty(KINDS[type - 1][2], unread(s, personId, type).size());
        return o;
    }

    /** Others' rows of the kind that concern the person and are newer than the person last cleared it. */
    static List<JsonObject> unread(Server s, long personId, int type) {
        JsonObject clear = cleared(s, personId, type);
        long since = clear == null ? 0 : clear.get("time").getAsLong();
        List<JsonObject> rows = concerning(s, personId, KINDS[type - 1][0], KINDS[type - 1][1]);
        rows.removeIf(r -> r.get("time").getAsLong() <= since);
        return rows;
    }

    /** The person's row of the time the kind was last cleared, or null. */
    static JsonObject cleared(Server s, long personId, int type) {
        for (JsonObject r : s.db.find("messageClear", r -> r.get("personId").getAsLong() == personId && r.get("type").getAsInt() == type)) return r;
        return null;
    }

    /** Others' rows of the table whose column names the person. */
    static List<JsonObject> concerning(Server s, long personId, String table, String column) {
        return s.db.find(table, r -> r.get(column).getAsLong() == personId && r.get("personId").getAsLong() != personId);
    }

    /** The rows newest first, one page of them (page, rows) as list items: who acted, when, and the item's fields. */
    static JsonObject list(Server s, Server.Call c, List<JsonObject> rows, BiConsumer<JsonObject, JsonObject> item) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed());
        int page = c.intParam("page", 1), size = c.intParam("rows", rows.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
            JsonObject r = rows.get(i), p = s.db.get("person", r.get("personId").getAsLong()), o = new JsonObject();
            o.addProperty("headImg", s.fileUrl(text(p, "headImg")));
            o.addProperty("nickName", text(p, "nickname"));
            o.addProperty("updateTime", Server.time(r.get("time").getAsLong()));
            item.accept(r, o);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static String text(JsonObject row, String name) {
        return row == null || !row.has(name) || row.get(name).isJsonNull() ? null : row.get(name).getAsString();
    }

    /** The content's pictures as full URLs (csv); content of type 1/2 is an order, 3 a trend, else news. */
    static String pics(Server s, int type, long bizId) {
        JsonObject content = s.db.get(type == 1 || type == 2 ? "order" : type == 3 ? "personNews" : "news", bizId);
        String pics = text(content, "pics");
        if (pics == null || pics.isEmpty()) return "";
        StringBuilder urls = new StringBuilder();
        for (String key : pics.split(",")) urls.append(urls.length() == 0 ? "" : ",").append(s.fileUrl(key));
        return urls.toString();
    }

    /** Item fields of a row about content: bizId, subType, the content's owner as personId, imgs. */
    static void content(Server s, JsonObject r, JsonObject o) {
        o.add("bizId", r.get("bizId"));
        o.add("subType", r.get("type"));
        o.add("personId", r.get("ownerId"));
        o.addProperty("imgs", pics(s, r.get("type").getAsInt(), r.get("bizId").getAsLong()));
    }

    static void register(Server s) {
        s.api("message/del", true, c -> {
            int type = c.intParam("type", 0);
            if (type < 1 || type > KINDS.length) throw new Server.Refuse("参数错误");
            JsonObject r = cleared(s, c.personId, type);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("personId", c.personId);
                r.addProperty("type", type);
                s.db.insert("messageClear", r);
            }
            r.addProperty("time", s.now());
            return null;
        });
        s.api("like/list", true, c -> list(s, c, concerning(s, c.personId, "like", "ownerId"), (r, o) -> content(s, r, o)));
        s.api("comment/list", true, c -> list(s, c, concerning(s, c.personId, "comment", "ownerId"), (r, o) -> {
            content(s, r, o);
            o.add("resume", r.get("content"));
        }));
        s.api("favorite/list", true, c -> {
            List<JsonObject> rows = concerning(s, c.personId, "favorite", "ownerId");
            String type = c.param("type");
            if (type != null && !type.isEmpty()) rows.removeIf(r -> !type.equals(r.get("type").getAsString()));
            return list(s, c, rows, (r, o) -> {
                o.add("id", r.get("bizId"));
                o.add("subType", r.get("type"));
            });
        });
        s.api("tip/list", true, c -> list(s, c, concerning(s, c.personId, "tip", "ownerId"), (r, o) -> {
            content(s, r, o);
            o.add("amount", r.get("amount"));
        }));
        s.api("trace/list", true, c -> list(s, c, concerning(s, c.personId, "trace", "partyId"), (r, o) -> o.add("personId", r.get("personId"))));
        s.raw("admin/notice", c -> {
            JsonObject extras = new JsonObject();
            extras.addProperty("type", c.intParam("type", 0));
            extras.addProperty("bizId", c.param("bizId"));
            extras.addProperty("personId", c.param("publisherId"));
            PushApi.notification(Long.parseLong(c.param("personId")), c.param("title"), c.param("alert"), extras);
            Server.send(c.exchange, 200, "application/json", "{\"succ\":true}");
        });
    }
}
