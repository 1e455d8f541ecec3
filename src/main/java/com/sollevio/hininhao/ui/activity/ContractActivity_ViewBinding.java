/*
 * Connects ContractActivity's fields to views found by id under a root view and sends clicks on
 * five views to onViewClicked. The one-argument constructor uses the activity window's decor view
 * as that root. References to the five clickable views are kept so that unbind can detach their
 * listeners. unbind then clears every field and may run only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  /**
   * Held only so unbind can remove the click listeners it set.
   */
  private View startDateView;
  private View endDateView;
  private View selectAddressView;
  private View singBtnView;
  private View sureBtnView;

  /**
   * Binds against the whole window, so the content view must already be set when this runs.
   */
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type. The
   * description string names the field and method in the error message.
   */
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    // These views both fill a field and take a click, so the lookup and the cast are separate
    // steps and the same view instance is reused for the listener.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'onViewClicked'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
    startDateView = view;
    // A debouncing listener drops rapid repeat clicks, which keeps one tap from, for example,
    // opening the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onViewClicked'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
    target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", TextView.class);
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singPreviewIv = Utils.findRequiredViewAsType(source, R.id.sing_preview_iv, "field 'singPreviewIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sing_btn, "field 'singBtn' and method 'onViewClicked'");
    target.singBtn = Utils.castView(view, R.id.sing_btn, "field 'singBtn'", Button.class);
    singBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.startDate = null;
    target.endDate = null;
    target.etTitle = null;
    target.contentTv = null;
    target.moneyTv = null;
    target.selectAddress = null;
    target.singPreviewIv = null;
    target.singBtn = null;
    target.sureBtn = null;
    target.flLeft = null;
    target.tvRight2 = null;
    target.tvRight1 = null;

    // Listeners are detached so the views no longer call back into the released activity.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    singBtnView.setOnClickListener(null);
    singBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
