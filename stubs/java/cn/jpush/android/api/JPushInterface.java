package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.sollevio.hininhao.basic.NetUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;

/**
 * Stand-in for JPush (cn.jpush.android), whose push service can't be had here. The registration id is made once per
 * install and kept in the SharedPreferences file "jpush_stand_in". From init() on, while an alias is set, a worker
 * thread asks the backend stand-in server every 3 s ({server} = System.getProperty("hnh.server", NetUrl.HOST_IP)):
 * <pre>
 * GET {server}push/poll?alias=hnh12&rid=&lt;registration id&gt;  -> [item...]  (the pushes queued for that alias or id,
 *     each handed out once)
 * item = {"kind":"message","title":"...","content":"...","extras":{...}}
 *      | {"kind":"notification","title":"...","alert":"...","extras":{...}}
 * </pre>
 * and sends each item to the app's package as JPush does: ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE / EXTRA_TITLE /
 * EXTRA_EXTRA, or ACTION_NOTIFICATION_RECEIVED with EXTRA_NOTIFICATION_TITLE / EXTRA_ALERT / EXTRA_EXTRA /
 * EXTRA_NOTIFICATION_ID (category: the package name). No server: it quietly asks again later.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static volatile Context context;
    private static Thread poller;
    private static int notificationId;

    public static void init(Context c) {
        context = c.getApplicationContext();
        if (poller == null) {
            poller = new Thread(() -> {
                while (true) {
                    try {
                        Thread.sleep(3000);
                        String alias = prefs(context).getString("alias", null);
                        if (alias != null) {
                            deliver(poll("push/poll?alias=" + URLEncoder.encode(alias, "UTF-8") + "&rid=" + getRegistrationID(context)));
                        }
                    } catch (Exception e) {
                        // no server for now: ask again next round
                    }
                }
            }, "jpush-poll");
            poller.setDaemon(true);
            poller.start();
        }
    }

    public static void setDebugMode(boolean debug) {
    }

    public static String getRegistrationID(Context c) {
        SharedPreferences prefs = prefs(c);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = Long.toHexString(new SecureRandom().nextLong() | Long.MIN_VALUE);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setAlias(Context c, int sequence, String alias) {
        prefs(c).edit().putString("alias", alias).apply();
    }

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    private static JSONArray poll(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hnh.server", NetUrl.HOST_IP) + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new JSONArray(new String(out.toByteArray(), "UTF-8"));
    }

    private static void deliver(final JSONArray items) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                Intent intent;
                if ("message".equals(item.optString("kind"))) {
                    intent = new Intent(ACTION_MESSAGE_RECEIVED)
                            .putExtra(EXTRA_MESSAGE, item.optString("content"))
                            .putExtra(EXTRA_TITLE, item.optString("title"));
                } else {
                    intent = new Intent(ACTION_NOTIFICATION_RECEIVED)
                            .putExtra(EXTRA_NOTIFICATION_TITLE, item.optString("title"))
                            .putExtra(EXTRA_ALERT, item.optString("alert"))
                            .putExtra(EXTRA_NOTIFICATION_ID, ++notificationId);
                }
                intent.putExtra(EXTRA_EXTRA, item.optString("extras", "{}"))
                        .setPackage(context.getPackageName())
                        .addCategory(context.getPackageName());
                context.sendBroadcast(intent);
            }
        });
    }
}
