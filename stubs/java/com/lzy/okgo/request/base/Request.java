/**
 * Stand-in for OkGo's Request (com.lzy.okgo.request.base): sends one request over OkHttp and calls the callback on
 * the main looper: onSuccess for an HTTP 2xx reply, onError for any other reply or a failure.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder build();

    /**
     * Only onSuccess or onError is called here, on the main looper; OkGo also calls the callback's
     * onStart before sending and onFinish after either outcome.
     */
    public void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkGo.client.newCall(build().tag(tag).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response reply = response) {
                    if (reply.isSuccessful()) {
                        deliver(callback.convertResponse(reply), null);
                    } else {
                        deliver(null, new IOException("HTTP " + reply.code()));
                    }
                } catch (Throwable e) {
                    deliver(null, e);
                }
            }

            private void deliver(final T body, final Throwable exception) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (exception == null) {
                            callback.onSuccess(new Response<>(body, null));
                        } else {
                            callback.onError(new Response<T>(null, exception));
                        }
                    }
                });
            }
        });
    }
}
