/*
 * Binds the views of NewsAddActivity's layout to the activity's fields and wires three of them to
 * its onViewClicked handler. The constructor looks up each required view by id under a root view,
 * casts it and stores it on the target. The three clickable views are also kept in this class's
 * own fields, so that unbind can detach their listeners later. unbind must come after the
 * constructor and may run only once; it clears every field the constructor set.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class NewsAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NewsAddActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, whose anonymous class holds the
   * activity.
   */
  private View flLeftView;

  private View selectAddressView;

  private View conditionImmediatelyToJoinButtonView;

  @UiThread
  public NewsAddActivity_ViewBinding(NewsAddActivity target) {
    // Searches the whole window, starting from its decor view. The content view must already be
    // set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsAddActivity_ViewBinding(NewsAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent. A layout change therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onViewClicked'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a rapid double tap reaches onViewClicked once. All three views share
    // onViewClicked, which tells them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. It throws if the view is missing or
    // is not of the given class.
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
    target.etForNews = Utils.findRequiredViewAsType(source, R.id.et_for_news, "field 'etForNews'", EditText.class);
    target.swBtn = Utils.findRequiredViewAsType(source, R.id.sw_btn, "field 'swBtn'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
    target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", TextView.class);
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton' and method 'onViewClicked'");
    target.conditionImmediatelyToJoinButton = Utils.castView(view, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton'", Button.class);
    conditionImmediatelyToJoinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAddActivity target = this.target;
    // target is cleared before anything else, so any later call ends at this throw.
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
    target.tvMainMessage = null;
    target.minEdit = null;
    target.maxEdit = null;
    target.selectDate = null;
    target.oneDay = null;
    target.twoDay = null;
    target.threeDay = null;
    target.etContent = null;
    target.imgRecyclerView = null;
    target.etForNews = null;
    target.swBtn = null;
    target.selectAddress = null;
    target.yes = null;
    target.no = null;
    target.conditionImmediatelyToJoinButton = null;

    // Each listener holds the activity through its anonymous class; removing the listeners drops
    // those references from the views.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    conditionImmediatelyToJoinButtonView.setOnClickListener(null);
    conditionImmediatelyToJoinButtonView = null;
  }
}
