/**
 * Stand-in for Qiniu's UploadManager (com.qiniu.android.storage), which uploads to Qiniu's cloud: put() sends the
 * file on a worker thread as one multipart/form-data POST to {server}upload (system property hnh.server, default
 * NetUrl.HOST_IP) with the form fields token, key and file, then calls the handler on the main looper with the
 * HTTP status (OK for 200) and the reply body as JSON. A cancelled upload is not sent and ends with status -2.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.sollevio.hininhao.basic.NetUrl;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadManager {
    private final Configuration config;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config, int threads) {
        this.config = config;
        this.executor = Executors.newFixedThreadPool(threads);
    }

    /**
     * The options' params, mimeType and checkCrc are ignored here, and the file part always goes
     * as application/octet-stream, whereas Qiniu's UploadManager sends params as extra form fields
     * and uses the given mime type and CRC check.
     */
    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int status;
                String error = null;
                JSONObject reply = null;
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    status = -2;
                    error = "cancelled by user";
                } else {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(
                                System.getProperty("hnh.server", NetUrl.HOST_IP) + "upload").openConnection();
                        connection.setConnectTimeout(config.connectTimeout * 1000);
                        connection.setReadTimeout(config.responseTimeout * 1000);
                        String boundary = UUID.randomUUID().toString();
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(field(boundary, "token", null, token));
                            out.write(field(boundary, "key", null, key));
                            out.write(field(boundary, "file", file.getName(), null));
                            Files.copy(file.toPath(), out);
                            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                        }
                        status = connection.getResponseCode();
                        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                        String body = in == null ? "" : read(in);
                        if (status == 200) {
                            reply = new JSONObject(body);
                        } else {
                            error = body;
                        }
                        connection.disconnect();
                    } catch (Exception e) {
                        status = -1;
                        error = e.toString();
                    }
                }
                final ResponseInfo info = new ResponseInfo(status, error);
                final JSONObject response = reply;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is reported only once here, at 1.0 after a successful upload,
                        // while Qiniu's UploadManager reports it repeatedly as the file is sent.
                        if (info.isOK() && options != null && options.progressHandler != null) {
                            options.progressHandler.progress(key, 1.0);
                        }
                        handler.complete(key, info, response);
                    }
                });
            }
        });
    }

    private static byte[] field(String boundary, String name, String fileName, String value) {
        StringBuilder part = new StringBuilder("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (fileName != null) {
            part.append("; filename=\"").append(fileName).append("\"\r\nContent-Type: application/octet-stream");
        }
        part.append("\r\n\r\n");
        if (value != null) {
            part.append(value).append("\r\n");
        }
        return part.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
