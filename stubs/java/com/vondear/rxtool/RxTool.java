package com.vondear.rxtool;

import android.content.Context;

/** Stand-in for RxTool (com.vondear.rxtool), which no registry serves: holds the application context. */
public class RxTool {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
