/*
 * Base AlertDialog with a transparent, padding-free window; onCreate inflates the subclass layout,
 * binds views and calls initBaseView. It is subscribed to EventBus only while attached to a
 * window, registering on attach and unregistering on detach. OkGo GET and POST helpers pass
 * non-empty response bodies to OnResultData with the caller's interface name. Empty bodies and
 * processing exceptions show a toast through mContext.
 */
package com.sollevio.hininhao.basic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDataDialog2 extends AlertDialog {
    /**
     * Null until onCreate sets it from setActivity(). The constructor argument is not stored here,
     * and the callback toasts use this field.
     */
    public Context mContext;
    public Gson gson=new Gson();
    public String TAG="";
    protected abstract void initBaseView();
    protected abstract Class getThisClass();
    protected abstract int setLayoutView();
    protected abstract Context setActivity();
    public BaseDataDialog2(Context context) {
        super(context);
        final Window window = super.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // A regular application window type, attached to the hosting activity's window.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        // Changes the width on the window's own attributes object; the height is left as it is.
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before ButterKnife.bind so the views exist to bind.
        setContentView(setLayoutView());
        mContext= setActivity();
        // For a subclass named PayDialog this gives "TAG PayDialog ".
        TAG="TAG "+getThisClass().getSimpleName()+" ";
        ButterKnife.bind(this);
        initBaseView();
    }

    @Override
    public void onAttachedToWindow() {
        // Registration happens only here, not in onCreate as in BaseDataDialog.
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow. onMessageEvent gives EventBus the @Subscribe
        // method it requires.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the subscription on dismissal; the next show registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus执行主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){

    }


    /************************************************OKGO公共类*************************************************************/
    /**
     * 请求接口方式
     */
    public void OKGOToolPost(String InterfaceName,
                             String url, HttpParams params){
        LogUtil.e(TAG+InterfaceName+"接口",url);
        LogUtil.e(TAG+InterfaceName+"请求",JSON.toJSONString(params));
        // Tagged with this dialog. Only success is handled, so failures never reach OnResultData.
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(initStringCallback(InterfaceName));
    }

    /**
     * 请求接口方式
     */
    public void OKGOToolGet(String InterfaceName,String url){
        LogUtil.e(TAG+InterfaceName+"接口",url);
        LogUtil.e(TAG+InterfaceName+"请求",url);
        // A GET has no separate params, so the URL is logged under both labels.
        OkGo.<String>get(url)
                .tag(this)
                .execute(initStringCallback(InterfaceName));
    }

    /**
     * 初始化StringCallback
     */
    public StringCallback initStringCallback(
            final String InterfaceName){
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    //获取返回json
                    String res=response.body();
                    // A null or empty body shows a toast with the interface name and skips
                    // OnResultData.
                    if(TextUtils.isEmpty(res)==false){
                        LogUtil.e(TAG+InterfaceName+"返回",res);
                        OnResultData(InterfaceName,res);
                    }else{
                        ToastUtils.showShort(mContext,InterfaceName+"服务器数据为空");
                        LogUtil.e(TAG+InterfaceName+"服务器数据为空");
                    }
                } catch (Exception e) {
                    // Also catches exceptions raised inside OnResultData and reports them by toast
                    // and log.
                    ToastUtils.showShort(mContext,InterfaceName+"前端数据处理异常");
                    LogUtil.e(TAG+"报错捕获日志",Log.getStackTraceString(e));
                }
            }
        };
    }
    /**
     * OKGo回调
     */
    public abstract void OnResultData(String InterfaceName,
                                      String res);
}
