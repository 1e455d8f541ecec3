/*
 * Tapping the ball only opens or closes the menu or calls the listener, and the ball cannot be
 * dragged, unlike the library's ball, which the user can move. With the application context,
 * show() attaches nothing until some activity is resumed after it, because the activity is learnt
 * only from the lifecycle callbacks.
 */
package com.huxq17.floatball.libarary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FloatBall (com.huxq17.floatball), which no registry serves. The ball is an ImageView
 * added to the current activity's content (android.R.id.content) instead of a system overlay
 * window. Made with an Activity it stays on that page; made with the application context it
 * follows whichever activity is resumed, and show() first asks the IFloatBallPermission.
 * Tapping the ball opens the menu items on a half circle beside it (or calls the click
 * listener when there are none); tapping an item runs its action().
 */
public class FloatBallManager {
    private static final long HIDE_HALF_DELAY = 3000;

    private final Context mContext;
    private final FloatBallCfg mBallCfg;
    private final FloatMenuCfg mMenuCfg;
    private final List<MenuItem> mMenuItems = new ArrayList<>();
    private final ImageView mBall;
    private final FrameLayout mMenu;
    private Activity mActivity;
    private boolean mShowing;
    private OnFloatBallClickListener mListener;
    private IFloatBallPermission mPermission;
    private final Runnable mHideHalf = new Runnable() {
        @Override
        public void run() {
            mBall.setTranslationX(mBallCfg.mSize / 2f);
        }
    };

    public FloatBallManager(Context context, FloatBallCfg ballCfg) {
        this(context, ballCfg, null);
    }

    public FloatBallManager(Context context, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        mContext = context;
        mBallCfg = ballCfg;
        mMenuCfg = menuCfg;
        mBall = new ImageView(context);
        mBall.setImageDrawable(ballCfg.mIcon);
        mBall.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mBall.setOnClickListener(v -> onFloatBallClick());
        mMenu = new FrameLayout(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Follower());
        }
    }

    public FloatBallManager addMenuItem(MenuItem item) {
        mMenuItems.add(item);
        return this;
    }

    /** Lays the items out on the half circle that opens away from the screen edge. */
    public void buildMenu() {
        mMenu.removeAllViews();
        int n = mMenuItems.size();
        int center = mMenuCfg.mSize / 2;
        int radius = (mMenuCfg.mSize - mMenuCfg.mItemSize) / 2;
        for (int i = 0; i < n; i++) {
            final MenuItem item = mMenuItems.get(i);
            double angle = Math.PI / 2 + (n == 1 ? Math.PI / 2 : Math.PI * i / (n - 1));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mMenuCfg.mItemSize, mMenuCfg.mItemSize, Gravity.LEFT | Gravity.TOP);
            lp.leftMargin = (int) (center + radius * Math.cos(angle)) - mMenuCfg.mItemSize / 2;
            lp.topMargin = (int) (center - radius * Math.sin(angle)) - mMenuCfg.mItemSize / 2;
            ImageView view = new ImageView(mContext);
            view.setImageDrawable(item.mDrawable);
            view.setOnClickListener(v -> item.action());
            mMenu.addView(view, lp);
        }
        mMenu.setVisibility(ViewGroup.GONE);
    }

    public int getMenuItemSize() {
        return mMenuItems.size();
    }

    public void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        mListener = listener;
    }

    public void setPermission(IFloatBallPermission permission) {
        mPermission = permission;
    }

    /** What a tap on the ball does: opens or closes the menu, or tells the listener when there is no menu. */
    public void onFloatBallClick() {
        mBall.setTranslationX(0);
        scheduleHideHalf();
        if (!mMenuItems.isEmpty()) {
            mMenu.setVisibility(mMenu.getVisibility() == ViewGroup.VISIBLE ? ViewGroup.GONE : ViewGroup.VISIBLE);
        } else if (mListener != null) {
            mListener.onFloatBallClick();
        }
    }

    public void show() {
        if (!(mContext instanceof Activity) && mPermission != null && !mPermission.hasFloatBallPermission(mContext)) {
            mPermission.onRequestFloatBallPermission();
            return;
        }
        mShowing = true;
        attach();
    }

    public void hide() {
        mShowing = false;
        mBall.removeCallbacks(mHideHalf);
        detach();
    }

    public void closeMenu() {
        mMenu.setVisibility(ViewGroup.GONE);
    }

    private void attach() {
        if (mActivity == null) {
            return;
        }
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (mBall.getParent() == content) {
            return;
        }
        detach();
        if (mMenuCfg != null) {
            FrameLayout.LayoutParams menuLp = new FrameLayout.LayoutParams(mMenuCfg.mSize, mMenuCfg.mSize, mBallCfg.mGravity.mValue);
            menuLp.rightMargin = (mBallCfg.mSize - mMenuCfg.mSize) / 2;
            content.addView(mMenu, menuLp);
        }
        content.addView(mBall, new FrameLayout.LayoutParams(mBallCfg.mSize, mBallCfg.mSize, mBallCfg.mGravity.mValue));
        scheduleHideHalf();
    }

    private void detach() {
        if (mBall.getParent() != null) {
            ((ViewGroup) mBall.getParent()).removeView(mBall);
        }
        if (mMenu.getParent() != null) {
            ((ViewGroup) mMenu.getParent()).removeView(mMenu);
        }
    }

    private void scheduleHideHalf() {
        if (mBallCfg.mHideHalfLater) {
            mBall.removeCallbacks(mHideHalf);
            mBall.postDelayed(mHideHalf, HIDE_HALF_DELAY);
        }
    }

    /** Moves an application-wide ball onto each activity as it comes to the front. */
    private class Follower implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mActivity = activity;
            if (mShowing) {
                attach();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == mActivity) {
                detach();
                mActivity = null;
            }
        }
    }

    public interface OnFloatBallClickListener {
        void onFloatBallClick();
    }

    public interface IFloatBallPermission {
        boolean onRequestFloatBallPermission();

        boolean hasFloatBallPermission(Context context);

        void requestFloatBallPermission(Activity activity);
    }
}
