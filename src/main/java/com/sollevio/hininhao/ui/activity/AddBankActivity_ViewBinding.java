/*
 * ButterKnife view binding for AddBankActivity. The constructor finds each view by id under the
 * source view, checks its type and writes it into the activity's package-visible field. It also
 * routes submit-button clicks to onViewClicked. unbind reverses this by nulling every field and
 * detaching the click listener. A binding can be cleared only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * Kept so unbind can remove the submit click listener; no other view here gets a listener.
   */
  private View submitButtonView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.bankIdEt = Utils.findRequiredViewAsType(source, R.id.bank_id_et, "field 'bankIdEt'", EditText.class);
    target.bankNameList = Utils.findRequiredViewAsType(source, R.id.bank_name_list, "field 'bankNameList'", Spinner.class);
    target.bankAddressEt = Utils.findRequiredViewAsType(source, R.id.bank_address_et, "field 'bankAddressEt'", EditText.class);
    target.bankPhoneEt = Utils.findRequiredViewAsType(source, R.id.bank_phone_et, "field 'bankPhoneEt'", EditText.class);
    // Found once as a plain View and then cast, so the field and the listener use the same
    // instance.
    View view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight2 = null;
    target.flRight2 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.bankIdEt = null;
    target.bankNameList = null;
    target.bankAddressEt = null;
    target.bankPhoneEt = null;
    target.submitButton = null;
    target.tvTitle = null;
    target.flLeft = null;
    target.tvRight2 = null;
    target.tvRight1 = null;
    target.tvBankName = null;

    // Removing the listener stops the button from calling into an unbound activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
