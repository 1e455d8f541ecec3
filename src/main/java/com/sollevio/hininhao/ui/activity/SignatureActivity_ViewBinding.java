/*
 * Binds eleven views of a SignatureActivity: a title bar with a left frame, a title, and two right
 * slots that each hold a text, an image and a frame; a GestureSignatureView; and clear and save
 * buttons. Clicks on the two buttons pass through debounced listeners to onViewClicked, which
 * receives the clicked view and so must branch on its id. unbind nulls all eleven fields and
 * detaches both listeners, and a second call throws.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.ui.GestureSignatureView;

/**
 * Binds the views of SignatureActivity's layout into its fields and wires the clicks to
 * onViewClicked; unbind reverses both.
 */
public class SignatureActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; the check at the top of unbind
     * relies on that.
     */
    private SignatureActivity target;

    /**
     * Kept so unbind can still detach the click listeners after the fields are nulled.
     */
    private View btnClearView;
    private View btnSaveView;

    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // The decor view is the search root, so every id below must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the listeners below can capture it; they call the activity directly
     * rather than reading the target field, so nulling that field alone would not stop them.
     */
    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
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
        // The view under gsv_signature must be a GestureSignatureView or a subclass of it; any
        // other view type under this id fails the cast here.
        target.gsvSignature = Utils.findRequiredViewAsType(source, R.id.gsv_signature, "field 'gsvSignature'", GestureSignatureView.class);
        View view;
        // The message names both the field and the method, so a missing btn_clear is reported
        // against both uses.
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        btnClearView = view;
        // This listener shares one process-wide debounce flag with every other ButterKnife
        // listener, so a tap on save is ignored if it comes before the main looper has re-enabled
        // clicks after clear.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is copied to a local so its fields can still be cleared after this.target
        // is nulled.
        SignatureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flLeft = null;
        target.tvTitle = null;
        target.tvRight2 = null;
        target.imgRight2 = null;
        target.flRight2 = null;
        target.tvRight1 = null;
        target.imgRight1 = null;
        target.flRight1 = null;
        target.gsvSignature = null;
        target.btnClear = null;
        target.btnSave = null;

        // Detaching after the fields are nulled works because btnClearView and btnSaveView are
        // separate references; afterwards, a late click cannot reach the activity through these
        // listeners.
        btnClearView.setOnClickListener(null);
        btnClearView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
