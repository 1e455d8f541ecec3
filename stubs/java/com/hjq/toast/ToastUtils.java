package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/** Stand-in for the hjq Toast library (com.hjq.toast), which no registry serves: short toasts through android.widget.Toast. */
public class ToastUtils {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int id) {
        show(sApplication.getResources().getText(id));
    }

    public static void show(Object object) {
        show(String.valueOf(object));
    }
}
