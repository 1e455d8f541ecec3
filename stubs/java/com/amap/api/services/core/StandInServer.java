/**
 * Part of the stand-in for AMap search (com.amap.api.services), not an AMap class: asks the backend stand-in server
 * (system property hnh.server, default NetUrl.HOST_IP) on a worker thread and hands the JSON reply to the main looper
 * with AMap's result code: 1000 for success, 1804 (network error) with no body for any failure.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.sollevio.hininhao.basic.NetUrl;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class StandInServer {
    public interface Reply {
        void deliver(JSONObject body, int rCode);
    }

    public static void get(final String pathAndQuery, final Reply reply) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject body = null;
                try {
                    URL url = new URL(System.getProperty("hnh.server", NetUrl.HOST_IP) + pathAndQuery);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    if (connection.getResponseCode() == 200) {
                        try (InputStream in = connection.getInputStream()) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buffer = new byte[4096];
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                            }
                            body = new JSONObject(out.toString("UTF-8"));
                        }
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    body = null;
                }
                final JSONObject result = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reply.deliver(result, result != null ? 1000 : 1804);
                    }
                });
            }
        }).start();
    }

    public static String encode(Object value) {
        try {
            return URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
