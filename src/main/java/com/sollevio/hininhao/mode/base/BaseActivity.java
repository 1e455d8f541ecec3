/*
 * Base for the app's activities. onCreate sets up the window and status bar, inflates getLayoutId,
 * registers with EventBus and binds ButterKnife, then calls initView and initData in that order.
 * Lifecycle overrides keep App.mActivity on the resumed activity and pause and resume
 * GSYVideoManager. On destroy they close the loading dialog, release videos, unregister from
 * EventBus and drop the activity from ActivityStackManager. The rest are shared helpers: a lazily
 * built loading dialog, bar and keyboard hiding, logged OkGo requests, toasts, and navigation with
 * slide animations.
 */
package com.sollevio.hininhao.mode.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.BuildConfig;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.mode.helper.ActivityStackManager;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.AndroidWorkaround;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.dialog.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends SuperActivity {
    /**
     * mContext and mActivity both point at this activity but are set only after super.onCreate
     * returns, so anything that runs earlier sees null.
     */
    public BaseActivity mContext;
    public BaseActivity mActivity;
    /**
     * Prefix for every OkGo log tag; it stays empty unless a subclass sets it.
     */
    public String TAG = "";

    public Gson gson = new Gson();
    private LoadingDialog mLoadingDialog;
    private long firstTime = 0;

    /**
     * Reset to 0 on each onCreate.
     */
    public int finishType = 0 ;


    /**
     * Returns 0; this class sets its content from getLayoutId instead.
     */
    @Override
    protected int getLayoutId1() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Each flag is added and then cleared at once, so both end up off, and the only lasting
        // change is the light status bar setting below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Asks for dark status bar icons and replaces any other system UI visibility flags on the
        // decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Passes null instead of savedInstanceState, so the framework restores no saved view or
        // fragment state when the activity is recreated.
        super.onCreate(null);
        mContext = this;
        mActivity = this;
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            //设备有虚拟导航栏时适配内容布局
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        setStatusBar();
        // Subclasses must return a real layout resource, because ButterKnife binding and initView
        // both work on this content.
        setContentView(getLayoutId());
        // EventBus refuses to register a class without any @Subscribe method. The empty onMessageEvent
        // handler below satisfies that for every subclass.
        EventBus.getDefault().register(this);

        //注册黄油刀
        ButterKnife.bind(this);
        finishType = 0;


        // initView runs before initData, and both run after views are bound.
        initView();
        initData();



    }

    //初始化View
    public void initView() {
    }

    //初始化Data
    public void initData() {
    }

    @Override
    public void initView1() {
    }

    @Override
    public void initData1() {

    }

    /**
     * 显示加载框
     */
    protected void showLoading() {
        // Built on first use and reused for every later call.
        if (mLoadingDialog == null){
            mLoadingDialog = getLoadingDialog();
        }
        // Skips show when the dialog is already visible, so repeated calls leave one dialog up.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (mLoadingDialog != null ) {
            if (mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
            }
        }
    }

    private LoadingDialog getLoadingDialog() {
        LoadingDialog alertDialog = new LoadingDialog(this);
        // A new ColorDrawable has colour 0, fully transparent, which drops the dialog's default
        // window background.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;

    }


    //返回布局ID
    protected abstract int getLayoutId();


    //获取Retrofit网络请求实体类
    public RetrofitManager retrofit() {
        return RetrofitManager.getInstance();
    }


    /**
     * 隐藏虚拟按键，并且全屏
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            // Hides the navigation and status bars and lays content out behind them; IMMERSIVE
            // keeps them hidden until the user swipes from an edge.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    protected void hideBottomUIMenu2() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // API 12 to 18: hide navigation and go fullscreen through the decor view.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            Window _window = getWindow();
            WindowManager.LayoutParams params = _window.getAttributes();
            // API 19 and up: the flags go through the window attributes, and only navigation is
            // hidden, not the status bar.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            _window.setAttributes(params);
        }
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        //设置状态栏颜色   状态栏沉浸
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);

        //设置状态栏全透明
        StatusBarUtil.setTranslucent(this,0);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Static field holding the most recently resumed activity; each resume overwrites it.
        App.mActivity = this;
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closing a still-visible dialog here avoids a leaked-window error as the activity goes
        // away.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Releases every player, not just the ones this activity started.
        GSYVideoManager.releaseAllVideos();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        //把当前类移除List集合
        ActivityStackManager.getInstance().onDestroyed(this);

    }

    @Override
    public void onBackPressed() {

        // While a video is fullscreen, back only leaves fullscreen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void closeKeyboard() {
        // 关闭软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null when no decor exists yet, and then nothing is done.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘   统一调用这个方法
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // 拿到InputMethodManager
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing happens.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param context
     * @param viewList //一个集合  View 或者 EDit 都行
     */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        // A null list is ignored, and an empty list makes the loop do nothing.
        if (viewList == null) {
            return;
        }
        // 拿到InputMethodManager 开启隐藏键盘
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (
                View view : viewList
                ) {
            //隐藏键盘
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }


    }

    /**
     * Subclasses override this to receive MessageEvent on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

    }


    /**
     * OKGO封装接口 Post
     * @param InterfaceName 接口名
     * @param url           请求路径
     * @param params        参数
     */
    public void OKGOToolPost(String InterfaceName, String url, HttpParams params) {
        //请求内容
        LogUtil.e(TAG + InterfaceName + "接口", url);
        // Params are logged as fastjson JSON before sending. The request is tagged with this
        // activity, so OkGo can cancel it by that tag.
        LogUtil.e(TAG + InterfaceName + "请求", JSON.toJSONString(params));

        ((PostRequest) ((PostRequest) OkGo.post(url).tag(this)).params(params)).execute(initStringCallback(InterfaceName));
    }

    /**
     * OKGO封装接口 Get
     * @param InterfaceName 接口名
     * @param url           路径 get直接连入url
     */
    public void OKGOToolGet(String InterfaceName, String url) {
        //请求内容

        LogUtil.e(TAG + InterfaceName + "接口", url);
        // GET parameters live in the url, so the url is logged as both the endpoint and the
        // request.
        LogUtil.e(TAG + InterfaceName + "请求", url);

        ((GetRequest) OkGo.get(url).tag(this)).execute(initStringCallback(InterfaceName));
    }


    /**
     * The callback only logs the body under TAG plus InterfaceName, and an empty or null body
     * shows a toast instead. Any exception inside is caught and its stack trace is logged.
     */
    public StringCallback initStringCallback(String InterfaceName) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String res = response.body();
                    if (!TextUtils.isEmpty(res)) {
                        LogUtil.e(TAG + InterfaceName + "返回", res);
                    }else {
                        ToastUtils.showShort(mActivity,InterfaceName +"服务器数据为空");
                        LogUtil.e(TAG + InterfaceName +"服务器数据为空");
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG + "报错捕获日志", Log.getStackTraceString(e));


                }
            }

        };
    }

    /**
     * 跳转
     *
     * @param className
     */
    @Override
    public void startActivity(Class className) {
        // Builds the intent from mActivity, which is null until onCreate has run.
        Intent i = new Intent(mActivity, className);
        startActivity(i);
    }

    public void startActivity(Class className, Bundle bundle) {
        Intent i = new Intent(mActivity, className);
        i.putExtras(bundle);
        startActivity(i);
    }






    /**
     * Activity跳转动画
     *
     * @param intent
     * @param requestCode
     * @param options
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity also ends up here, with request code -1, so ordinary launches get
        // the right-in slide too.
        super.startActivityForResult(intent, requestCode, options);
        //加载进入动画
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
    }

    /**
     * Activity动画
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the exit slide replaces the default close transition.
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
    }

    /**
     * 自定义toast
     *
     * @param text
     */
    public void toast(CharSequence text) {
        // Uses the com.hjq.toast library, not the app's own ToastUtils used in the request
        // callback.
        com.hjq.toast.ToastUtils.show(text);

    }

    /**
     * 自定义toast
     *
     * @param id
     */
    public void toast(int id) {
        com.hjq.toast.ToastUtils.show(id);

    }

    /**
     * 自定义toast
     *
     * @param object
     */
    public void toast(Object object) {

        com.hjq.toast.ToastUtils.show(object);

    }

    /**
     * 打印日志
     *
     * @param object
     */
    public void log(Object object) {
        // Logs only in debug builds. The tag is the subclass's simple name, and a null object
        // prints as "null".
        if (BuildConfig.DEBUG) {
            Log.v(getClass().getSimpleName(), object != null ? object.toString() : "null");
        }
    }

    /**
     * 填充布局
     *
     * @param id
     * @param root
     * @return
     */
    public View inflate(int id, ViewGroup root) {
        // With a non-null root, the new view is attached to it and the root is returned, not the
        // inflated view.
        return LayoutInflater.from(this).inflate(id, root);
    }

    public View inflate(int id) {
        // With no root, the view comes back unattached and its root layout params are not applied.
        return inflate(id, null);
    }



}
