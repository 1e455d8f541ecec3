/*
 * Fills PayDialog's annotated view fields from the dialog's view tree and clears them again, so
 * the dialog code can use tvTitle, etPrice and the other fields directly.
 */
package com.sollevio.hininhao.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * Searches from the dialog window's decor view, so the layout must already be set on the window
   * when this runs.
   */
  public PayDialog_ViewBinding(PayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing from the layout or the
   * view has another type, so the layout and these fields must stay in step.
   */
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMessageFinish = Utils.findRequiredViewAsType(source, R.id.img_message_finish, "field 'imgMessageFinish'", ImageView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.linShare = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    target.linZfb = Utils.findRequiredViewAsType(source, R.id.lin_zfb, "field 'linZfb'", LinearLayout.class);
    target.linWx = Utils.findRequiredViewAsType(source, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
  }

  /**
   * Can be called only once. The target is cleared before the fields are nulled, so a second call
   * throws IllegalStateException instead of touching a released dialog.
   */
  @Override
  public void unbind() {
    PayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgMessageFinish = null;
    target.tvMessageContent = null;
    target.etPrice = null;
    target.btnCommit = null;
    target.linShare = null;
    target.linZfb = null;
    target.linWx = null;
    target.imgZfb = null;
    target.imgWx = null;
  }
}
