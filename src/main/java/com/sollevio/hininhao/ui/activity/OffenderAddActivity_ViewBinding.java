/*
 * Connects OffenderAddActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's matching field and throws if a required view is missing. The back frame and
 * the submit button both route clicks to onViewClicked through debounced listeners. unbind
 * reverses all of this once: it nulls every field and detaches both listeners.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

/**
 * One instance serves one activity; after unbind it cannot be reused.
 */
public class OffenderAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private OffenderAddActivity target;

  /**
   * Kept so unbind can remove the click listener from the back frame.
   */
  private View view7f0801f7;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View view7f080142;

  public OffenderAddActivity_ViewBinding(OffenderAddActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OffenderAddActivity_ViewBinding(final OffenderAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception if the id is absent, naming both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onViewClicked'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    view7f0801f7 = view;
    // A debounced listener drops repeated taps that arrive too close together, so a double tap
    // produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup both finds the view and checks its type, failing with the quoted field name on a
    // mismatch.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
    target.minEdit = Utils.findRequiredViewAsType(source, R.id.min_edit, "field 'minEdit'", EditText.class);
    target.maxEdit = Utils.findRequiredViewAsType(source, R.id.max_edit, "field 'maxEdit'", EditText.class);
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'selectDate'", TextView.class);
    target.oneDay = Utils.findRequiredViewAsType(source, R.id.one_day, "field 'oneDay'", TextView.class);
    target.twoDay = Utils.findRequiredViewAsType(source, R.id.two_day, "field 'twoDay'", TextView.class);
    target.threeDay = Utils.findRequiredViewAsType(source, R.id.three_day, "field 'threeDay'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
    target.linMan = Utils.findRequiredViewAsType(source, R.id.lin_man, "field 'linMan'", LinearLayout.class);
    target.imgWoman = Utils.findRequiredViewAsType(source, R.id.img_woman, "field 'imgWoman'", ImageView.class);
    target.linWoman = Utils.findRequiredViewAsType(source, R.id.lin_woman, "field 'linWoman'", LinearLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    // The submit button needs the raw view as well as the field, because the click listener is
    // attached to it below.
    view = Utils.findRequiredView(source, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton' and method 'onViewClicked'");
    target.conditionImmediatelyToJoinButton = Utils.castView(view, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton'", Button.class);
    view7f080142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OffenderAddActivity target = this.target;
    // A second unbind call fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.tvMainMessage = null;
    target.minEdit = null;
    target.maxEdit = null;
    target.selectDate = null;
    target.oneDay = null;
    target.twoDay = null;
    target.threeDay = null;
    target.etContent = null;
    target.imgRecyclerView = null;
    target.etUserName = null;
    target.imgMan = null;
    target.linMan = null;
    target.imgWoman = null;
    target.linWoman = null;
    target.etIdCard = null;
    target.yes = null;
    target.no = null;
    target.conditionImmediatelyToJoinButton = null;

    // Removing the listeners keeps the released views from calling back into the activity.
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
  }
}
