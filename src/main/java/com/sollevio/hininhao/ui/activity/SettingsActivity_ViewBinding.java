/*
 * Looks up fourteen views of the settings layout by id and copies each into the matching
 * SettingsActivity field; unbind later sets all fourteen back to null. Both constructors end in
 * the two-argument one, which does every lookup. The only state is the target reference, so the
 * binder can be unbound exactly once. No click listeners are set, so unbind has nothing to detach.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

/**
 * Binds the views of SettingsActivity's layout into its fields and clears them again on unbind.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null means the bindings are live; the first unbind sets it to null and any later unbind
     * throws IllegalStateException.
     */
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The decor view is the search root, so every id below must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view with a matching id under source is taken, so a subtree smaller than the decor view
     * works as long as all fourteen ids are inside it. If a lookup throws, the fields set before
     * it stay set and no binder exists to clear them.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
        target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
        target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
        target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
        target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
        target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
        target.lin5 = Utils.findRequiredViewAsType(source, R.id.lin5, "field 'lin5'", LinearLayout.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the activity can still be reached for the nulling below after the
        // member is cleared.
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        // Nulling every field the constructor set lets the views be freed with the layout even if
        // the activity object lives on. After unbind, any read of these fields gets null.
        target.flLeft = null;
        target.tvTitle = null;
        target.tvRight2 = null;
        target.imgRight2 = null;
        target.flRight2 = null;
        target.tvRight1 = null;
        target.imgRight1 = null;
        target.flRight1 = null;
        target.lin1 = null;
        target.lin2 = null;
        target.lin3 = null;
        target.lin4 = null;
        target.lin5 = null;
        target.tvCode = null;
    }
}
