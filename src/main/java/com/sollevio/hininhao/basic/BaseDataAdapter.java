/*
 * Base list adapter over BaseQuickAdapter that forwards row binding to convertData and lets row
 * code send OkGo POST requests whose results come back to that row. Each request captures the view
 * holder, and optionally the item, in its callback, so OnResultData and OnResultError receive them
 * along with the interface name. Non-empty bodies go to OnResultData; empty bodies and exceptions
 * raise a toast, and HTTP errors call OnResultError. Only the three-argument OnResultData is
 * abstract, and the item-carrying variants do nothing unless overridden.
 */
package com.sollevio.hininhao.basic;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;

import java.util.List;

public abstract class BaseDataAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public Gson gson = new Gson();
    /**
     * Filled in on the first convert call, not at construction, so it is empty until a row binds.
     */
    public String TAG = "";

    /**
     * A one-method callback that hands a single string to a listener.
     */
    public interface AdapterResData {
        public void adapterResData(String str);
    }

    /**
     * The raw List goes straight to BaseQuickAdapter as the backing data.
     */
    public BaseDataAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected abstract Class getThisClass();

    /**
     * Replaces the whole backing list, then redraws every row.
     */
    public void onDataNoChanger(List<T> data) {
        setNewData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(K helper, T item) {
        // Rebuilt on every row bind; for a subclass named ItemAdapter it is "TAG ItemAdapter ".
        TAG = "TAG " + getThisClass().getSimpleName() + " ";
        convertData(helper, item);
    }

    /**
     * Row binding hook; the holder arrives typed as BaseViewHolder, not K.
     */
    protected abstract void convertData(BaseViewHolder helper, T item);

    /*****************************************重点分割线**************************************************/
    /**
     * 请求接口方式
     */
    public void OKGOToolPost(String InterfaceName,
                             String url,
                             HttpParams params,
                             final BaseViewHolder helper) {
        // Logs params with toString rather than fastjson.
        LogUtil.e(TAG + InterfaceName + "请求", params.toString());
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(initStringCallback(InterfaceName, helper));
    }

    /**
     * 请求接口方式
     */
    public void OKGOToolPost(String InterfaceName,
                             String url,
                             HttpParams params,
                             final BaseViewHolder helper, final T data) {
        LogUtil.e(TAG + InterfaceName + "请求", params.toString());
        // The item is captured along with the holder, so the result and error callbacks know which
        // row's data the request was for.
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(initStringCallback(InterfaceName, helper, data));
    }

    /**
     * 初始化StringCallback
     */
    public StringCallback initStringCallback(
            final String InterfaceName,
            final BaseViewHolder helper) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String res = response.body();
                    // An empty or null body shows a toast and skips OnResultData.
                    if (TextUtils.isEmpty(res) == false) {
                        LogUtil.e(TAG + InterfaceName + "返回", res);
                        OnResultData(InterfaceName, helper, res);
                    } else {
                        ToastUtils.showShort(mContext, "服务器数据为空");
                        LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                    }
                } catch (Exception e) {
                    // Exceptions from OnResultData land here too and show a toast as well as the
                    // log.
                    ToastUtils.showShort(mContext, "数据IO异常");
                    LogUtil.e(TAG + "报错捕获日志", Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Runs the library's default onError first, then the hook, which is empty unless
                // overridden.
                super.onError(response);
                OnResultError(InterfaceName);
            }
        };
    }

    /**
     * 初始化StringCallback
     */
    public StringCallback initStringCallback(
            final String InterfaceName,
            final BaseViewHolder helper,
            final T data) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String res = response.body();
                    if (TextUtils.isEmpty(res) == false) {
                        LogUtil.e(TAG + InterfaceName + "返回", res);
                        // Goes to the four-argument OnResultData, which does nothing unless a
                        // subclass overrides it.
                        OnResultData(InterfaceName, helper, res, data);
                    } else {
                        ToastUtils.showShort(mContext, "服务器数据为空");
                        LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(mContext, "数据IO异常");
                    LogUtil.e(TAG + "报错捕获日志", Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Passes the item so an override can tell which row's request failed.
                OnResultError(InterfaceName, data);
            }
        };
    }

    /**
     * OKGo回调 错误回调
     */
    public void OnResultError(String InterfaceName) {

    }

    /**
     * OKGo回调 错误回调
     */
    public void OnResultError(String InterfaceName, T data) {

    }

    /**
     * OKGo回调
     */
    public abstract void OnResultData(String InterfaceName,
                                      BaseViewHolder helper, String res);

    /**
     * OKGo回调
     */
    public void OnResultData(String InterfaceName,
                             BaseViewHolder helper, String res, T data) {

    }

}
