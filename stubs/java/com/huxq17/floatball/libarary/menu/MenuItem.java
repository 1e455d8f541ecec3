package com.huxq17.floatball.libarary.menu;

import android.graphics.drawable.Drawable;

/** Stand-in for FloatBall (com.huxq17.floatball), which no registry serves: one menu entry, action() runs on tap. */
public abstract class MenuItem {
    public final Drawable mDrawable;

    public MenuItem(Drawable drawable) {
        mDrawable = drawable;
    }

    public abstract void action();
}
