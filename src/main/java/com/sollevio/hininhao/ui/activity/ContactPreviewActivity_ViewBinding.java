/*
 * Assigns ContactPreviewActivity's fifteen @BindView fields from its layout and sets them back to
 * null in unbind. Each field gets its view from one lookup by id. No listeners are added; the
 * activity attaches its own back-button handler.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class ContactPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind, and is null afterwards.
     */
    private ContactPreviewActivity target;

    public ContactPreviewActivity_ViewBinding(ContactPreviewActivity target) {
        // Uses the decor view as the search root, so every id below must be somewhere in the
        // window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ContactPreviewActivity_ViewBinding(ContactPreviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when an id is
        // missing or its view is not the declared class, so a layout change that drops or retypes
        // any of these views fails here rather than later.
        target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
        target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
        target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.linContact = Utils.findRequiredViewAsType(source, R.id.lin_contact, "field 'linContact'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContactPreviewActivity target = this.target;
        // The null check guards against a second unbind, so the fields are cleared only once.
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
        // Clearing webview only drops the activity's reference; the WebView itself is not
        // destroyed here.
        target.webview = null;
        target.contentTv = null;
        target.startTime = null;
        target.endTime = null;
        target.moneyTv = null;
        target.address = null;
        target.linContact = null;
    }
}
