package com.huxq17.floatball.libarary.menu;

/** Stand-in for FloatBall (com.huxq17.floatball), which no registry serves: the menu's diameter and item size. */
public class FloatMenuCfg {
    public final int mSize;
    public final int mItemSize;

    public FloatMenuCfg(int size, int itemSize) {
        mSize = size;
        mItemSize = itemSize;
    }
}
