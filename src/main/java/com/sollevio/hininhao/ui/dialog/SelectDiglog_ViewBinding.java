/*
 * Connects SelectDiglog's five annotated view fields to views in its dialog layout and releases
 * them on unbind.
 */
package com.sollevio.hininhao.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class SelectDiglog_ViewBinding implements Unbinder {
  private SelectDiglog target;

  /**
   * Searches the window's decor view, so the dialog's content view has to be set before this
   * constructor runs.
   */
  public SelectDiglog_ViewBinding(SelectDiglog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, when the id is absent from the layout or the
   * view is of another type.
   */
  public SelectDiglog_ViewBinding(SelectDiglog target, View source) {
    this.target = target;

    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.imgMessageFinish = Utils.findRequiredViewAsType(source, R.id.img_message_finish, "field 'imgMessageFinish'", ImageView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.btnY = Utils.findRequiredViewAsType(source, R.id.btn_y, "field 'btnY'", Button.class);
    target.btnN = Utils.findRequiredViewAsType(source, R.id.btn_n, "field 'btnN'", Button.class);
  }

  /**
   * Works only once: clearing the target first makes a repeated call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    SelectDiglog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageTitle = null;
    target.imgMessageFinish = null;
    target.tvMessageContent = null;
    target.btnY = null;
    target.btnN = null;
  }
}
