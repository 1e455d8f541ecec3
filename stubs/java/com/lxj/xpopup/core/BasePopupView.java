/** Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a view shown in an android.app.Dialog. On the first show() it inflates getImplLayoutId() into itself and calls init(). */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public boolean hasShadowBg = true;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void init() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    public BasePopupView show() {
        if (dialog == null) {
            init();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            boolean bottom = this instanceof BottomPopupView;
            window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
            window.setLayout(bottom ? ViewGroup.LayoutParams.MATCH_PARENT
                    : getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dialog opens and closes with no animation, where XPopup plays one: a scale-in for
        // centre popups and a slide-up for bottom popups.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
