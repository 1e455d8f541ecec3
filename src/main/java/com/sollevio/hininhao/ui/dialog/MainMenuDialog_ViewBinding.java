/*
 * Connects MainMenuDialog's layout to its fields. The constructors look up each id under a root
 * view and store the view in the matching field of the dialog, and unbind sets every one of those
 * fields back to null. No click listeners are set here, so any tap handling has to be wired by the
 * dialog itself.
 */
package com.sollevio.hininhao.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

/**
 * Binds the views of MainMenuDialog's layout into its fields and clears them again on unbind.
 */
public class MainMenuDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private MainMenuDialog target;

    public MainMenuDialog_ViewBinding(MainMenuDialog target) {
        // The decor view is the search root, so every id below must be in the dialog's window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Taking the root explicitly lets a caller bind against a view other than the decor view.
     * Every lookup runs once, here, so views added to the window later are not picked up.
     */
    public MainMenuDialog_ViewBinding(MainMenuDialog target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
        target.menuIv1Ll = Utils.findRequiredViewAsType(source, R.id.menu_iv_1_ll, "field 'menuIv1Ll'", LinearLayout.class);
        target.menuIv2Ll = Utils.findRequiredViewAsType(source, R.id.menu_iv_2_ll, "field 'menuIv2Ll'", LinearLayout.class);
        target.menuIv3Ll = Utils.findRequiredViewAsType(source, R.id.menu_iv_3_ll, "field 'menuIv3Ll'", LinearLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
        target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
        target.menuIv1 = Utils.findRequiredViewAsType(source, R.id.menu_iv_1, "field 'menuIv1'", ImageView.class);
        target.menuIv2 = Utils.findRequiredViewAsType(source, R.id.menu_iv_2, "field 'menuIv2'", ImageView.class);
        target.menuIv3 = Utils.findRequiredViewAsType(source, R.id.menu_iv_3, "field 'menuIv3'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainMenuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        // After this, the dialog holds no view references, and using any of these fields throws
        // NullPointerException.
        target.closeIv = null;
        target.menuIv1Ll = null;
        target.menuIv2Ll = null;
        target.menuIv3Ll = null;
        target.iv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tvFlash = null;
        target.menuIv1 = null;
        target.menuIv2 = null;
        target.menuIv3 = null;
    }
}
