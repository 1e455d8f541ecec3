package com.sollevio.hininhao.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;

/**
 * Binds the views of MainDataFragment's layout into its fields and clears them again on unbind.
 */
public class MainDataFragment_ViewBinding implements Unbinder {
    private MainDataFragment target;

    public MainDataFragment_ViewBinding(MainDataFragment target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.srlData1 = Utils.findRequiredViewAsType(source, R.id.srl_data1, "field 'srlData1'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MainDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        target.rvData = null;
        target.srlData1 = null;
    }
}
