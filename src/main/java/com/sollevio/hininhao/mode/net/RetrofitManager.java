/*
 * Builds one Retrofit client and its WebApi proxy for a base URL. It uses OkHttp with a 15-second
 * connect timeout and a 30-second read timeout, and Gson for bodies. getInstance reuses the
 * instance until the hnh.server property names a different URL, then builds a new one.
 */
package com.sollevio.hininhao.mode.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sollevio.hininhao.basic.NetUrl;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例。服务器地址取系统属性hnh.server，默认NetUrl.HOST_IP；
 * 每个请求都在请求头accessToken中带上保存的登录令牌。
 */
public class RetrofitManager {
    private static final String HEADER_ACCESS_TOKEN = "accessToken";

    private static RetrofitManager instance;
    private final String mBaseUrl;
    private final WebApi mWebApi;

    private RetrofitManager(String baseUrl) {
        mBaseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = SPUtil.getString("Access_Token");
                    if (!TextUtils.isEmpty(token)) {
                        builder.header(HEADER_ACCESS_TOKEN, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL whose path does not end in '/', so any hnh.server value must
        // end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                //回调统一回到主线程
                .callbackExecutor(mainHandler::post)
                .build();
        mWebApi = retrofit.create(WebApi.class);
    }

    //服务器地址改变时（如测试换了端口）重新创建
    public static synchronized RetrofitManager getInstance() {
        String baseUrl = System.getProperty("hnh.server", NetUrl.HOST_IP);
        if (instance == null || !instance.mBaseUrl.equals(baseUrl)) {
            instance = new RetrofitManager(baseUrl);
        }
        return instance;
    }

    public WebApi getWebApi() {
        return mWebApi;
    }
}
