/** Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a spinner with a line of text. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final String title;

    public LoadingPopupView(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void init() {
        super.init();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER);
        body.setPadding(pad, pad, pad, pad);
        body.setBackgroundColor(Color.parseColor("#CC000000"));
        body.addView(new ProgressBar(getContext()));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        // The text view is added even for a null title, while XPopup's loading popup hides it in
        // that case.
        body.addView(titleView);
        addView(body);
    }
}
