/*
 * Base Retrofit callback that decides success from both the HTTP status and the body's own succ
 * flag. A 200 body is turned into fastjson text and read back with Gson as a BaseBean, then routed
 * to onSuccess or onRefused. A 401 starts a token refresh with the saved tokens. The refresh
 * either stores new tokens or opens the login screen. Other failing statuses are wrapped and sent
 * through onFailure, which logs the error and maps its type to a toast.
 */
package com.sollevio.hininhao.mode.net;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.view.RxToast;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.RefreshTokenBean;
import com.sollevio.hininhao.mode.tool.ResUtils;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.activity.LoginActivity;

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
 * 进行了网络请求状态验证
 */

public abstract class BaseRetrofitCallback<T> implements Callback<T> {

    /**
     * Only this exact code counts as success, so a 2xx response such as 204 falls into the else
     * branch and reaches no callback.
     */
    private static final int HTTP_RESPONSE_CODE = 200;

    // 请求成功
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // 请求成功
        if (response.isSuccessful() && response.code() == HTTP_RESPONSE_CODE) {
            LogUtil.e(response.body().getClass().getSimpleName() + "的访问成功", JSON.toJSONString(response.body()));
            Gson gson = new Gson();
            // Converting the body of any type T to text and back into BaseBean lets the shared
            // succ and msg fields be read without knowing T.
            BaseBean baseBean = gson.fromJson(JSON.toJSONString(response.body()), BaseBean.class);

            // 业务失败时提示服务端返回的信息
            if (!baseBean.isSucc()) {
                // When succ is false the server message is shown as a toast and the subclass gets
                // onRefused, not onSuccess.
                ToastUtils.showShort(baseBean.getMsg());
                onRefused(call, response.body());
                // Returning here keeps a refused response from also reaching onSuccess.
                return;
            }

            // 回调到app完成具体请求业务
            onSuccess(call, response.body());
        } else {
            LogUtil.e("访问失败", response.code() + "");
            // On 401 only a refresh is sent: the failed call is not repeated, and this callback's
            // onSuccess, onRefused and onFailure are not called.
            if (response.code() == 401) {
                LogUtil.e("刷新token");
                // The refresh uses BaseTokenRetrofitCallback, which ignores every non-200 status,
                // so a 401 from the refresh request cannot start another refresh.
                RetrofitManager.getInstance().getWebApi().refreshToken(SPUtil.getString("Access_Token"), SPUtil.getString("Refresh_Token")).enqueue(new BaseTokenRetrofitCallback<RefreshTokenBean>() {
                    @Override
                    protected void onSuccess(Call<RefreshTokenBean> call, RefreshTokenBean response) {
                        if (response.isSucc()) {
                            RefreshTokenBean.DataBean data = response.getData();
                            // Both tokens are overwritten under the same keys they were read from
                            // above, so the next refresh sends the new pair.
                            SPUtil.put("Access_Token", data.getAccessToken());
                            SPUtil.put("Refresh_Token", data.getRefreshToken());
                        } else {
                            LogUtil.e("刷新过期");
                            //刷新token过期
                            Intent i = new Intent(App.mActivity, LoginActivity.class);
                            // With CLEAR_TOP plus SINGLE_TOP, an existing LoginActivity in the
                            // task has the activities above it cleared and is reused instead of
                            // being recreated.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            App.mActivity.startActivity(i);
                            // The activity held in App.mActivity is closed after the login screen
                            // is started.
                            App.mActivity.finish();
                        }
                    }
                });
            } else if (!response.isSuccessful()) {
                // Wrapping the response as HttpException makes exception() classify it as
                // BAD_NETWORK; for example, a 500 shows the bad_network toast.
                onFailure(call, new HttpException(response));
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable e) {
        Logger.e(call.request().url().toString() + "\n" + e.getMessage() + "\n" + e.getLocalizedMessage() + "\n");
        exception(e);
    }

    /**
     * Checks run in order and the first match wins; SocketTimeoutException is a subclass of
     * InterruptedIOException and so maps to CONNECT_TIMEOUT.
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
     * Called only for status 200 whose BaseBean has succ true, with the unconverted body.
     */
    protected abstract void onSuccess(Call<T> call, T response);

    /**
     * Called for HTTP 200 whose BaseBean has succ false, after its message is shown. Does nothing
     * unless a caller has something to undo, such as a loading dialog.
     */
    protected void onRefused(Call<T> call, T response) {
    }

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

        // UNKNOWN_ERROR has no case and falls to default, so it shows no toast.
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
