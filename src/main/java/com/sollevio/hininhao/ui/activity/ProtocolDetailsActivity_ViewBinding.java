/*
 * Links the @BindView fields of ProtocolDetailsActivity to their layout views and later releases
 * them. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id under the given view, checks the view's class and stores it in the
 * matching field. unbind sets those same fields back to null, and it may run only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class ProtocolDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings were already cleared.
   */
  private ProtocolDetailsActivity target;

  public ProtocolDetailsActivity_ViewBinding(ProtocolDetailsActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolDetailsActivity_ViewBinding(ProtocolDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolDetailsActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Dropping these references lets the activity's views be freed even if this binder object is
    // still held.
    target.tvTitle = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.content = null;
    target.flLeft = null;
    target.tvRight2 = null;
    target.tvRight1 = null;
  }
}
