/*
 * Only RIGHT_CENTER placement exists here; the library also offers left-side and other placements.
 */
package com.huxq17.floatball.libarary.floatball;

import android.graphics.drawable.Drawable;

/** Stand-in for FloatBall (com.huxq17.floatball), which no registry serves: the ball's size, icon and place. */
public class FloatBallCfg {
    public final int mSize;
    public final Drawable mIcon;
    public final Gravity mGravity;
    public boolean mHideHalfLater;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity) {
        mSize = size;
        mIcon = icon;
        mGravity = gravity;
    }

    public void setHideHalfLater(boolean hideHalfLater) {
        mHideHalfLater = hideHalfLater;
    }

    public enum Gravity {
        RIGHT_CENTER(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);

        public final int mValue;

        Gravity(int value) {
            mValue = value;
        }
    }
}
