/*
 * Looks up views in a root view by resource id, casts each one to its declared type and assigns it
 * to the matching field of OrderInfoActivity. It fails at once if any id is absent. The text view
 * tv_contract_yl also gets a debounced click listener that passes each click to the activity's
 * click method. unbind may run only once. It clears every field and detaches that listener, so the
 * view tree is no longer reachable through the activity's fields or through this object.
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

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It also serves as the bound flag: unbind sets it to
   * null, and any later unbind call then throws.
   */
  private OrderInfoActivity target;

  /**
   * The only bound view that receives a click listener, kept so unbind can remove that listener.
   */
  private View view7f0805e4;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The window must already hold the inflated layout, or the first lookup throws.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and throws IllegalStateException, naming the quoted
   * field, if the view is missing or of another type. A layout that lacks any one of these ids
   * therefore fails here instead of leaving a null field. If binding stops part way, the fields
   * assigned before the failure stay set.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // These header views use the same ids as the ones bound for ProtocolActivity, so both screens
    // expect layouts that contain the same header ids.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserNameA = Utils.findRequiredViewAsType(source, R.id.tv_user_name_a, "field 'tvUserNameA'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.contactRecyclerview = Utils.findRequiredViewAsType(source, R.id.contact_recyclerview, "field 'contactRecyclerview'", RecyclerView.class);
    target.progressRecyclerview = Utils.findRequiredViewAsType(source, R.id.progress_recyclerview, "field 'progressRecyclerview'", RecyclerView.class);
    target.flUser = Utils.findRequiredViewAsType(source, R.id.fl_user, "field 'flUser'", CardView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // The view is fetched untyped first because the same instance is needed twice: as the cast
    // field value and as the host of the listener. The description names both the field and the
    // click method, so a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.tv_contract_yl, "field 'tvContractYl' and method 'click'");
    target.tvContractYl = Utils.castView(view, R.id.tv_contract_yl, "field 'tvContractYl'", TextView.class);
    // Kept so unbind can detach the listener attached below.
    view7f0805e4 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the first one has
    // been handled on the main thread, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view itself, so the activity's click method can tell sources apart
        // by id. The listener captures target, so it keeps the activity reachable until it is
        // removed.
        target.click(p0);
      }
    });
    target.flContract = Utils.findRequiredViewAsType(source, R.id.fl_contract, "field 'flContract'", CardView.class);
    // The fields ending in A, those ending in B and the unsuffixed ones from titleTv onward follow
    // one pattern: a title, a content view, a recycler view, three text-and-layout pairs and a
    // container layout. They are bound group by group.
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
    // Unlike its A and B counterparts, this content view is bound as an EditText, so the cast
    // fails if the layout uses a plain TextView at this id.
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
    target.linChat = Utils.findRequiredViewAsType(source, R.id.lin_chat, "field 'linChat'", LinearLayout.class);
    target.linDelect = Utils.findRequiredViewAsType(source, R.id.lin_delect, "field 'linDelect'", LinearLayout.class);
    target.linCancel = Utils.findRequiredViewAsType(source, R.id.lin_cancel, "field 'linCancel'", LinearLayout.class);
    target.linComplaint = Utils.findRequiredViewAsType(source, R.id.lin_complaint, "field 'linComplaint'", LinearLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.btnNoCommit = Utils.findRequiredViewAsType(source, R.id.btn_no_commit, "field 'btnNoCommit'", Button.class);
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", SampleCoverVideo.class);
    target.linRes = Utils.findRequiredViewAsType(source, R.id.lin_res, "field 'linRes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are nulled, so a second unbind
    // throws at once instead of repeating the work.
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so the views are not
    // kept alive through the activity after it is unbound.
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
    target.videoItemPlayer = null;
    target.linRes = null;

    // The anonymous listener captured target, so while it stays attached this view keeps the
    // activity reachable even after the field resets above.
    view7f0805e4.setOnClickListener(null);
    view7f0805e4 = null;
  }
}
