/*
 * Eagerly created singleton. Its onDestroyed removes the given activity from the list kept by the
 * App instance.
 */
package com.sollevio.hininhao.mode.helper;

import android.app.Activity;

import com.sollevio.hininhao.App;

/**
 * Activity栈：Activity销毁时从App记录的列表中移除
 */
public class ActivityStackManager {
    private static final ActivityStackManager instance = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void onDestroyed(Activity activity) {
        App.getInstance().removeActivity(activity);
    }
}
