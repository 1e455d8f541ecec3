/*
 * Connects SkillCertificationActivity's annotated fields to views in its layout and routes taps on
 * the back and save frames to onViewClicked. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the activity. unbind reverses this by nulling the
 * fields and removing both click listeners, and it may run only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class SkillCertificationActivity_ViewBinding implements Unbinder {
  private SkillCertificationActivity target;

  private View flLeftView;
  private View flRight1View;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public SkillCertificationActivity_ViewBinding(SkillCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillCertificationActivity_ViewBinding(final SkillCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. The view is kept so
    // its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onViewClicked'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding to onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.fl_right1, "field 'flRight1' and method 'onViewClicked'");
    target.flRight1 = Utils.castView(view, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    flRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillCertificationActivity target = this.target;
    // A second call throws, because target is already null.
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
    target.rvData = null;

    // Removing the listeners drops their references to the activity.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    flRight1View.setOnClickListener(null);
    flRight1View = null;
  }
}
