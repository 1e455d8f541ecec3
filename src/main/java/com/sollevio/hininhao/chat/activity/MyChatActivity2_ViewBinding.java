/*
 * ButterKnife's binding for MyChatActivity2. The constructor looks up each of the activity's 13
 * bound views inside a source view, checks its type and stores it in the matching field. unbind()
 * sets every one of those fields back to null.
 */
package com.sollevio.hininhao.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class MyChatActivity2_ViewBinding implements Unbinder {
  private MyChatActivity2 target;

  /**
   * Defaults the source to the window's decor view, so the whole window is searched for each view
   * id.
   */
  public MyChatActivity2_ViewBinding(MyChatActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyChatActivity2_ViewBinding(MyChatActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", ContentRecyclerView.class);
    target.sendContract = Utils.findRequiredViewAsType(source, R.id.send_contract, "field 'sendContract'", TextView.class);
    target.imgAddPicture = Utils.findRequiredViewAsType(source, R.id.img_add_picture, "field 'imgAddPicture'", ImageView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    MyChatActivity2 target = this.target;
    // this.target is cleared right after this check, so a second unbind() fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are released.
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.rvData = null;
    target.sendContract = null;
    target.imgAddPicture = null;
    target.etMessage = null;
    target.tvSend = null;
  }
}
