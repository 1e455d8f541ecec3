/** Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a titled list at the bottom of the screen; a tap reports the item and closes it. */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final String title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, String title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void init() {
        super.init();
        CenterListPopupView.addList(this, title, data, selectListener);
    }
}
