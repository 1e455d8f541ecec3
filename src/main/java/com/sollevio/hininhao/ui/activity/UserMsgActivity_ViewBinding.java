/*
 * Binds UserMsgActivity's form views (ID card images, name and ID fields, three emergency
 * contacts, address, phone and code entry, join button and title bar) to its fields by resource
 * id. It also wires five of those views to the activity's onViewClicked. The two constructors find
 * and cast each view, then attach debounced click listeners. unbind later reverses both steps: it
 * clears every field and detaches every listener. An instance can be unbound only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class UserMsgActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which then treats a null value as
   * "already unbound" and throws on a second call.
   */
  private UserMsgActivity target;

  /**
   * Each clickable view is kept here, separately from the target's field, so unbind can still
   * detach its listener after the target fields are cleared.
   */
  private View uploadingIdCard1View;
  private View uploadingIdCard2View;
  private View addressTvView;
  private View getCodeView;
  private View conditionImmediatelyToJoinButtonView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current content before this runs.
   */
  public UserMsgActivity_ViewBinding(UserMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMsgActivity_ViewBinding(final UserMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // so a layout change that drops or retypes a view fails here rather than later with a null
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    // Clickable views are found untyped first so the same View can be cast for the field, stored
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.uploading_id_card_1, "field 'uploadingIdCard1' and method 'onViewClicked'");
    target.uploadingIdCard1 = Utils.castView(view, R.id.uploading_id_card_1, "field 'uploadingIdCard1'", ImageView.class);
    uploadingIdCard1View = view;
    // Debouncing collapses rapid repeated taps into one call. All five listeners forward the
    // tapped view to the same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploading_id_card_2, "field 'uploadingIdCard2' and method 'onViewClicked'");
    target.uploadingIdCard2 = Utils.castView(view, R.id.uploading_id_card_2, "field 'uploadingIdCard2'", ImageView.class);
    uploadingIdCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadingUserName = Utils.findRequiredViewAsType(source, R.id.uploading_user_name, "field 'uploadingUserName'", EditText.class);
    target.uploadingUserNickName = Utils.findRequiredViewAsType(source, R.id.uploading_user_nick_name, "field 'uploadingUserNickName'", EditText.class);
    target.uploadingUserIdCard = Utils.findRequiredViewAsType(source, R.id.uploading_user_id_card, "field 'uploadingUserIdCard'", EditText.class);
    target.emergencyContactName1 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name_1, "field 'emergencyContactName1'", EditText.class);
    target.emergencyContactNamePhone1 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name_phone_1, "field 'emergencyContactNamePhone1'", EditText.class);
    target.emergencyContactName2 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name_2, "field 'emergencyContactName2'", EditText.class);
    target.emergencyContactNamePhone2 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name_phone_2, "field 'emergencyContactNamePhone2'", EditText.class);
    target.emergencyContactName3 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name_3, "field 'emergencyContactName3'", EditText.class);
    target.emergencyContactNamePhone3 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name_phone_3, "field 'emergencyContactNamePhone3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addressTv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.addressTv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.registerCodeLl = Utils.findRequiredViewAsType(source, R.id.register_code_ll, "field 'registerCodeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton' and method 'onViewClicked'");
    target.conditionImmediatelyToJoinButton = Utils.castView(view, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton'", Button.class);
    conditionImmediatelyToJoinButtonView = view;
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
    // The target is copied to a local and the field is cleared first, so a repeated unbind hits
    // the null check and throws.
    UserMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.uploadingIdCard1 = null;
    target.uploadingIdCard2 = null;
    target.uploadingUserName = null;
    target.uploadingUserNickName = null;
    target.uploadingUserIdCard = null;
    target.emergencyContactName1 = null;
    target.emergencyContactNamePhone1 = null;
    target.emergencyContactName2 = null;
    target.emergencyContactNamePhone2 = null;
    target.emergencyContactName3 = null;
    target.emergencyContactNamePhone3 = null;
    target.addressTv = null;
    target.phoneEt = null;
    target.getCode = null;
    target.registerCode = null;
    target.registerCodeLl = null;
    target.conditionImmediatelyToJoinButton = null;
    target.flLeft = null;
    target.tvRight2 = null;
    target.tvRight1 = null;

    // Listeners are detached only after the target fields are nulled; removing them stops a later
    // tap from calling into a finished activity.
    uploadingIdCard1View.setOnClickListener(null);
    uploadingIdCard1View = null;
    uploadingIdCard2View.setOnClickListener(null);
    uploadingIdCard2View = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    conditionImmediatelyToJoinButtonView.setOnClickListener(null);
    conditionImmediatelyToJoinButtonView = null;
  }
}
