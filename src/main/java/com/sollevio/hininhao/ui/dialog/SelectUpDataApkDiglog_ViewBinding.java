/*
 * Connects SelectUpDataApkDiglog's title, message, close icon and its commit and cancel buttons to
 * views in its dialog layout, and nulls those fields on unbind.
 */
package com.sollevio.hininhao.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class SelectUpDataApkDiglog_ViewBinding implements Unbinder {
  private SelectUpDataApkDiglog target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public SelectUpDataApkDiglog_ViewBinding(SelectUpDataApkDiglog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup throw with the field name. The
   * layout must therefore define all five ids, including both versionchecklib button ids.
   */
  public SelectUpDataApkDiglog_ViewBinding(SelectUpDataApkDiglog target, View source) {
    this.target = target;

    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.imgMessageFinish = Utils.findRequiredViewAsType(source, R.id.img_message_finish, "field 'imgMessageFinish'", ImageView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.versionchecklibVersionDialogCommit = Utils.findRequiredViewAsType(source, R.id.versionchecklib_version_dialog_commit, "field 'versionchecklibVersionDialogCommit'", Button.class);
    target.versionchecklibVersionDialogCancel = Utils.findRequiredViewAsType(source, R.id.versionchecklib_version_dialog_cancel, "field 'versionchecklibVersionDialogCancel'", Button.class);
  }

  /**
   * Works only once: the target is cleared first, so a repeated unbind throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SelectUpDataApkDiglog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageTitle = null;
    target.imgMessageFinish = null;
    target.tvMessageContent = null;
    target.versionchecklibVersionDialogCommit = null;
    target.versionchecklibVersionDialogCancel = null;
  }
}
