package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push service's stand-in (JPush): pushes queued for an alias ("hnh&lt;personId&gt;") until the JPush stand-in
 * in the app polls them (GET push/poll?alias=..): custom messages (kind "message") and notifications (kind
 * "notification"), each handed out once.
 */
public class PushApi {
    private static final Map<String, JsonArray> queues = new ConcurrentHashMap<>();

    /** A custom message to the person: content is the JSON text {tag, id, title, content, topic} the app reads. */
    public static void message(long personId, String title, JsonObject content) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", "message");
        item.addProperty("title", title);
        item.addProperty("content", content.toString());
        queue("hnh" + personId, item);
    }

    /** A notification to the person, with the extras {type, bizId, personId} the app routes by. */
    public static void notification(long personId, String title, String alert, JsonObject extras) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", "notification");
        item.addProperty("title", title);
        item.addProperty("alert", alert);
        item.add("extras", extras);
        queue("hnh" + personId, item);
    }

    private static void queue(String alias, JsonObject item) {
        JsonArray q = queues.computeIfAbsent(alias, a -> new JsonArray());
        synchronized (q) {
            q.add(item);
        }
    }

    static void register(Server s) {
        queues.clear();
        s.raw("push/poll", c -> {
            JsonArray q = queues.computeIfAbsent(c.param("alias"), a -> new JsonArray());
            String body;
            synchronized (q) {
                body = q.toString();
                while (q.size() > 0) q.remove(0);
            }
            Server.send(c.exchange, 200, "application/json", body);
        });
    }
}
