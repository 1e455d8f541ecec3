package com.sollevio.hininhao.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sollevio.hininhao.R;

/**
 * Binds the views of TrendFragment's layout into its fields and clears them again on unbind.
 */
public class TrendFragment_ViewBinding implements Unbinder {
    private TrendFragment target;

    public TrendFragment_ViewBinding(TrendFragment target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.ctabLayout = Utils.findRequiredViewAsType(source, R.id.ctab_layout, "field 'ctabLayout'", CommonTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TrendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        target.ctabLayout = null;
        target.vp = null;
    }
}
