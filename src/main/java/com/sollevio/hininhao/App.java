/*
 * Holds process-wide state: onCreate stores the instance and application context in statics,
 * starts logging, toasts, RxTool, push and IM, then creates and registers the WeChat API that
 * getmApi returns. addActivity and removeActivity keep the list that finishAllActivity closes and
 * empties.
 */
package com.sollevio.hininhao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.sollevio.hininhao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局Context、当前Activity和微信API，并初始化推送、IM、Toast等工具
 */
public class App extends Application {
    public static Context context;
    //当前显示的Activity，由BaseActivity/BaseDataActivity设置
    public static Activity mActivity;

    /**
     * Null until onCreate runs, as is mApi, so getInstance and getmApi return null before then.
     */
    private static App instance;
    private static IWXAPI mApi;
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        com.hjq.toast.ToastUtils.init(this);
        RxTool.init(this);
        JPushInterface.init(this);
        JMessageClient.init(this);
        // Passing true asks the WeChat SDK to check the app signature; registerApp then registers
        // the same id.
        mApi = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.WEIXIN_APP_ID, true);
        mApi.registerApp(WXPayEntryActivity.WEIXIN_APP_ID);
    }

    public static App getInstance() {
        return instance;
    }

    public static IWXAPI getmApi() {
        return mApi;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    //关闭所有记录的Activity
    public void finishAllActivity() {
        for (Activity activity : activityList) {
            // Activities already finishing are skipped so finish() is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than during it, since removing from an ArrayList inside a
        // for-each throws ConcurrentModificationException.
        activityList.clear();
    }
}
