/*
 * Main tab screen of the app: one container holds four tab fragments that are switched by show and
 * hide, and a floating ball with a six-entry menu sits over the app. onCreate removes saved
 * fragment state before the base class runs. initBaseView then adds the fragments, highlights the
 * tab from the launch extra, builds the ball, registers app-wide lifecycle callbacks and requests
 * update info. A counter of resumed activities, kept by those callbacks, shows or hides the ball.
 * Event-bus messages set the unread badge and refresh the fragments.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;
import com.huxq17.floatball.libarary.utils.BackGroudSeletor;
import com.huxq17.floatball.libarary.utils.DensityUtil;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.NewUpDataApkBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.JMessageUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.NewUpdataApkTools;
import com.sollevio.hininhao.tools.SHA1_Tool;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.tools.permission.FloatPermissionManager;
import com.sollevio.hininhao.ui.fragment.MainFragment;
import com.sollevio.hininhao.ui.fragment.MessageFragment;
import com.sollevio.hininhao.ui.fragment.MyFragment;
import com.sollevio.hininhao.ui.fragment.TrendFragment;

import java.util.List;

import retrofit2.Call;

public class MainActivity extends BaseDataActivity {

    /**
     * Holds the most recently created instance; onDestroy clears it only when it still points at
     * the instance being destroyed.
     */
    public static MainActivity mMainActivity;

    @BindView(R.id.content_fl)
    FrameLayout contentFl;
    @BindView(R.id.home_iv)
    ImageView home_iv;
    @BindView(R.id.home_tv)
    TextView home_tv;
    @BindView(R.id.home_ll)
    LinearLayout homeLl;
    @BindView(R.id.trend_iv)
    ImageView trendIv;
    @BindView(R.id.trend_tv)
    TextView trendTv;
    @BindView(R.id.trend_ll)
    LinearLayout trendLl;
    @BindView(R.id.message_iv)
    ImageView messageIv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;
    @BindView(R.id.my_iv)
    ImageView my_iv;
    @BindView(R.id.my_tv)
    TextView my_tv;
    @BindView(R.id.my_ll)
    LinearLayout myLl;
    @BindView(R.id.mapIv)
    ImageView mapIv;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    MainActivity mainActivity;
    /**
     * Number of this app's activities currently resumed, counted by ActivityLifeCycleListener; it
     * rises on resume and falls on pause.
     */
    int resumed;

    /**
     * Launches from App.mActivity, so that field must hold a live activity. CLEAR_TOP with
     * SINGLE_TOP reuses a MainActivity already in the task instead of stacking a new one. The type
     * extra (1 home, 2 trend, 3 message, 4 my) is read only in initBaseView, that is, when the
     * activity is created.
     */
    public static void start(int type) {
        Intent i = new Intent(App.mActivity, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("type", type);
        App.mActivity.startActivity(i);

    }

    private MainFragment mMainFragment;
    private TrendFragment mTrendFragment;
    private MessageFragment mMessageFragment;
    private MyFragment mMyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Writes null under this key before super.onCreate reads the bundle, so the tab fragments
        // stored there are not restored next to the four new ones that initBaseView always adds to
        // the same container.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "androidx.fragment.app.Fragment";
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutView() {
        return R.layout.activity_main;
    }

    /**
     * Code of the single message posted to mHandler in initBaseView; handleMessage acts only on
     * codes 2 and 3.
     */
    public static final int EXECUTE_TIMER = 0X00000004;
    /**
     * Built in init and set to null in onDestroy; code that runs after onDestroy must check it for
     * null.
     */
    public FloatBallManager mFloatballManager;

    public void showFloatBall() {
        mFloatballManager.show();
    }

    @Override
    protected void initBaseView() {
        if ("http://203.0.113.10:8080/".equals("http://203.0.113.20:8080/")) {
            Config.username = "test";
        } else {
            Config.username = "hnh";
        }

        // Pan instead of resize when the keyboard opens, and lock the screen to portrait.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SHA1_Tool.getCertificateSHA1Fingerprint(mActivity);
        finishType = 1;
        App.getInstance().addActivity(this);

        JMessageUtil.login();

        // mHandler is created when the field is initialised, so it is already set when this runs.
        mHandler.sendEmptyMessage(EXECUTE_TIMER);
        LocationTools.getInstance(mActivity);
        mMainActivity = this;

        // One instance per tab, titled home, trend, message and my.
        mMainFragment = MainFragment.getInstance("首页");
        mTrendFragment = TrendFragment.getInstance("动态");
        mMessageFragment = MessageFragment.getInstance("消息");
        mMyFragment = MyFragment.getInstance("我的");

        // All four fragments go into the same container once and stay there. Switching tabs only
        // changes which one is visible, so each fragment keeps its views and state between
        // switches.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content_fl, mMainFragment);
        fragmentTransaction.add(R.id.content_fl, mTrendFragment);
        fragmentTransaction.add(R.id.content_fl, mMessageFragment);
        fragmentTransaction.add(R.id.content_fl, mMyFragment);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.show(mMainFragment);
        fragmentTransaction.hide(mTrendFragment);
        fragmentTransaction.hide(mMessageFragment);
        fragmentTransaction.hide(mMyFragment);
        fragmentTransaction.commit();

        // getExtras() is null when the intent has no extras, which throws and falls back to tab 1.
        // If extras exist but lack "type", getInt returns 0, and selectedState(0) leaves every tab
        // unhighlighted.
        try {
            int type = getIntent().getExtras().getInt("type");
            selectedState(type);
        } catch (Exception e) {
            selectedState(1);
            e.printStackTrace();
        }


        if (mainActivity != null) {
            mainActivity.mFloatballManager.hide();
            mainActivity.mFloatballManager = null;
        }
        mainActivity = this;
        LogUtil.e("极光AppId", SPUtil.getString("Registra1tionAPPID"));
        // Must run before the getMenuItemSize call below, because init creates mFloatballManager.
        init(true);
        if (mFloatballManager.getMenuItemSize() == 0) {
            mFloatballManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {
                }
            });
        }

        // Registered on the Application, so it counts resumes and pauses of every activity in the
        // app, not only this one. It is registered during creation, before this activity's first
        // resume, so that resume is counted too. onDestroy unregisters it.
        getApplication().registerActivityLifecycleCallbacks(mActivityLifeCycleListener);

        // Asynchronous request for the latest APK info. On success the response is logged as JSON
        // and handed to NewUpdataApkTools.
        RetrofitManager.getInstance().getWebApi().apkget().enqueue(new BaseRetrofitCallback<NewUpDataApkBean>() {
            @Override
            protected void onSuccess(Call<NewUpDataApkBean> call, NewUpDataApkBean response) {
                LogUtil.e("更新信息", JSON.toJSONString(response));

                new NewUpdataApkTools(mActivity).UpDataApk(response);
            }
        });
    }
    /**
     * 检测APP是否在后台运行
     *
     * @return false在后台， true在前台
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as running in the background.
        if (appProcesses == null)
            return false;

        // True only if a process named after this package has foreground importance. Any other
        // importance, or no match, gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows the ball as soon as the window exists and fires its click handler once. The
        // delayed message 2 queued in addFloatMenuItem closes the menu one second after it was
        // built.
        mFloatballManager.show();
        mFloatballManager.onFloatBallClick();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null check needed because onDestroy clears the manager before or around detach.
        if (mFloatballManager != null)
            mFloatballManager.hide();

    }

    private void init(boolean withMenu) {
        // Sizes are given in dp and converted to pixels. For example, 45 dp on a screen with
        // density 2.0 is about 90 px.
        int ballSize = DensityUtil.dip2px(this, 45);
        Drawable ballIcon = BackGroudSeletor.getdrawble("img_setting", this);
        FloatBallCfg ballCfg = new FloatBallCfg(ballSize, ballIcon, FloatBallCfg.Gravity.RIGHT_CENTER);
        ballCfg.setHideHalfLater(true);

        // With a menu, the panel is 300 dp and each item 40 dp. The items are added right after
        // the manager is built. Without a menu the manager gets only the ball config.
        if (withMenu) {
            int menusize = DensityUtil.dip2px(this, 300);
            int menuItemsize = DensityUtil.dip2px(this, 40);
            FloatMenuCfg menuCfg = new FloatMenuCfg(menusize, menuItemsize);
            mFloatballManager = new FloatBallManager(getApplicationContext(), ballCfg, menuCfg);
            addFloatMenuItem();
        } else {
            mFloatballManager = new FloatBallManager(getApplicationContext(), ballCfg);
        }

        // Called after the manager exists, since it installs the permission callbacks on that
        // manager.
        setFloatPermission();
    }

    FloatPermissionManager mFloatPermissionManager;

    /**
     * Adapts FloatPermissionManager to the library's permission interface. A request delegates to
     * applyPermission and always reports true; the check delegates to checkPermission with the
     * context the library passes in.
     */
    private void setFloatPermission() {
        mFloatPermissionManager = new FloatPermissionManager();
        mFloatballManager.setPermission(new FloatBallManager.IFloatBallPermission() {
            @Override
            public boolean onRequestFloatBallPermission() {
                requestFloatBallPermission(MainActivity.this);
                return true;
            }

            @Override
            public boolean hasFloatBallPermission(Context context) {
                return mFloatPermissionManager.checkPermission(context);
            }

            @Override
            public void requestFloatBallPermission(Activity activity) {
                mFloatPermissionManager.applyPermission(activity);
            }
        });
    }

    /**
     * Each item opens its own activity through the base class's startActivity(Class) and then
     * closes the menu. The six items are chained in this order before buildMenu.
     */
    private void addFloatMenuItem() {
        MenuItem menuTv = new MenuItem(BackGroudSeletor.getdrawble("img_setting_1", this)) {
            @Override
            public void action() {
                startActivity(OffenderAddActivity.class);
                mFloatballManager.closeMenu();
            }
        };
        MenuItem menuWechat = new MenuItem(BackGroudSeletor.getdrawble("img_setting_2", this)) {
            @Override
            public void action() {
                startActivity(SendHelpOthersActivity.class);
                mFloatballManager.closeMenu();
            }
        };
        MenuItem menuMark = new MenuItem(BackGroudSeletor.getdrawble("img_setting_3", this)) {
            @Override
            public void action() {
                startActivity(NewsAddActivity.class);
                mFloatballManager.closeMenu();
            }
        };
        MenuItem menuLocation = new MenuItem(BackGroudSeletor.getdrawble("img_setting_4", this)) {
            @Override
            public void action() {
                startActivity(CustomerServiceActivity.class);
                mFloatballManager.closeMenu();
            }
        };
        MenuItem menuDesc = new MenuItem(BackGroudSeletor.getdrawble("img_setting_5", this)) {
            @Override
            public void action() {
                startActivity(SendTrendActivity.class);
                mFloatballManager.closeMenu();
            }
        };
        MenuItem menuDesc2 = new MenuItem(BackGroudSeletor.getdrawble("img_setting_6", this)) {
            @Override
            public void action() {
                startActivity(SendOrderActivity.class);
                mFloatballManager.closeMenu();
            }
        };
        mFloatballManager.addMenuItem(menuTv)
                .addMenuItem(menuWechat)
                .addMenuItem(menuMark)
                .addMenuItem(menuLocation)
                .addMenuItem(menuDesc)
                .addMenuItem(menuDesc2)
                .buildMenu();
        // Queues code 2, which closes the menu after 1000 ms. onDestroy removes it so it cannot
        // run after the manager is nulled.
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * Created on the UI thread during construction, so messages are handled there. Code 2 closes
     * the float menu and code 3 only logs; other codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                mFloatballManager.closeMenu();
            }
            if (msg.what == 3) {
                LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>");
            }
        }
    };
    public static final int GUSNZHU = 33;

    private void setFloatballVisible(boolean visible) {
        if (visible) {
            this.mFloatballManager.show();
        } else {
            this.mFloatballManager.hide();
        }
    }

    /**
     * True while at least one of the app's activities is resumed, according to the callback
     * counter.
     */
    public boolean isApplicationInForeground() {
        return resumed > 0;
    }

    ActivityLifeCycleListener mActivityLifeCycleListener = new ActivityLifeCycleListener();

    /**
     * Only resume and pause do any work. For example, moving from this activity to another one of
     * the app: this pause takes resumed from 1 to 0 and hides the ball, then the other activity's
     * resume takes it back to 1 and shows it again. Leaving the app ends at 0, with the ball
     * hidden.
     */
    public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed++;
            setFloatballVisible(true);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumed--;
            boolean visible = isApplicationInForeground();
            if (!visible) {
                setFloatballVisible(false);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Handles two event texts: the message-count update and the push-message arrival. Any other
     * text only reaches the superclass.
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if ("消息数量更新".equals(messageEvent.getMessage())) {
            // The badge is hidden when the six scores add up to 0 and shown otherwise.
            if (messageEvent.getUploadPersonLatlonBean().getData().getCommentScore() + messageEvent.getUploadPersonLatlonBean().getData().getFavoriteScore() + messageEvent.getUploadPersonLatlonBean().getData().getLikeScore() + messageEvent.getUploadPersonLatlonBean().getData().getPersonFollowScore() + messageEvent.getUploadPersonLatlonBean().getData().getTipScore() + messageEvent.getUploadPersonLatlonBean().getData().getTraceScore() == 0) {
                tvMessageNum.setVisibility(View.GONE);
            } else {
                tvMessageNum.setVisibility(View.VISIBLE);
            }
            // Addition runs left to right, so the six scores are summed as numbers before the
            // trailing "" turns the result into text. For example, comment 2 and like 3 with the
            // rest 0 shows "5".
            tvMessageNum.setText(messageEvent.getUploadPersonLatlonBean().getData().getCommentScore() + messageEvent.getUploadPersonLatlonBean().getData().getFavoriteScore() + messageEvent.getUploadPersonLatlonBean().getData().getLikeScore() + messageEvent.getUploadPersonLatlonBean().getData().getPersonFollowScore() + messageEvent.getUploadPersonLatlonBean().getData().getTipScore() + messageEvent.getUploadPersonLatlonBean().getData().getTraceScore() + "");
        }

        if ("极光消息".equals(messageEvent.getMessage())) {
            // A push message reloads both the message tab and the home tab.
            if (mMessageFragment != null) {
                mMessageFragment.resData();
            }
            if (mMainFragment != null) {
                mMainFragment.resData();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the ball when the process no longer reports foreground importance. This works
        // alongside the hide done by the lifecycle callbacks.
        if (!isAppOnForeground()) {
            if (mainActivity.mFloatballManager != null) {
                mainActivity.mFloatballManager.hide();
            }
        }
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return MainActivity.class;
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    /**
     * Every branch shows one fragment and hides the other three in a single transaction, and keeps
     * the highlight in step through selectedState. The message and my tabs switch only when logged
     * in. The map icon opens MainMenuActivity, and the transaction begun for it is never
     * committed.
     */
    @OnClick({R.id.home_ll, R.id.trend_ll, R.id.message_ll, R.id.my_ll, R.id.mapIv})
    public void onViewClicked(View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.home_ll:
                selectedState(1);
                fragmentTransaction.show(mMainFragment);
                fragmentTransaction.hide(mTrendFragment);
                fragmentTransaction.hide(mMessageFragment);
                fragmentTransaction.hide(mMyFragment);
                fragmentTransaction.commit();
                break;
            case R.id.trend_ll:
                selectedState(2);
                fragmentTransaction.hide(mMainFragment);
                fragmentTransaction.show(mTrendFragment);
                fragmentTransaction.hide(mMessageFragment);
                fragmentTransaction.hide(mMyFragment);
                fragmentTransaction.commit();
                break;
            case R.id.message_ll:
                // When isLogin fails it has already opened LoginActivity. The transaction is left
                // uncommitted, so the current tab stays as it is.
                if (isLogin()) {
                    selectedState(3);
                    fragmentTransaction.hide(mMainFragment);
                    fragmentTransaction.hide(mTrendFragment);
                    fragmentTransaction.show(mMessageFragment);
                    fragmentTransaction.hide(mMyFragment);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.my_ll:
                if (isLogin()) {
                    selectedState(4);
                    fragmentTransaction.hide(mMainFragment);
                    fragmentTransaction.hide(mTrendFragment);
                    fragmentTransaction.hide(mMessageFragment);
                    fragmentTransaction.show(mMyFragment);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.mapIv:
                mainMenu();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads the my and home tabs. The null checks cover a resume
        // before initBaseView has created them.
        if (mMyFragment != null) {
            mMyFragment.resData();
        }
        if (mMainFragment != null) {
            mMainFragment.resData();
        }
    }

    private void mainMenu() {
        Intent i = new Intent(mActivity, MainMenuActivity.class);
        startActivity(i);
    }

    /**
     * A null or empty Access_Token counts as logged out. In that case LoginActivity is started and
     * the caller gets false.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(SPUtil.getString("Access_Token"))) {
            startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Sets the selected state of the icon and label of tab i, 1 to 4, and clears the other three
     * tabs. Any other value changes nothing.
     */
    void selectedState(int i) {
        if (i == 1) {
            home_iv.setSelected(true);
            home_tv.setSelected(true);
            trendTv.setSelected(false);
            trendIv.setSelected(false);
            messageIv.setSelected(false);
            messageTv.setSelected(false);
            my_iv.setSelected(false);
            my_tv.setSelected(false);
        }
        if (i == 2) {
            home_iv.setSelected(false);
            home_tv.setSelected(false);
            trendTv.setSelected(true);
            trendIv.setSelected(true);
            messageIv.setSelected(false);
            messageTv.setSelected(false);
            my_iv.setSelected(false);
            my_tv.setSelected(false);
        }
        if (i == 3) {
            home_iv.setSelected(false);
            home_tv.setSelected(false);
            trendTv.setSelected(false);
            trendIv.setSelected(false);
            messageIv.setSelected(true);
            messageTv.setSelected(true);
            my_iv.setSelected(false);
            my_tv.setSelected(false);
        }
        if (i == 4) {
            home_iv.setSelected(false);
            home_tv.setSelected(false);
            trendTv.setSelected(false);
            trendIv.setSelected(false);
            messageIv.setSelected(false);
            messageTv.setSelected(false);
            my_iv.setSelected(true);
            my_tv.setSelected(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the app-wide callbacks first, so later resumes or pauses of other activities
        // do not reach a manager that is about to be nulled.
        getApplication().unregisterActivityLifecycleCallbacks(mActivityLifeCycleListener);
        mHandler.removeMessages(2);
        mFloatballManager.hide();
        mFloatballManager = null;
        mainActivity = null;
        // The static field is cleared only when it still refers to this instance, so a newer
        // MainActivity that has already replaced it keeps its reference.
        if (mMainActivity == this) {
            mMainActivity = null;
        }
    }
}
