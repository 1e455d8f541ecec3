/*
 * Connects ConditionActivity's @BindView fields to views in its layout and routes clicks from two
 * of them to onViewClicked, then undoes all of it in unbind. The constructor looks up each id in
 * the source view, throws if a required view is missing or has the wrong type, and assigns the
 * result straight into the activity's package-visible fields. References to the two clickable
 * views are kept so unbind can detach their listeners after the activity's fields are cleared.
 * unbind may run once; a second call throws.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class ConditionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private ConditionActivity target;

    /**
     * Kept apart from target.protocol because unbind nulls the activity's fields before it removes
     * the listeners.
     */
    private View protocolView;
    private View joinButtonView;

    public ConditionActivity_ViewBinding(ConditionActivity target) {
        // With no explicit source, lookups search the whole window's decor view, so the layout
        // must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public ConditionActivity_ViewBinding(final ConditionActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
        target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
        target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
        target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
        target.conditionTopImg = Utils.findRequiredViewAsType(source, R.id.condition_top_img, "field 'conditionTopImg'", ImageView.class);
        target.conditionMoreWork = Utils.findRequiredViewAsType(source, R.id.condition_more_work, "field 'conditionMoreWork'", RelativeLayout.class);
        target.conditionSecurityAssurance = Utils.findRequiredViewAsType(source, R.id.condition_security_assurance, "field 'conditionSecurityAssurance'", RelativeLayout.class);
        target.conditionFreeFlexible = Utils.findRequiredViewAsType(source, R.id.condition_free_flexible, "field 'conditionFreeFlexible'", RelativeLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        View view;
        // The protocol view is found as a plain View, cast to TextView for the field, and given a
        // listener. DebouncingOnClickListener drops rapid repeat clicks, so one double tap does
        // not call onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
        target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton' and method 'onViewClicked'");
        target.conditionImmediatelyToJoinButton = Utils.castView(view, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton'", Button.class);
        joinButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        ConditionActivity target = this.target;
        // Clearing target first makes a repeated unbind fail immediately instead of nulling the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgRight2 = null;
        target.flRight2 = null;
        target.imgRight1 = null;
        target.flRight1 = null;
        target.conditionTopImg = null;
        target.conditionMoreWork = null;
        target.conditionSecurityAssurance = null;
        target.conditionFreeFlexible = null;
        target.checkbox = null;
        target.protocol = null;
        target.conditionImmediatelyToJoinButton = null;
        target.flLeft = null;
        target.tvRight2 = null;
        target.tvRight1 = null;
        target.webview = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views no longer keep it reachable.
        protocolView.setOnClickListener(null);
        protocolView = null;
        joinButtonView.setOnClickListener(null);
        joinButtonView = null;
    }
}
