package com.huxq17.floatball.libarary.utils;

import android.content.Context;

/** Stand-in for FloatBall (com.huxq17.floatball), which no registry serves: dp to px. */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
