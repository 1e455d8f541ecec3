/*
 * Binds OrderMessageDialog's eleven view fields to views found under a root view and clears them
 * again on unbind. The one-argument constructor takes the root from the dialog's window. The
 * two-argument constructor does the lookups, and unbind is valid exactly once per binding.
 */
package com.sollevio.hininhao.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class OrderMessageDialog_ViewBinding implements Unbinder {
  /**
   * Bound dialog; cleared to null by unbind, and that null is the marker for an already-released
   * binding.
   */
  private OrderMessageDialog target;

  public OrderMessageDialog_ViewBinding(OrderMessageDialog target) {
    // The decor view serves as the search root, which only works once the dialog's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMessageDialog_ViewBinding(OrderMessageDialog target, View source) {
    this.target = target;

    // A missing id or an unexpected view class makes the lookup throw, with the quoted field name
    // in the message, so layout mismatches surface during binding.
    target.imgMessageFinish = Utils.findRequiredViewAsType(source, R.id.img_message_finish, "field 'imgMessageFinish'", ImageView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.linContact = Utils.findRequiredViewAsType(source, R.id.lin_contact, "field 'linContact'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    OrderMessageDialog target = this.target;
    // Calling unbind twice is rejected with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the dialog stops referencing the views it was given.
    target.imgMessageFinish = null;
    target.tvMessageContent = null;
    target.tvMessageTitle = null;
    target.btnCommit = null;
    target.contentTv = null;
    target.startTime = null;
    target.endTime = null;
    target.moneyTv = null;
    target.address = null;
    target.linContact = null;
    target.webview = null;
  }
}
