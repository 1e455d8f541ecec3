/*
 * Downloads one URL on OkHttp's background threads into a directory under external storage and
 * reports through an OnDownloadListener. get() hands out one lazily created instance, so every
 * download shares its OkHttpClient. download returns at once; the listener then gets either
 * onDownloadFailed, or zero or more onDownloading calls followed by onDownloadSuccess with the
 * file's absolute path, all on OkHttp's threads.
 */
package com.sollevio.hininhao.tools;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载到外部存储的指定目录，回调在下载线程中
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url     下载地址
     * @param saveDir 外部存储下的目录，如"/school"
     */
    public void download(String url, String saveDir, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // Closing releases the connection; code() is still readable afterwards and
                    // gives a message such as "HTTP 404".
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                dir.mkdirs();
                // The file name is everything after the last slash, so a URL ending in
                // ".../files/app.apk" is saved as saveDir/app.apk, replacing any file of that
                // name.
                File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
                byte[] buf = new byte[2048];
                try (InputStream is = response.body().byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    long total = response.body().contentLength();
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the server sends no length, and progress then
                        // stays 0; otherwise, for example, 1024 of 4096 bytes gives 25.
                        listener.onDownloading(total > 0 ? (int) (sum * 100 / total) : 0, sum, total);
                    }
                    fos.flush();
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    public interface OnDownloadListener {
        //下载成功，返回文件路径
        void onDownloadSuccess(String path);

        //下载进度
        void onDownloading(int progress, long sum, long total);

        //下载失败
        void onDownloadFailed(Exception e);
    }
}
