/*
 * Hosts the app's four bottom tabs (home, trend, message, my) as fragments inside content_fl,
 * switches between them by showing one and hiding the other three, and keeps the tab icons and
 * labels in the matching selected state. initBaseView builds the fragments, starts a Handler loop
 * that re-runs location every five minutes, and sets up a floating ball whose visibility follows
 * an application-wide resume counter. Video playback state is forwarded to GSYVideoManager on
 * pause, resume, back and destroy. The static mMainActivity reference, the lifecycle listener and
 * the pending timer message are all set up in initBaseView and torn down in onDestroy.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;
import com.huxq17.floatball.libarary.utils.BackGroudSeletor;
import com.huxq17.floatball.libarary.utils.DensityUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.mode.tool.JMessageUtil;
import com.sollevio.hininhao.mode.tool.UserLocationLoadTool;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.PermissionTools;
import com.sollevio.hininhao.tools.SHA1_Tool;
import com.sollevio.hininhao.tools.permission.FloatPermissionManager;
import com.sollevio.hininhao.ui.fragment.MainFragment;
import com.sollevio.hininhao.ui.fragment.MessageFragment;
import com.sollevio.hininhao.ui.fragment.MyFragment;
import com.sollevio.hininhao.ui.fragment.TrendFragment;

public class MainActivity2 extends BaseDataActivity {

    /**
     * Set in initBaseView and cleared in onDestroy only if it still points to this instance, so a
     * newer instance's reference is not wiped by an older one being destroyed.
     */
    public static MainActivity2 mMainActivity;

    private MainFragment mMainFragment;
    private MessageFragment mMessageFragment;
    private MyFragment mMyFragment;
    private TrendFragment mTrendFragment;

    @BindView(R.id.home_ll)
    LinearLayout homeLl;
    @BindView(R.id.home_iv)
    ImageView home_iv;
    @BindView(R.id.my_iv)
    ImageView my_iv;
    @BindView(R.id.my_tv)
    TextView my_tv;
    @Override
    public void OnResultData(String executiveTask, String json) {

    }
    @BindView(R.id.home_tv)
    TextView home_tv;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;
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
    @BindView(R.id.my_ll)
    LinearLayout myLl;
    @BindView(R.id.mapIv)
    ImageView mapIv;

    /**
     * The type argument is not read. CLEAR_TOP with SINGLE_TOP brings an existing instance to the
     * front and delivers the intent to it, instead of stacking a new copy; App.mActivity must be
     * non-null because it is used as the launching context.
     */
    public static void start(int type) {
        Intent i = new Intent(App.mActivity, MainActivity2.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        App.mActivity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drop saved fragment state so the fragments are created fresh
        if (savedInstanceState != null) {
            // Must happen before super.onCreate, because the fragment framework restores saved
            // fragments there; without it, restored fragments would sit alongside the four new
            // ones that initBaseView adds to content_fl.
            savedInstanceState.putParcelable("androidx.fragment.app.Fragment", null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutView() {
        return R.layout.activity_main;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return MainActivity2.class;
    }

    @Override
    protected void initBaseView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SHA1_Tool.getCertificateSHA1Fingerprint(mActivity);
        finishType = 1;
        mLocationTool = new UserLocationLoadTool(mActivity);
        App.getInstance().addActivity(this);
        JMessageUtil.login();
        // Starts the self-rescheduling location loop in mHandler; mLocationTool is assigned just
        // above, so the first startLocation call finds a tool.
        mHandler.sendEmptyMessage(EXECUTE_TIMER);
        LocationTools.getInstance(mActivity);
        mMainActivity = this;
        mMainFragment = MainFragment.getInstance("首页");
        mTrendFragment = TrendFragment.getInstance("动态");
        mMessageFragment = MessageFragment.getInstance("消息");
        mMyFragment = MyFragment.getInstance("我的");
        // All four fragments are added in one transaction with only the home fragment visible, so
        // later tab switches only toggle show/hide and never re-add; selectedState(1) below keeps
        // the tab bar in step with that visible fragment.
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
        selectedState(1);


        initFloatBall();
        
        // initFloatBall already calls show once; this call repeats it only when getAppOps reports
        // the overlay permission as granted, otherwise it only logs.
        PermissionTools p = new PermissionTools(mActivity);
        if (p.getAppOps()){
            LogUtil.e("开启悬浮权限");
            showFloatBall();
        }else {
            LogUtil.e("没开启悬浮权限");
        }
        
    }

    private FloatBallManager mFloatballManager;
    /**
     * Registered on the Application in initFloatBall and unregistered in onDestroy, so it sees
     * every activity of the app, not just this one.
     */
    private ActivityLifeCycleListener mActivityLifeCycleListener = new ActivityLifeCycleListener();
    private FloatPermissionManager mFloatPermissionManager;

    private void initFloatBall() {
        boolean showMenu = true;
        initSinglePageFloatball(showMenu);
        // The plain click listener is attached only when the manager reports no menu items, i.e.
        // when the ball was built without a menu.
        if (mFloatballManager.getMenuItemSize() == 0) {
            mFloatballManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {
                    toast("点击了悬浮球");
                }
            });
        }
        getApplication().registerActivityLifecycleCallbacks(mActivityLifeCycleListener);
    }
    
    public void showFloatBall(){
        mFloatballManager.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ties the ball's visibility to this activity's window: shown once the window is attached,
        // hidden again in onDetachedFromWindow.
        mFloatballManager.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFloatballManager.hide();
    }


    /**
     * Counts resumed activities across the whole app in resumed. Example: leaving activity A for B
     * pauses A (1→0, ball hidden) and then resumes B (0→1, ball shown); the ball stays hidden only
     * while no activity is resumed.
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
            if (!isApplicationInForeground()) {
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

    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isfull = true;
    }

    /**
     * Clears just the FLAG_FULLSCREEN bit with a mask and writes the attributes back, leaving
     * every other window flag as it was, then also drops FLAG_LAYOUT_NO_LIMITS.
     */
    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        isfull = false;
    }

    private boolean isfull = false;

    /**
     * Toggles between the two modes using isfull, which each helper updates; the View argument is
     * not read.
     */
    public void setFullScreen(View view) {
        if (isfull) {
            quitFullScreen();
        } else {
            setFullScreen();
        }
    }

    /**
     * The ball and menu sizes are given in dp and converted to pixels for the current screen
     * density; with a menu, the items must be added before the manager is shown, so
     * addFloatMenuItem runs first.
     */
    private void initSinglePageFloatball(boolean showMenu) {
        int size = DensityUtil.dip2px(this, 60);
        Drawable drawble = BackGroudSeletor.getdrawble("j_qinqin", this);
        FloatBallCfg ballCfg = new FloatBallCfg(size, drawble, FloatBallCfg.Gravity.RIGHT_CENTER);
        if (showMenu) {
            int menuSize = DensityUtil.dip2px(this, 220);
            int itemSize = DensityUtil.dip2px(this, 60);
            FloatMenuCfg menuCfg = new FloatMenuCfg(menuSize, itemSize);
            mFloatballManager = new FloatBallManager(this, ballCfg, menuCfg);
            addFloatMenuItem();
        } else {
            mFloatballManager = new FloatBallManager(this, ballCfg);
        }
        mFloatballManager.show();
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The menu ends up with five entries in order: person, wallet, person, wallet, setting, with
     * the same person and wallet objects added twice; buildMenu has to come last so it sees all of
     * them.
     */
    private void addFloatMenuItem() {
        MenuItem personItem = new MenuItem(BackGroudSeletor.getdrawble("j_qinqin", this)) {
            @Override
            public void action() {
                toast("打开微信");
                mFloatballManager.closeMenu();
            }
        };
        MenuItem walletItem = new MenuItem(BackGroudSeletor.getdrawble("j_qinqin", this)) {
            @Override
            public void action() {
                toast("打开微博");
            }
        };

        MenuItem settingItem = new MenuItem(BackGroudSeletor.getdrawble("j_qinqin", this)) {
            @Override
            public void action() {
                toast("打开邮箱");
                mFloatballManager.closeMenu();
            }
        };
        mFloatballManager
               .addMenuItem(personItem)
               .addMenuItem(walletItem)
               .addMenuItem(personItem)
               .addMenuItem(walletItem)
               .addMenuItem(settingItem)
               .buildMenu();
    }

    private void setFloatPermission() {
        mFloatPermissionManager = new FloatPermissionManager();
        mFloatballManager.setPermission(new FloatBallManager.IFloatBallPermission() {
            @Override
            public boolean onRequestFloatBallPermission() {
                requestFloatBallPermission(MainActivity2.this);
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

    private void setFloatballVisible(boolean visible) {
        if (visible) {
            mFloatballManager.show();
        } else {
            mFloatballManager.hide();
        }
    }

    /**
     * Incremented and decremented only by ActivityLifeCycleListener; starts at 0, so the app
     * counts as background until some activity resumes.
     */
    private int resumed;

    public boolean isApplicationInForeground() {
        return resumed > 0;

    }
    private UserLocationLoadTool mLocationTool;

    /**
     * Guarded because the timer can only call this once initBaseView has created mLocationTool.
     */
    public void startLocation(){
        if (mLocationTool!=null){
            mLocationTool.start();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only this one event text triggers a reload of the message and home fragments; other
        // events get only the base handling.
        if ("极光消息".equals(messageEvent.getMessage())){
            if (mMessageFragment!=null) mMessageFragment.resData();
            if (mMainFragment!=null) mMainFragment.resData();
        }
    }

    @Override
    public void onBackPressed() {
        // When a video is in window fullscreen, the back press only leaves fullscreen and is
        // consumed; otherwise the activity handles it normally.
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

    /**
     * A transaction is begun for every click, but it is committed only when a tab actually
     * switches, so a rejected login or the map button leaves the fragments untouched.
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
                // The message and my tabs require a stored access token; without one isLogin opens
                // LoginActivity and the tab state is not changed.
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


    public static final int GUSNZHU = 33;
    /**
     * The what code for the location timer message; onDestroy removes pending messages with this
     * code.
     */
    public static final int EXECUTE_TIMER = 4;

    /**
     * TextUtils.isEmpty treats both a missing (null) and an empty token as logged out.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(SPUtil.getString("Access_Token"))) {
            startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        if (mMyFragment!=null){
            // Both fragments are reloaded on every resume, e.g. after returning from LoginActivity
            // or MainMenuActivity.
            mMyFragment.resData();
        }
        if (mMainFragment!=null){
            mMainFragment.resData();
        }
    }

    private void mainMenu(){
        Intent i = new Intent(mActivity, MainMenuActivity.class);
        startActivity(i);
    }

    /**
     * 1 = home, 2 = trend, 3 = message, 4 = my; each branch selects exactly one icon/label pair
     * and clears the other three, and any other value changes nothing.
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

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Refresh the location every five minutes
            if (msg.what == EXECUTE_TIMER) {
                // Queues the next tick before locating, 1000 * 60 * 5 = 300000 ms, so the loop
                // continues on its own until onDestroy removes the pending message.
                sendEmptyMessageDelayed(EXECUTE_TIMER, 1000 * 60 * 5);
                startLocation();
            }
            // A message with what 3 is only logged.
            if (msg.what == 3) {
                LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initFloatBall; without it the Application
        // would keep calling into this destroyed activity.
        getApplication().unregisterActivityLifecycleCallbacks(mActivityLifeCycleListener);
        GSYVideoManager.releaseAllVideos();
        if (mMainActivity == this) {
            mMainActivity = null;
        }
        if (mHandler != null) {
            // Drops the queued timer tick so the five-minute loop stops with the activity.
            mHandler.removeMessages(EXECUTE_TIMER);
        }
    }



}
