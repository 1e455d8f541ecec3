/*
 * Connects BankCardManagerActivity's view fields to views found by id in a source view and routes
 * clicks on add_bank to onViewClicked. Each lookup fails with an exception naming the field if the
 * id is missing or has another view type. unbind clears every bound field, detaches the click
 * listener, and may run only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
  private BankCardManagerActivity target;

  private View addBankView;

  @UiThread
  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target) {
    // Searches the window's decor view, so it finds the views only after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagerActivity_ViewBinding(final BankCardManagerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.recyclerViewBank = Utils.findRequiredViewAsType(source, R.id.recyclerView_bank, "field 'recyclerViewBank'", RecyclerView.class);
    // The add_bank view is looked up once, cast for the addBank field, and also kept in
    // addBankView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.add_bank, "field 'addBank' and method 'onViewClicked'");
    target.addBank = Utils.castView(view, R.id.add_bank, "field 'addBank'", TextView.class);
    addBankView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagerActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.recyclerViewBank = null;
    target.addBank = null;
    target.flLeft = null;
    target.tvRight2 = null;
    target.tvRight1 = null;

    // Removing the listener stops clicks from reaching the activity once it is unbound.
    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
