package com.huxq17.floatball.libarary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for FloatBall (com.huxq17.floatball), which no registry serves: a drawable looked up by its name. */
public class BackGroudSeletor {
    public static Drawable getdrawble(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
