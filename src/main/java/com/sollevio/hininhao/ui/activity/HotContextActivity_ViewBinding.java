/*
 * Fills nine view fields of a HotContextActivity from one root view when the binding is
 * constructed, and unbind sets them back to null. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one accepts any root view. The binding
 * keeps a reference to the activity until unbind, which may run only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.yinglan.scrolllayout.ScrollLayout;

/**
 * Binds the views of HotContextActivity's layout into its fields and clears them again on unbind.
 */
public class HotContextActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; the null check in unbind depends on
     * that.
     */
    private HotContextActivity target;

    public HotContextActivity_ViewBinding(HotContextActivity target) {
        // The decor view is the search root, so every id below must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order, so if an id is missing, the fields before it are already set and
     * the ones after it keep their old values.
     */
    public HotContextActivity_ViewBinding(HotContextActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
        target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        target.scrollDownLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'scrollDownLayout'", ScrollLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.linComment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'linComment'", LinearLayout.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    }

    @Override
    public void unbind() {
        HotContextActivity target = this.target;
        // The first unbind nulled target, so a second call throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding gives up its reference to the activity before the activity's fields are
        // touched.
        this.target = null;

        // Nulling the view fields lets the views be collected while the activity object is still
        // referenced, so the activity must not read these fields after unbind.
        target.viewPager = null;
        target.rvData = null;
        target.srlData = null;
        target.flLeft = null;
        target.scrollDownLayout = null;
        target.root = null;
        target.linComment = null;
        target.etMessage = null;
        target.tvSend = null;
    }
}
