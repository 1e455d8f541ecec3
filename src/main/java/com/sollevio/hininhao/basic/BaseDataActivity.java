/*
 * Base activity that sets up the window and status bar, inflates the subclass layout, binds views
 * with ButterKnife and registers with EventBus in onCreate, then hands control to initBaseView.
 * Subclasses supply the layout, their own class for the log tag, the activity used as context, and
 * OnResultData. OnResultData receives each non-empty response body from the OkGo GET and POST
 * helpers, keyed by the caller's interface name. onResume records the activity in App.mActivity,
 * and onDestroy drops the EventBus registration. The back key finishes at once, unless finishType
 * is 1 and the activity is task root, when a second press within two seconds is needed.
 */
package com.sollevio.hininhao.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.mode.base.SuperActivity;
import com.sollevio.hininhao.tools.AndroidWorkaround;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDataActivity extends SuperActivity {
    /**
     * Set in onCreate from setActivity(). It is the Context for toasts and navigation intents and
     * the object of the task-root check on back, so it is null until onCreate runs.
     */
    public BaseDataActivity mActivity;
    /**
     * Empty until onCreate builds it, so anything logged earlier carries no class prefix.
     */
    public String TAG = "";
    public Gson gson = new Gson();
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press is always more than 2000 ms after it.
     */
    private long firstTime = 0;
    /**
     * A value of 1 turns on the press-back-twice exit in onKeyDown; any other value makes back
     * finish at once.
     */
    public int finishType=0;

    protected abstract void initBaseView();

    protected abstract Class getThisClass();

    protected abstract int setLayoutView();

    protected abstract FragmentActivity setActivity();

    /**
     * Returns 0; the layout this class shows comes from setLayoutView() in onCreate instead.
     */
    @Override
    protected int getLayoutId1() {
        return 0;
    }

    /**
     * Left empty; subclasses do their setup in initBaseView, which onCreate calls.
     */
    @Override
    public void initView1() {
    }

    @Override
    public void initData1() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Replaces the decor view's UI flags with only the light-status-bar flag, which asks for
        // dark status bar icons on API 23 and up.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Passing null instead of savedInstanceState means the superclass receives no saved state
        // to restore.
        super.onCreate(null);
        // Must run before anything that uses mActivity, which is everything after this line.
        mActivity = (BaseDataActivity) setActivity();
        // 是否存在虚拟按键导航栏
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this))
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        setStatusBar();//设置最上层状态栏颜色
        // Inflates the subclass layout; ButterKnife.bind below needs these views to exist.
        setContentView(setLayoutView());
        // For a subclass named MainActivity this gives "TAG MainActivity ", the prefix of every
        // log line from the request helpers.
        TAG = "TAG " + getThisClass().getSimpleName() + " ";
        // EventBus rejects subscribers without a @Subscribe method, and onMessageEvent below supplies one.
        // This is paired with the unregister in onDestroy.
        EventBus.getDefault().register(BaseDataActivity.this);
        ButterKnife.bind(this);//绑定本界面
        // Reset before initBaseView, so a value a subclass assigns there is the one onKeyDown
        // sees.
        finishType = 0;
        // Runs last, after views are bound and EventBus registration is done, so subclass setup
        // can rely on both.
        initBaseView();//初始化控件
    }

    /**
     * 全屏沉浸，隐藏状态栏和底部导航栏
     */
    protected void hideBottomUIMenu() {
        // Below API 19 this does nothing, since the immersive flag needs 19.
        if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            // SYSTEM_UI_FLAG_IMMERSIVE keeps the bars hidden until the user swipes in from an
            // edge.
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 隐藏底部虚拟按键
     */
    protected void hideBottomUIMenu2() {
        // API 12 to 18 only hides navigation with the plain flag; API 11 and lower are left
        // unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // On 19 and up the flags are written into the window's attributes rather than the
            // decor view, and setAttributes applies them.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    /************************************************状态栏设置*************************************************************/

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);
        StatusBarUtil.setTranslucent(this, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * EventBus执行主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Overwritten each time any subclass resumes, so it points at the most recently resumed
        // one; nothing here clears it.
        App.mActivity = BaseDataActivity.this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so a destroyed activity gets no further MessageEvent
        // posts.
        EventBus.getDefault().unregister(BaseDataActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to use, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 多控件 隐藏键盘
     */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        // A null list is ignored; otherwise each listed view's window token is passed to the input
        // method manager in turn.
        if (viewList == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View v : viewList) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /************************************************OKGO公共类*************************************************************/
    /**
     * 请求接口方式
     */
    public void OKGOToolPost(String InterfaceName,
                             String url, HttpParams params) {
        // Logs the URL, then the params serialised with fastjson, before sending.
        LogUtil.e(TAG + InterfaceName + "接口", url);
        LogUtil.e(TAG + InterfaceName + "请求", JSON.toJSONString(params));
        // Tagged with this activity so its requests share one OkGo tag. Only onSuccess is handled,
        // so a failed request never reaches OnResultData.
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
        // A GET has no separate params, so the URL is logged under both labels.
        LogUtil.e(TAG + InterfaceName + "请求", url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(initStringCallback(InterfaceName));
    }


    /**
     * 初始化StringCallback
     */
    public StringCallback initStringCallback(
            String InterfaceName) {
        // Builds a fresh callback per request that captures InterfaceName, so OnResultData can
        // tell which call answered.
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    //获取返回json
                    String res = response.body();
                    // A null or empty body is reported by toast and log and does not reach
                    // OnResultData.
                    if (TextUtils.isEmpty(res) == false) {
                        LogUtil.e(TAG + InterfaceName + "返回", res);
                        OnResultData(InterfaceName, res);
                    } else {
                        ToastUtils.showShort(mActivity,
                                InterfaceName + "服务器数据为空");
                        LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                    }
                } catch (Exception e) {
                    // Also catches exceptions thrown inside a subclass's OnResultData; these are
                    // only logged, with no toast.
                    LogUtil.e(TAG + "报错捕获日志", Log.getStackTraceString(e));
                }
            }
        };
    }

    /**
     * OKGo回调
     */
    public abstract void OnResultData(String InterfaceName,
                                      String res);

    /************************************************功能分割线*************************************************************/

    /**
     * 界面跳转
     */
    @Override
    public void startActivity(Class className) {
        // Uses mActivity as the Context, so this must not be called before onCreate sets it.
        Intent intent2 = new Intent(mActivity, className);
        startActivity(intent2);
    }


    /**
     * 带参跳转
     */
    public void startActivity(Class className, Bundle bundle) {
        Intent intent = new Intent(mActivity, className);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 系统回调操作(finish等)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(finishType==1){
                if (mActivity.isTaskRoot()) {
                    // Worked example: a first press at 10000 ms shows the toast and stores 10000.
                    // A press at 11500 is 1500 ms later and finishes. A press at 12500 is 2500 ms
                    // later and shows the toast again.
                    if (secondTime - firstTime < 2000) {
                        finish();
                    } else {
                        ToastUtils.showShort(mActivity, "再按一次退出Hi您好");
                        firstTime = System.currentTimeMillis();
                    }
                } else {
                    // When the activity is not the task root, another activity lies below it, so
                    // back closes this one at once.
                    finish();
                }
            }else{
                finish();
            }
            // Every back press is consumed here, even one that only shows the toast; other keys go
            // to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
