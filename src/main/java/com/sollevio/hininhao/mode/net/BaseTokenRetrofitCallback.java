/*
 * Minimal Retrofit callback used for the token refresh request. A status 200 response is handed to
 * onSuccess as is, with no BaseBean check, so the subclass reads succ itself. Every other status,
 * 401 included, is dropped without any callback, which keeps a failed refresh from starting
 * another. Transport failures are logged and mapped by exception type to a toast.
 */
package com.sollevio.hininhao.mode.net;

import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.view.RxToast;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.ResUtils;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 特意写的刷新token
 */
public abstract class BaseTokenRetrofitCallback<T> implements Callback<T> {

    private static final int HTTP_RESPONSE_CODE = 200;

    // 请求成功
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // 请求成功
        if (response.isSuccessful() && response.code() == HTTP_RESPONSE_CODE) {
            // 回调到app完成具体请求业务
            onSuccess(call, response.body());
        }
    }

    /**
     * Only transport-level failures reported by Retrofit arrive here; non-200 responses are never
     * forwarded.
     */
    @Override
    public void onFailure(Call<T> call, Throwable e) {
        Logger.e(call.request().url().toString() + "\n" + e.getMessage() + "\n" + e.getLocalizedMessage() + "\n");
        exception(e);
    }

    /**
     * The first matching check wins; HttpException maps to BAD_NETWORK, and IllegalStateException
     * to PARSE_ERROR like the JSON and parse exceptions.
     */
    private static void exception(Throwable e) {
        if (e instanceof HttpException) {     //   HTTP错误
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //   连接错误
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {  //  连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onException(ExceptionReason.PARSE_ERROR);
        } else if (e instanceof IllegalStateException) {
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    /**
     * Receives the raw body of a 200 response, which may still carry succ false.
     */
    protected abstract void onSuccess(Call<T> call, T response);

    /**
     * 未知错误
     * 解析错误  -- 服务器返回数据
     * 网络错误  -- 网络中断
     * 协议错误　-- 404  500 等
     */
    enum ExceptionReason {
        UNKNOWN_ERROR,
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT
    }

    /**
     * 统一异常处理
     */
    private static void onException(ExceptionReason reason) {

        // Unknown errors reach default and produce no toast.
        switch (reason) {
            case CONNECT_ERROR:
                RxToast.showToast(ResUtils.getString(R.string.connect_error));
                break;
            case CONNECT_TIMEOUT:
                RxToast.showToast(ResUtils.getString(R.string.connect_timeout));
                break;
            case BAD_NETWORK:
                RxToast.showToast(ResUtils.getString(R.string.bad_network));
                break;
            case PARSE_ERROR:
                RxToast.showToast(ResUtils.getString(R.string.parse_error));
                break;
            default:
                break;

        }
    }
}
