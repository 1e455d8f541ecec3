/*
 * Copies views from the activity's layout into its @BindView fields and clears them again. The
 * one-argument constructor searches from the window's decor view; the two-argument one searches
 * under any given root. Each lookup is required and typed, so a missing id or a view of the wrong
 * class throws during binding. unbind nulls the same eleven fields and works once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class OccupationClassificationActivity_ViewBinding implements Unbinder {
  private OccupationClassificationActivity target;

  public OccupationClassificationActivity_ViewBinding(OccupationClassificationActivity target) {
    // Uses the whole window as the search root, so this form needs the activity's content to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  public OccupationClassificationActivity_ViewBinding(OccupationClassificationActivity target,
      View source) {
    this.target = target;

    // The quoted description names the field in ButterKnife's error message if the id is missing
    // or the view has another type.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.rvData2 = Utils.findRequiredViewAsType(source, R.id.rv_data2, "field 'rvData2'", RecyclerView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    OccupationClassificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes unbind one-shot and drops this binding's hold
    // on the activity.
    this.target = null;

    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.rvData = null;
    target.rvData2 = null;
    target.tv2 = null;
  }
}
