/*
 * Connects the view fields of OrderInfo2Activity to their views in the layout by id, wires four of
 * those views to the activity's click method, and undoes both in unbind. The constructor fills the
 * fields one by one. For each of the four clickable views it finds the view once, casts it into
 * the field and keeps it in a private field so unbind can later remove its listener. unbind clears
 * the activity's fields first, then detaches the listeners, and throws if it is called twice.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.view.SampleCoverVideo;
import com.youth.banner.Banner;

public class OrderInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  private OrderInfo2Activity target;

  /**
   * Views that carry a click listener are kept here, apart from the activity's fields, so unbind
   * can still reach them after those fields are set to null.
   */
  private View tvContractYlView;
  private View linChatView;
  private View linCancelView;
  private View btnCommitView;

  public OrderInfo2Activity_ViewBinding(OrderInfo2Activity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its click method.
   */
  public OrderInfo2Activity_ViewBinding(final OrderInfo2Activity target, View source) {
    this.target = target;

    // Scratch variable reused for each of the four clickable views.
    View view;
    // Every required lookup throws, naming the quoted field, if its id is not under source or the
    // view is not of the given class. One missing view stops the whole binding.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    // banner is checked as the Banner class from the imported library, so the layout must use that
    // class or a subclass at this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserNameA = Utils.findRequiredViewAsType(source, R.id.tv_user_name_a, "field 'tvUserNameA'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // These RecyclerViews are only found here; the binding sets no layout manager or adapter on
    // them.
    target.contactRecyclerview = Utils.findRequiredViewAsType(source, R.id.contact_recyclerview, "field 'contactRecyclerview'", RecyclerView.class);
    target.progressRecyclerview = Utils.findRequiredViewAsType(source, R.id.progress_recyclerview, "field 'progressRecyclerview'", RecyclerView.class);
    // flUser is checked as a CardView, not a FrameLayout like flLeft.
    target.flUser = Utils.findRequiredViewAsType(source, R.id.fl_user, "field 'flUser'", CardView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // Clickable views take two steps. findRequiredView gets the untyped view, whose description
    // names both the field and the click method, and castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_contract_yl, "field 'tvContractYl' and method 'click'");
    target.tvContractYl = Utils.castView(view, R.id.tv_contract_yl, "field 'tvContractYl'", TextView.class);
    // Keeps the same view for unbind, independent of target.tvContractYl.
    tvContractYlView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances. A click turns it
    // off and a task posted to the main thread turns it back on, so a second tap on any of these
    // views before that task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same click method with the tapped view, so click must
        // tell them apart, for example by the view's id.
        target.click(p0);
      }
    });
    target.flContract = Utils.findRequiredViewAsType(source, R.id.fl_contract, "field 'flContract'", CardView.class);
    // The A, B and unsuffixed groups each bind a title, a content view, a RecyclerView, three text
    // and layout pairs and an outer layout, so a layout missing any one of these ids fails here.
    target.titleATv = Utils.findRequiredViewAsType(source, R.id.title_a_tv, "field 'titleATv'", TextView.class);
    target.billPreviewContentA = Utils.findRequiredViewAsType(source, R.id.bill_preview_content_a, "field 'billPreviewContentA'", TextView.class);
    target.previewRecyclerViewA = Utils.findRequiredViewAsType(source, R.id.preview_recycler_view_a, "field 'previewRecyclerViewA'", RecyclerView.class);
    target.tvCommitA1 = Utils.findRequiredViewAsType(source, R.id.tv_commit_a1, "field 'tvCommitA1'", TextView.class);
    target.linCommitA1 = Utils.findRequiredViewAsType(source, R.id.lin_commit_a1, "field 'linCommitA1'", LinearLayout.class);
    target.tvCommitA2 = Utils.findRequiredViewAsType(source, R.id.tv_commit_a2, "field 'tvCommitA2'", TextView.class);
    target.linCommitA2 = Utils.findRequiredViewAsType(source, R.id.lin_commit_a2, "field 'linCommitA2'", LinearLayout.class);
    target.tvCommitA3 = Utils.findRequiredViewAsType(source, R.id.tv_commit_a3, "field 'tvCommitA3'", TextView.class);
    target.linCommitA3 = Utils.findRequiredViewAsType(source, R.id.lin_commit_a3, "field 'linCommitA3'", LinearLayout.class);
    target.commentPreviewALayout = Utils.findRequiredViewAsType(source, R.id.comment_preview_a_layout, "field 'commentPreviewALayout'", LinearLayout.class);
    target.titleBTv = Utils.findRequiredViewAsType(source, R.id.title_b_tv, "field 'titleBTv'", TextView.class);
    target.billPreviewContentB = Utils.findRequiredViewAsType(source, R.id.bill_preview_content_b, "field 'billPreviewContentB'", TextView.class);
    target.previewRecyclerViewB = Utils.findRequiredViewAsType(source, R.id.preview_recycler_view_b, "field 'previewRecyclerViewB'", RecyclerView.class);
    target.tvCommitB1 = Utils.findRequiredViewAsType(source, R.id.tv_commit_b1, "field 'tvCommitB1'", TextView.class);
    target.linCommitB1 = Utils.findRequiredViewAsType(source, R.id.lin_commit_b1, "field 'linCommitB1'", LinearLayout.class);
    target.tvCommitB2 = Utils.findRequiredViewAsType(source, R.id.tv_commit_b2, "field 'tvCommitB2'", TextView.class);
    target.linCommitB2 = Utils.findRequiredViewAsType(source, R.id.lin_commit_b2, "field 'linCommitB2'", LinearLayout.class);
    target.tvCommitB3 = Utils.findRequiredViewAsType(source, R.id.tv_commit_b3, "field 'tvCommitB3'", TextView.class);
    target.linCommitB3 = Utils.findRequiredViewAsType(source, R.id.lin_commit_b3, "field 'linCommitB3'", LinearLayout.class);
    target.commentPreviewBLayout = Utils.findRequiredViewAsType(source, R.id.comment_preview_b_layout, "field 'commentPreviewBLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // billContent is the one EditText in this binding; a plain TextView at that id would fail the
    // type check.
    target.billContent = Utils.findRequiredViewAsType(source, R.id.bill_content, "field 'billContent'", EditText.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
    target.tvCommit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit_1, "field 'tvCommit1'", TextView.class);
    target.linCommit1 = Utils.findRequiredViewAsType(source, R.id.lin_commit_1, "field 'linCommit1'", LinearLayout.class);
    target.tvCommit2 = Utils.findRequiredViewAsType(source, R.id.tv_commit_2, "field 'tvCommit2'", TextView.class);
    target.linCommit2 = Utils.findRequiredViewAsType(source, R.id.lin_commit_2, "field 'linCommit2'", LinearLayout.class);
    target.tvCommit3 = Utils.findRequiredViewAsType(source, R.id.tv_commit_3, "field 'tvCommit3'", TextView.class);
    target.linCommit3 = Utils.findRequiredViewAsType(source, R.id.lin_commit_3, "field 'linCommit3'", LinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.flAssess = Utils.findRequiredViewAsType(source, R.id.fl_assess, "field 'flAssess'", CardView.class);
    // linChat is the second view wired to click.
    view = Utils.findRequiredView(source, R.id.lin_chat, "field 'linChat' and method 'click'");
    target.linChat = Utils.castView(view, R.id.lin_chat, "field 'linChat'", LinearLayout.class);
    linChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // linDelect is only bound as a field; no listener is set on it here, unlike linCancel below.
    target.linDelect = Utils.findRequiredViewAsType(source, R.id.lin_delect, "field 'linDelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_cancel, "field 'linCancel' and method 'click'");
    target.linCancel = Utils.castView(view, R.id.lin_cancel, "field 'linCancel'", LinearLayout.class);
    linCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // linComplaint and btnNoCommit get no listener in this binding.
    target.linComplaint = Utils.findRequiredViewAsType(source, R.id.lin_complaint, "field 'linComplaint'", LinearLayout.class);
    // btnCommit is the fourth and last view wired to click.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.btnNoCommit = Utils.findRequiredViewAsType(source, R.id.btn_no_commit, "field 'btnNoCommit'", Button.class);
    target.linRes = Utils.findRequiredViewAsType(source, R.id.lin_res, "field 'linRes'", LinearLayout.class);
    // videoItemPlayer is checked against SampleCoverVideo, the application's own view class.
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", SampleCoverVideo.class);
  }

  /**
   * Releases the bindings: every field set in the constructor is nulled, then the four listeners
   * are removed.
   */
  @Override
  public void unbind() {
    OrderInfo2Activity target = this.target;
    // A second call throws, because the first has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the activity outlives its layout.
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.banner = null;
    target.headImg = null;
    target.tvNickName = null;
    target.tvAge = null;
    target.tvAddress = null;
    target.tvUserNameA = null;
    target.tvEndTime = null;
    target.contentTv = null;
    target.contactRecyclerview = null;
    target.progressRecyclerview = null;
    target.flUser = null;
    target.startTime = null;
    target.endTime = null;
    target.tvContent = null;
    target.address = null;
    target.moneyTv = null;
    target.tvContractYl = null;
    target.flContract = null;
    target.titleATv = null;
    target.billPreviewContentA = null;
    target.previewRecyclerViewA = null;
    target.tvCommitA1 = null;
    target.linCommitA1 = null;
    target.tvCommitA2 = null;
    target.linCommitA2 = null;
    target.tvCommitA3 = null;
    target.linCommitA3 = null;
    target.commentPreviewALayout = null;
    target.titleBTv = null;
    target.billPreviewContentB = null;
    target.previewRecyclerViewB = null;
    target.tvCommitB1 = null;
    target.linCommitB1 = null;
    target.tvCommitB2 = null;
    target.linCommitB2 = null;
    target.tvCommitB3 = null;
    target.linCommitB3 = null;
    target.commentPreviewBLayout = null;
    target.titleTv = null;
    target.billContent = null;
    target.imgRecyclerView = null;
    target.tvCommit1 = null;
    target.linCommit1 = null;
    target.tvCommit2 = null;
    target.linCommit2 = null;
    target.tvCommit3 = null;
    target.linCommit3 = null;
    target.commentLayout = null;
    target.flAssess = null;
    target.linChat = null;
    target.linDelect = null;
    target.linCancel = null;
    target.linComplaint = null;
    target.btnCommit = null;
    target.btnNoCommit = null;
    target.linRes = null;
    target.videoItemPlayer = null;

    // Removing the listeners stops a later tap from calling click on an activity whose fields are
    // now null.
    tvContractYlView.setOnClickListener(null);
    tvContractYlView = null;
    linChatView.setOnClickListener(null);
    linChatView = null;
    linCancelView.setOnClickListener(null);
    linCancelView = null;
    btnCommitView.setOnClickListener(null);
    // After this, the binding holds no views and the activity keeps no references from it.
    btnCommitView = null;
  }
}
