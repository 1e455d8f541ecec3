/*
 * Base full-screen dialog for an activity. Its constructor sets up a transparent, padding-free
 * window, and onCreate inflates the subclass layout, binds views and calls initBaseView. It holds
 * an EventBus registration only while shown: registered in onCreate or on attach, unregistered on
 * detach. Subclasses get OkGo GET and POST helpers whose non-empty response bodies reach
 * OnResultData with the caller's interface name; empty bodies and processing exceptions raise a
 * toast.
 */
package com.sollevio.hininhao.basic;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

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

public abstract class BaseDataDialog extends Dialog {
    /**
     * Set from the constructor argument, then replaced by setActivity() in onCreate; used as the
     * toast context.
     */
    public FragmentActivity mActivity;
    public Gson gson = new Gson();
    public String TAG = "";

    protected abstract void initBaseView();

    protected abstract Class getThisClass();

    protected abstract int setLayoutView();

    protected abstract FragmentActivity setActivity();

    public BaseDataDialog(FragmentActivity context) {
        super(context);
        mActivity = context;
        // Window settings are applied before any content exists, so they hold from the first show.
        final Window window = super.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        // FLAG_FULLSCREEN hides the status bar while the dialog is up.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        // Replaces the MATCH_PARENT height set above with the height getDefaultDisplay reports;
        // the width stays MATCH_PARENT.
        lp.height = d.getHeight(); // 设置高度
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Touches outside do not dismiss; back still can, since the dialog stays cancelable.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutView());
        // Runs after setContentView, so mActivity still holds the constructor value during
        // inflation.
        mActivity = setActivity();
        // For a subclass named ShareDialog this gives "TAG ShareDialog ", the log prefix.
        TAG = "TAG " + getThisClass().getSimpleName() + " ";
        // Registration happens in onCreate and again in onAttachedToWindow on later shows;
        // unregistration happens in onDetachedFromWindow.
        EventBus.getDefault().register(this);
        // Bound after setContentView so the views exist; initBaseView follows and can use them.
        ButterKnife.bind(this);
        initBaseView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber registers twice. This check matters on first
        // show, when onCreate has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each dismissal drops the subscription; the next show registers again in
        // onAttachedToWindow.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus执行主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

    }


    /************************************************OKGO公共类*************************************************************/
    /**
     * 请求接口方式
     */
    public void OKGOToolPost(String InterfaceName,
                             String url, HttpParams params) {
        LogUtil.e(TAG + InterfaceName + "接口", url);
        LogUtil.e(TAG + InterfaceName + "请求", JSON.toJSONString(params));
        // Tagged with this dialog. Only onSuccess is overridden, so a failed request never reaches
        // OnResultData.
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(initStringCallback(InterfaceName));
    }

    /**
     * 请求接口方式
     */
    public void OKGOToolGet(String InterfaceName, String url) {
        LogUtil.e(TAG + InterfaceName + "接口", url);
        LogUtil.e(TAG + InterfaceName + "请求", url);
        // A GET carries no separate params, so the URL is logged under both labels.
        OkGo.<String>get(url)
                .tag(this)
                .execute(initStringCallback(InterfaceName));
    }

    /**
     * 初始化StringCallback
     */
    public StringCallback initStringCallback(
            final String InterfaceName) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    //获取返回json
                    String res = response.body();
                    // A null or empty body shows a toast naming the interface and skips
                    // OnResultData.
                    if (TextUtils.isEmpty(res) == false) {
                        LogUtil.e(TAG + InterfaceName + "返回", res);
                        OnResultData(InterfaceName, res);
                    } else {
                        ToastUtils.showShort(mActivity, InterfaceName + "服务器数据为空");
                        LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the subclass's OnResultData also end here, with a toast
                    // naming the interface.
                    ToastUtils.showShort(mActivity, InterfaceName + "前端数据处理异常");
                    LogUtil.e(TAG + "报错捕获日志", Log.getStackTraceString(e));
                }
            }
        };
    }

    /**
     * OKGo回调
     */
    public abstract void OnResultData(String InterfaceName, String res);

    /************************************************功能分割线*************************************************************/

}
