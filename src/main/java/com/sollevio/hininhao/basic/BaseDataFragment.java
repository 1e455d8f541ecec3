/*
 * Base fragment that inflates a subclass-supplied layout, binds its views with ButterKnife,
 * registers with EventBus and caches the host activity before handing control to the subclass.
 * onCreateView runs these steps in a fixed order, then calls initSavedInstanceStateBundle and
 * initBaseView, so subclass setup can rely on bound views, mActivity and TAG. OKGOToolPost and
 * OKGOToolGet log and send a request through OkGo. Each request gets a callback from
 * initStringCallback that passes a non-empty reply body to the subclass's OnResultData under the
 * same InterfaceName, so one handler can tell replies apart by that name.
 */
package com.sollevio.hininhao.basic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDataFragment extends Fragment {

    /**
     * 布局文件设置（子类实现）
     *
     * @return layout
     */
    protected abstract int setLayoutView();

    /**
     * 基础视图控件（子类实现）
     *
     * @param baseView fragment的基本视图
     */
    protected abstract void initBaseView(View baseView);

    /**
     * 子类实现，返回子类自身的Class，用于生成TAG
     *
     * @return FragmentClass.this.getClass()
     */
    protected abstract Class getThisClass();

    /**
     * The inflated root view; it stays null until onCreateView runs.
     */
    public View layoutView;
    public FragmentActivity mActivity;
    /**
     * Log prefix, empty until onCreateView fills it, so log lines written before then carry no
     * class name.
     */
    public String TAG = "";
    public Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout id comes from the subclass through setLayoutView.
        layoutView = inflater.inflate(setLayoutView(), null);
        // Binding has to follow inflation because ButterKnife looks the views up inside
        // layoutView, and it has to come before initBaseView so the bound fields are already set.
        ButterKnife.bind(this, layoutView);
        // EventBus rejects a class with no @Subscribe method, so onMessageEvent below lets subclasses without
        // their own subscribers still register.
        EventBus.getDefault().register(this);
        // Stored here for startActivity and the empty-reply toast, so those only work once the
        // view has been created.
        mActivity = getActivity();
        // For a subclass whose getThisClass returns a class named HomeFragment, TAG becomes "TAG
        // HomeFragment ".
        TAG = "TAG " + getThisClass().getSimpleName() + " ";
        // Saved state is handled before initBaseView, so view setup can use anything restored
        // here.
        initSavedInstanceStateBundle(savedInstanceState);
        initBaseView(layoutView);
        return layoutView;
    }

    /**
     * 初始化储存bundle的信息（子类实现）
     *
     * @param savedInstanceState
     */
    public void initSavedInstanceStateBundle(Bundle savedInstanceState) {

    }


    /**
     * 注销eventbus
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; when the view is created again, EventBus
        // would throw on a second register for the same object without this.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    public void ReslData() {

    }

    /**
     * OkGo 网络请求封装工具类
     *
     * @param InterfaceName 接口名称
     * @param url           接口路径
     * @param params        参数
     */
    public void OKGOToolPost(final String InterfaceName, String url, HttpParams params) {
        // Logs the URL and then the parameters serialized with fastjson, both under the TAG and
        // InterfaceName prefix.
        LogUtil.e(TAG + InterfaceName + "接口", url);
        LogUtil.e(TAG + InterfaceName + "请求", JSON.toJSONString(params));
        // tag(this) files the request under this fragment, so OkGo's cancel-by-tag calls can
        // target it.
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(initStringCallback(InterfaceName));
    }

    /**
     * OkGo 网络请求封装工具类
     *
     * @param InterfaceName 接口名称
     * @param url           接口路径
     */
    public void OKGOToolGet(final String InterfaceName, String url) {
        LogUtil.e(TAG + InterfaceName + "接口", url);
        LogUtil.e(TAG + InterfaceName + "请求", url);
        // A GET sends no separate parameters, so any query has to be part of url already.
        OkGo.<String>get(url)
                .tag(this)
                .execute(initStringCallback(InterfaceName));
    }

    public void startActivity(Class className) {
        // Relies on mActivity, so it works only after onCreateView.
        Intent i = new Intent(mActivity, className);
        startActivity(i);
    }

    public void startActivity(Class className, Bundle bundle) {
        Intent i = new Intent(mActivity, className);
        i.putExtras(bundle);
        startActivity(i);
    }


    /**
     * Receives the raw reply string; parsing it, for example with the gson field, is up to the
     * subclass.
     */
    public abstract void OnResultData(String InterfaceName, String result);

    /**
     * StringCallback 回调方法
     *
     * @param InterfaceName 接口名称
     */
    public StringCallback initStringCallback(final String InterfaceName) {
        // Only onSuccess is overridden, so failed requests get StringCallback's default handling
        // and never reach OnResultData.
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                // TextUtils.isEmpty is true for both null and "", so neither reaches OnResultData.
                if (!TextUtils.isEmpty(res)) {
                    LogUtil.e(TAG + InterfaceName + "返回", res);
                    Gson gson = new Gson();
                    OnResultData(InterfaceName, res);
                } else {
                    // Shows the interface name plus a notice on screen, using the cached activity
                    // as context.
                    ToastUtils.showShort(mActivity, InterfaceName + "服务器数据为空");
                    LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                }
            }
        };
    }

}
