/*
 * Keeps JMessage's users and messages as rows in the server's tables, where every user gets the
 * same fixed password and nickname and avatar start empty; unlike JMessage, which delivers new
 * messages to the logged-in client itself, nothing is pushed here: the app fetches them with
 * im/poll, which gives all of a user's sent and received messages with an id above "after".
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The IM service's stand-in (JMessage): users "hnh&lt;personId&gt;" made with the person, text and image messages,
 * each user's history. JSON in and out, "code" 0 = ok, as the JMessage stand-in in stubs/java expects.
 */
public class ImApi {
    /** The password the app logs in to IM with (compiled into the app; JMessageUtil). */
    static final String PASSWORD = System.getProperty("hnh.imPassword", "<jmessage-password>");

    /** Makes the IM user of a new person. */
    public static void createUser(Db db, String username) {
        if (user(db, username) != null) return;
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("password", PASSWORD);
        u.addProperty("nickname", "");
        u.addProperty("avatar", "");
        db.insert("imUser", u);
    }

    static JsonObject user(Db db, String username) {
        for (JsonObject u : db.find("imUser", u -> u.get("username").getAsString().equals(username))) return u;
        return null;
    }

    private static JsonObject pub(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"username", "nickname", "avatar"}) o.add(k, u.get(k));
        return o;
    }

    private static JsonObject reply(int code, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("desc", desc);
        return r;
    }

    private static void send(Server.Call c, JsonObject reply) throws java.io.IOException {
        Server.send(c.exchange, 200, "application/json", reply.toString());
    }

    static void register(Server s) {
        Db db = s.db;
        s.raw("im/login", c -> {
            JsonObject u = user(db, c.json.get("username").getAsString());
            if (u == null) {
                send(c, reply(801003, "用户不存在"));
            } else if (!u.get("password").getAsString().equals(c.json.get("password").getAsString())) {
                send(c, reply(801004, "密码错误"));
            } else {
                JsonObject r = reply(0, "Success");
                r.add("user", pub(u));
                send(c, r);
            }
        });
        s.raw("im/updateinfo", c -> {
            JsonObject u = user(db, c.json.get("username").getAsString());
            if (u == null) {
                send(c, reply(801003, "用户不存在"));
                return;
            }
            for (String k : new String[]{"nickname", "avatar"}) if (c.json.has(k)) u.add(k, c.json.get(k));
            JsonObject r = reply(0, "Success");
            r.add("user", pub(u));
            send(c, r);
        });
        s.raw("im/send", c -> {
            JsonObject from = user(db, c.json.get("from").getAsString());
            JsonObject to = user(db, c.json.get("to").getAsString());
            if (from == null || to == null) {
                send(c, reply(898002, "用户不存在"));
                return;
            }
            JsonObject m = new JsonObject();
            m.add("from", pub(from));
            m.add("to", pub(to));
            for (String k : new String[]{"type", "text", "url"}) if (c.json.has(k)) m.add(k, c.json.get(k));
            m.addProperty("time", s.now());
            db.insert("imMessage", m);
            JsonObject r = reply(0, "Success");
            r.add("message", m);
            send(c, r);
        });
        s.raw("im/poll", c -> {
            String name = c.param("username");
            long after = Long.parseLong(c.param("after"));
            JsonArray list = new JsonArray();
            for (JsonObject m : db.find("imMessage", m -> m.get("id").getAsLong() > after
                    && (name.equals(m.getAsJsonObject("from").get("username").getAsString())
                    || name.equals(m.getAsJsonObject("to").get("username").getAsString())))) {
                list.add(m);
            }
            JsonObject r = reply(0, "Success");
            r.add("messages", list);
            send(c, r);
        });
    }
}
