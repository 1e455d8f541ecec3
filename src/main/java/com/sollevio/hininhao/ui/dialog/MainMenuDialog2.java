/*
 * Bottom-popup version of the main menu on the same main_menu layout, without weather or clock.
 * init animates the three entry rows in and routes taps to onClick, which reports 1, 2 or 3 to the
 * callback or dismisses on close.
 */
package com.sollevio.hininhao.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.sollevio.hininhao.R;

public class MainMenuDialog2 extends BottomPopupView implements View.OnClickListener {


    /**
     * Raw-typed; while it is null, onClick ignores every tap, close included.
     */
    DialogCallback mCallback;

    public DialogCallback getCallback() {
        return mCallback;
    }

    public MainMenuDialog2 setCallback(DialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public MainMenuDialog2(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_menu;
    }

    @Override
    public void init() {
        super.init();
        // Views are looked up after super.init(); the layout must contain all of these ids, or the
        // calls below throw NullPointerException.
        LinearLayout menu_iv_1_ll = (LinearLayout) findViewById(R.id.menu_iv_1_ll);
        LinearLayout menu_iv_2_ll = (LinearLayout) findViewById(R.id.menu_iv_2_ll);
        LinearLayout menu_iv_3_ll = (LinearLayout) findViewById(R.id.menu_iv_3_ll);

        // Same stagger as MainMenuDialog: a 200 ms delay, then 400, 470 and 540 ms back to
        // translationY 0.
        menu_iv_1_ll.animate().setDuration(400).setStartDelay(200).translationY(0f).setInterpolator(new OvershootInterpolator()).start();
        menu_iv_2_ll.animate().setDuration(470).setStartDelay(200).translationY(0f).setInterpolator(new OvershootInterpolator()).start();
        menu_iv_3_ll.animate().setDuration(540).setStartDelay(200).translationY(0f).setInterpolator(new OvershootInterpolator()).start();

        findViewById(R.id.menu_iv_1).setOnClickListener(this);
        findViewById(R.id.menu_iv_2).setOnClickListener(this);
        findViewById(R.id.menu_iv_3).setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // close_iv falls under this null check too, so the popup only closes from that icon once a
        // callback is set.
        if (mCallback != null) {
            switch (v.getId()) {
                case R.id.menu_iv_1:
                    mCallback.action(1);
                    break;
                case R.id.menu_iv_2:
                    mCallback.action(2);
                    break;
                case R.id.menu_iv_3:
                    mCallback.action(3);
                    break;

                case R.id.close_iv:
                    dismiss();
                    break;
            }
        }
    }
}
