/*
 * Network helper for code outside fragments: OKGOToolPost logs and sends a POST through OkGo, and
 * the callback passes each non-empty reply to the subclass's OnResultData under the request's
 * InterfaceName. Unlike BaseDataFragment, it shows no toast because it holds no activity, and it
 * logs failed requests. TAG stays empty unless a subclass sets it. The onMessageEvent subscriber
 * lets a subclass register with EventBus, though this class never registers itself.
 */
package com.sollevio.hininhao.basic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.tools.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDataTools {

    public String TAG = "";
    public Gson gson = new Gson();

    /**
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }


    /**
     * OkGo 网络请求封装工具类
     *
     * @param InterfaceName 接口名称
     * @param url           接口路径
     * @param params        参数
     */
    public void OKGOToolPost(final String InterfaceName, String url, HttpParams params) {
        LogUtil.e(TAG + InterfaceName + "接口", url);
        LogUtil.e(TAG + InterfaceName + "请求", JSON.toJSONString(params));
        // Tagged with this object, so OkGo's cancel-by-tag calls can target it.
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(initStringCallback(InterfaceName));
    }


    public abstract void OnResultData(String InterfaceName, String result);

    /**
     * StringCallback 回调方法
     *
     * @param InterfaceName 接口名称
     */
    public StringCallback initStringCallback(final String InterfaceName) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                // Null and empty bodies are only logged and never reach OnResultData.
                if (!TextUtils.isEmpty(res)) {
                    LogUtil.e(TAG + InterfaceName + "返回", res);
                    OnResultData(InterfaceName, res);
                } else {
                    LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super keeps StringCallback's default error handling before the whole response is
                // logged as JSON.
                super.onError(response);
                LogUtil.e(TAG + InterfaceName + "S:\n" + JSON.toJSONString(response));
            }
        };
    }

}
