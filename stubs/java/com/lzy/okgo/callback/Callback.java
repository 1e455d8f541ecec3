/** Stand-in for OkGo's Callback (com.lzy.okgo.callback): turns a reply into T and is told, on the main looper, how the request ended. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
