/*
 * Finds each view UserMsgActivity2 uses inside a source view, assigns it to the matching field,
 * and routes clicks on five of those views to onViewClicked. The source is the window's decor view
 * when only the activity is given. Views that get listeners are also kept in this object's own
 * fields so that unbind() can detach them. unbind() nulls every target field and the listeners,
 * and it may run only once.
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

public class UserMsgActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means the bindings were already cleared.
   */
  private UserMsgActivity2 target;

  /**
   * Each of these five fields holds one view that received a click listener, kept only so unbind()
   * can remove it.
   */
  private View view7f0806a2;

  private View view7f0806a3;

  private View view7f080085;

  private View view7f080211;

  private View view7f080142;

  /**
   * Searches the decor view, so the activity's layout must already be in its window, or the
   * required lookups fail.
   */
  public UserMsgActivity2_ViewBinding(UserMsgActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMsgActivity2_ViewBinding(final UserMsgActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error when the id is missing or the view has another type;
    // the string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    // Looked up once and used both for the field and for the click listener, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.uploading_id_card_1, "field 'uploadingIdCard1' and method 'onViewClicked'");
    target.uploadingIdCard1 = Utils.castView(view, R.id.uploading_id_card_1, "field 'uploadingIdCard1'", ImageView.class);
    view7f0806a2 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploading_id_card_2, "field 'uploadingIdCard2' and method 'onViewClicked'");
    target.uploadingIdCard2 = Utils.castView(view, R.id.uploading_id_card_2, "field 'uploadingIdCard2'", ImageView.class);
    view7f0806a3 = view;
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
    // The address text is clickable and opens the map picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.addressTv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.addressTv, "field 'addressTv'", TextView.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    // The get_code view is bound as a field and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view7f080211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.registerCodeLl = Utils.findRequiredViewAsType(source, R.id.register_code_ll, "field 'registerCodeLl'", LinearLayout.class);
    // The submit button goes through the same single handler, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton' and method 'onViewClicked'");
    target.conditionImmediatelyToJoinButton = Utils.castView(view, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton'", Button.class);
    view7f080142 = view;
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

  /**
   * Releases the activity's views so this object no longer reaches them.
   */
  @Override
  public void unbind() {
    UserMsgActivity2 target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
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

    // Removing each listener drops the view's reference to the callback that holds the activity;
    // the stored view field is cleared afterward.
    view7f0806a2.setOnClickListener(null);
    view7f0806a2 = null;
    view7f0806a3.setOnClickListener(null);
    view7f0806a3 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
  }
}
