package standin.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay services' stand-in on the server side (Alipay, WeChat Pay): a payment is created for a kind of business
 * ("tip", "order") and answered with what the app hands to the pay SDK (data.ali.key, data.wx.{...}); when the pay
 * service tells the server that it was paid (POST pay/notify with the key, as the Alipay stand-in does when a test
 * has set it to paid), the payment is marked paid once and its kind's listener does the business.
 */
public class Payments {
    public interface Paid {
        void paid(Server s, JsonObject payment);
    }

    private static final Map<String, Paid> listeners = new HashMap<>();

    public static synchronized void on(String kind, Paid p) {
        listeners.put(kind, p);
    }

    /** Stores the payment and returns the reply's data: {ali:{key}} or {wx:{partnerid, prepayid, noncestr, timestamp, sign}}. */
    public static JsonObject create(Server s, String kind, long personId, String bizId, double amount, String payType, String attach) {
        JsonObject p = new JsonObject();
        p.addProperty("kind", kind);
        p.addProperty("personId", personId);
        p.addProperty("bizId", bizId);
        p.addProperty("amount", amount);
        p.addProperty("payType", payType);
        p.addProperty("attach", attach);
        p.addProperty("paid", false);
        s.db.insert("payment", p);
        String key = "payId=" + p.get("id").getAsLong() + "&subject=" + kind + "&total_amount=" + amount;
        p.addProperty("key", key);
        JsonObject data = new JsonObject();
        if ("wx".equals(payType)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", "wx" + p.get("id").getAsLong());
            wx.addProperty("noncestr", Long.toHexString(s.now()));
            wx.addProperty("timestamp", s.now() / 1000);
            wx.addProperty("sign", Integer.toHexString(key.hashCode()));
            data.add("wx", wx);
        } else {
            JsonObject ali = new JsonObject();
            ali.addProperty("key", key);
            data.add("ali", ali);
        }
        return data;
    }

    static void register(Server s) {
        s.raw("pay/notify", c -> {
            String key = c.param("key");
            JsonObject done = null;
            synchronized (s.db) {
                for (JsonObject p : s.db.find("payment", p -> p.get("key").getAsString().equals(key))) {
                    if (!p.get("paid").getAsBoolean()) {
                        p.addProperty("paid", true);
                        done = p;
                    }
                }
                if (done != null) {
                    Paid l;
                    synchronized (Payments.class) {
                        l = listeners.get(done.get("kind").getAsString());
                    }
                    if (l != null) l.paid(s, done);
                }
            }
            Server.send(c.exchange, done == null ? 404 : 200, "text/plain", done == null ? "unknown or paid" : "success");
        });
    }
}
