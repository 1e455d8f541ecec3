/** Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup that sits at the bottom of the screen, full width. */
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
