/*
 * Binds the views of UpdataUserDataActivity's layout to the activity's fields and sends clicks on
 * the left and first-right frames to its onViewClicked. unbind undoes this. The constructor looks
 * up every id in the source view and throws if a view is missing or has the wrong type, so it must
 * run after the activity's content view is set. unbind may run only once, because target is
 * cleared on the first call.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class UpdataUserDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private UpdataUserDataActivity target;

  /**
   * Kept separately from target.flLeft so unbind can still detach the listener after it has nulled
   * the activity's fields.
   */
  private View flLeftView;

  private View flRight1View;

  public UpdataUserDataActivity_ViewBinding(UpdataUserDataActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataUserDataActivity_ViewBinding(final UpdataUserDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onViewClicked'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    // flRight1 shares onViewClicked with flLeft, so the handler must tell the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.fl_right1, "field 'flRight1' and method 'onViewClicked'");
    target.flRight1 = Utils.castView(view, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    flRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etData = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'etData'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdataUserDataActivity target = this.target;
    // A repeated unbind finds target already null and fails here, before any field is touched.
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
    target.etData = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    flRight1View.setOnClickListener(null);
    flRight1View = null;
  }
}
