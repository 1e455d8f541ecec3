/*
 * Holds a lazily created shared instance. setupShortcuts replaces the app's dynamic launcher
 * shortcuts with the list it builds. That list is empty, so any existing dynamic shortcuts are
 * removed.
 */
package com.sollevio.hininhao.tools;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import com.sollevio.hininhao.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：设置动态桌面快捷键
 */
public class DynamicShortcutsTools {

    private static volatile DynamicShortcutsTools instance = null;

    /**
     * Created on the first call and returned unchanged afterwards.
     */
    public static DynamicShortcutsTools getInstance() {
        if (instance == null) {
            instance = new DynamicShortcutsTools();
        }
        return instance;
    }

    ShortcutManager mShortcutManager;
    /**
     *  设置动态桌面快捷键
     */
    private void setupShortcuts() {
        // ShortcutManager exists only from API 25 (N_MR1), so older devices skip the whole step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Obtain the shortcut manager
            mShortcutManager = App.getInstance().getSystemService(ShortcutManager.class);
            List<ShortcutInfo> mShortcuts = new ArrayList<>();
            mShortcutManager.setDynamicShortcuts(mShortcuts);
        }
    }
}
