/*
 * Shows one order's details and lets the user act on it. The screen loads the order on resume,
 * fills the banner, video, profile and contract cards, and shows or hides panels for the process
 * state of the first party-B entry (scheduleList). It shares state across the flow: the rate beans
 * read by the preview methods, the rating picked for a review, and the file list, index and name
 * buffer of a chained upload. The commit button acts on the party-A process state: it applies,
 * signs, or uploads the review media one file at a time and then submits the review. After each
 * successful server action, getOrderPar reloads the page.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.OrderContractBean;
import com.sollevio.hininhao.bean.OrderInfoBean;
import com.sollevio.hininhao.bean.ProgressMode;
import com.sollevio.hininhao.bean.VisitorListBean;
import com.sollevio.hininhao.chat.activity.MyChatActivity1;
import com.sollevio.hininhao.mode.FullyGridLayoutManager;
import com.sollevio.hininhao.mode.FullyLinearLayoutManager;
import com.sollevio.hininhao.mode.GridImageAdapterHelper2;
import com.sollevio.hininhao.mode.adapter.GridImageAdapter;
import com.sollevio.hininhao.mode.adapter.PreViewImgAdapter;
import com.sollevio.hininhao.mode.adapter.ProgressAdapter;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.OrderInfoUtil;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.SampleCoverVideoTools;
import com.sollevio.hininhao.tools.ScheduleListTools;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.data.Code;
import com.sollevio.hininhao.ui.dialog.SelectDiglog;
import com.sollevio.hininhao.view.SampleCoverVideo;
import com.sollevio.hininhao.view.video.VideoModel;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * Implements the dialog listener so the cancel confirmation built in click reports back through
 * SelectY.
 */
public class OrderInfo2Activity extends BaseActivity implements SelectDiglog.OnSelectDataListener {
  @BindView(R.id.banner) Banner banner;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_user_name_a) TextView tvUserNameA;
  @BindView(R.id.tv_end_time) TextView tvEndTime;
  @BindView(R.id.content_tv) TextView contentTv;
  @BindView(R.id.tv_content) TextView tvContent;
  @BindView(R.id.progress_recyclerview) RecyclerView progressRecyclerview;
  @BindView(R.id.btn_no_commit) Button btnNoCommit;
  @BindView(R.id.lin_cancel) LinearLayout linCancel;
  @BindView(R.id.lin_chat) LinearLayout linChat;
  @BindView(R.id.lin_complaint) LinearLayout linComplaint;
  @BindView(R.id.lin_res) LinearLayout linRes;
  @BindView(R.id.lin_delect) LinearLayout linDelect;
  @BindView(R.id.head_img) ImageView headImg;
  @BindView(R.id.tv_nick_name) TextView tvNickName;
  @BindView(R.id.tv_age) TextView tvAge;
  @BindView(R.id.tv_address) TextView tvAddress;
  @BindView(R.id.fl_contract) CardView flContract;
  @BindView(R.id.start_time) TextView startTime;
  @BindView(R.id.end_time) TextView endTime;
  @BindView(R.id.money_tv) TextView moneyTv;
  @BindView(R.id.address) TextView address;
  @BindView(R.id.tv_contract_yl) TextView tvContractYl;
  @BindView(R.id.comment_layout) LinearLayout commentLayout;
  @BindView(R.id.fl_assess) CardView flAssess;
  @BindView(R.id.title_tv) TextView titleTv;
  @BindView(R.id.lin_commit_1) LinearLayout linCommit1;
  @BindView(R.id.lin_commit_2) LinearLayout linCommit2;
  @BindView(R.id.lin_commit_3) LinearLayout linCommit3;
  @BindView(R.id.tv_commit_1) TextView tvCommit1;
  @BindView(R.id.tv_commit_2) TextView tvCommit2;
  @BindView(R.id.tv_commit_3) TextView tvCommit3;
  @BindView(R.id.bill_content) EditText billContent;
  @BindView(R.id.img_recycler_view) RecyclerView imgRecyclerView;
  @BindView(R.id.btn_commit) Button btnCommit;
  @BindView(R.id.comment_preview_a_layout) LinearLayout commentPreviewALayout;
  @BindView(R.id.bill_preview_content_a) TextView billPreviewContentA;
  @BindView(R.id.title_a_tv) TextView titleATv;
  @BindView(R.id.preview_recycler_view_a) RecyclerView previewRecyclerViewA;
  @BindView(R.id.lin_commit_a1) LinearLayout linCommitA1;
  @BindView(R.id.lin_commit_a2) LinearLayout linCommitA2;
  @BindView(R.id.lin_commit_a3) LinearLayout linCommitA3;
  @BindView(R.id.tv_commit_a1) TextView tvCommitA1;
  @BindView(R.id.tv_commit_a2) TextView tvCommitA2;
  @BindView(R.id.tv_commit_a3) TextView tvCommitA3;
  @BindView(R.id.comment_preview_b_layout) LinearLayout commentPreviewBLayout;
  @BindView(R.id.bill_preview_content_b) TextView billPreviewContentB;
  @BindView(R.id.title_b_tv) TextView titleBTv;
  @BindView(R.id.preview_recycler_view_b) RecyclerView previewRecyclerViewB;
  @BindView(R.id.lin_commit_b1) LinearLayout linCommitB1;
  @BindView(R.id.lin_commit_b2) LinearLayout linCommitB2;
  @BindView(R.id.lin_commit_b3) LinearLayout linCommitB3;
  @BindView(R.id.tv_commit_b1) TextView tvCommitB1;
  @BindView(R.id.tv_commit_b2) TextView tvCommitB2;
  @BindView(R.id.tv_commit_b3) TextView tvCommitB3;
  @BindView(R.id.contact_recyclerview) RecyclerView contactRecyclerview;
  @BindView(R.id.img_right1) ImageView imgRight1;
  @BindView(R.id.tv_right1) TextView tvRight1;
  @BindView(R.id.img_right2) ImageView imgRight2;
  @BindView(R.id.tv_right2) TextView tvRight2;
  @BindView(R.id.fl_user) CardView flUser;
  @BindView(R.id.fl_left) FrameLayout flLeft;
  @BindView(R.id.fl_right1) FrameLayout flRight1;
  @BindView(R.id.fl_right2) FrameLayout flRight2;
  @BindView(R.id.video_item_player) SampleCoverVideo videoItemPlayer;
  public static final String IS_UPLOAD = "is_upload";
  /**
   * Order id read from the launch intent; every server call on this screen is keyed by it.
   */
  private String mOrderId;
  /**
   * Process state of party A from the last load; click uses it to decide what the commit button
   * does.
   */
  private int mProcessState;
  /**
   * Party A's user id, used as the chat partner when the chat row is tapped.
   */
  private int mPersonId;

  /**
   * Grade for the review being written: 0 means none picked yet, and setCommitStyle(3, n) sets 1
   * to 3. The commit handler refuses to submit while it is 0.
   */
  private int mRatingCount = 0;
  /**
   * Files queued for the current upload chain, indexed by uploadFileCount.
   */
  private List<File> mFiles;
  /**
   * Set from the launch extra; when true, the remaining-validity text is hidden.
   */
  private boolean mIsHide;

  private ProgressAdapter mProgressAdapter;
  /**
   * Party B's review from the last load, shown by previewComment in the "A" preview block.
   */
  private OrderInfoBean.DataBean.PartyBRateBean mPartyBRate;
  /**
   * Party A's review from the last load, shown by previewBComment in the "B" preview block.
   */
  private OrderInfoBean.DataBean.PartyARateBean mPartyARate;
  /**
   * Adapter of the picker grid; only scheduleList states 7 and 9 create it, and the commit and
   * picker-result paths read it.
   */
  private GridImageAdapter mAdapter;
  /**
   * Helper that owns the picker adapter and turns picked media into files; created in states 7 and
   * 9.
   */
  private GridImageAdapterHelper2 mGridImageAdapterHelper2;
  /**
   * Review text captured when commit is pressed and sent later by completeApply, after the uploads
   * finish.
   */
  private String mText;

  /**
   * Message 2 is posted one second after a video is set up, and handling it starts playback;
   * onDestroy clears any pending message.
   */
  Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 2:
          startPlayLogic(videoItemPlayer, mActivity);
          break;
      }
    }
  };

  /**
   * Sets chatState to 1 so that the next onResume loads the order. CLEAR_TOP with SINGLE_TOP
   * reuses an existing instance in the task instead of stacking a new one.
   */
  public static void start(Context context, String orderId) {
    MyChatActivity1.chatState = 1;
    Intent starter = new Intent(context, OrderInfo2Activity.class);
    starter.putExtra("extra_orderId", orderId);
    starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(starter);
  }

  /**
   * Same as the other start, but also passes whether the remaining-validity text should be hidden.
   */
  public static void start(Context context, String orderId, Boolean isHide) {
    MyChatActivity1.chatState = 1;
    Intent starter = new Intent(context, OrderInfo2Activity.class);
    starter.putExtra("extra_orderId", orderId);
    starter.putExtra("order_status_hide", isHide);
    starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(starter);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_order_info_2;
  }

  /**
   * Only reads the extras and wires the back button; the order itself is loaded from onResume.
   */
  @Override public void initView() {
    tvTitle.setText("订单详情");
    linDelect.setVisibility(View.GONE);
    mOrderId = getIntent().getStringExtra("extra_orderId");
    LogUtil.e("订单详情乙方", mOrderId);
    // Defaults to false when the extra is absent, as with the shorter start overload.
    mIsHide = getIntent().getBooleanExtra("order_status_hide", false);
    flLeft.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        finish();
      }
    });
    if (mIsHide) {
      tvEndTime.setVisibility(View.GONE);
    }
  }

  /**
   * Empty: all loading is driven by onResume and getOrderPar.
   */
  @Override public void initData() {
  }

  @Override protected void onDestroy() {
    // Pending callbacks are removed before the player is released, so a queued message 2 cannot
    // start playback on a released player.
    mHandler.removeCallbacksAndMessages(null);
    videoItemPlayer.release();
    super.onDestroy();

    mProgressAdapter = null;
  }

  @Override protected void onResume() {
    // chatState works as a one-shot reload flag. start sets it to 1, and this reset to -1 makes
    // later resumes skip the reload while the flag stays -1.
    super.onResume();
    if (MyChatActivity1.chatState == 1) {
      MyChatActivity1.chatState = -1;
      getOrderPar();
    }
  }

  /**
   * Fetches the order and rebuilds the page from it, and is the reload used after every successful
   * action. A loading indicator is shown first and dismissed on success or failure; only a
   * successful response changes any view.
   */
  private void getOrderPar() {
    showLoading();
    retrofit().getWebApi().orderInfo(mOrderId).enqueue(new BaseRetrofitCallback<OrderInfoBean>() {
      @Override protected void onSuccess(Call<OrderInfoBean> call, OrderInfoBean response) {
        LogUtil.e("订单详情2", JSON.toJSONString(response));
        dismissLoading();
        if (response.isSucc()) {
          OrderInfoBean.DataBean data = response.getData();
          OrderInfoBean.DataBean.OrderBean order = data.getOrder();
          String pics = order.getPics();
          // Pictures arrive as one comma-separated string; for example "a.jpg,b.jpg" becomes two
          // banner items.
          if (!TextUtils.isEmpty(pics)) {
            String[] split = pics.split(",");
            OrderInfoUtil.bannerSetting(banner, mContext, split);
          }
          String videos = order.getVideos();
          if (!TextUtils.isEmpty(videos)) {
            videoItemPlayer.setVisibility(View.VISIBLE);
            SampleCoverVideoTools.getInstance()
                .setVideo(mActivity, videoItemPlayer, new VideoModel(videos, "", ""),
                    "OrderInfor2Activity", 0, false);
            // Playback is started one second later through the handler rather than right away.
            mHandler.sendEmptyMessageDelayed(2, 1000);
          }
          // This plain nickname is replaced by setData when the nickname is non-empty.
          tvUserNameA.setText(data.getPartyA().getNickname());
          // Both rate objects are kept in fields because the preview methods, reached through
          // scheduleList below, read them.
          mPartyARate = data.getPartyARate();
          mPartyBRate = data.getPartyBRate();
          OrderInfoBean.DataBean.PartyABean partyA = data.getPartyA();
          mPersonId = partyA.getId();
          mProcessState = partyA.getProcessState();
          List<OrderInfoBean.DataBean.PartyBListBean> partyBList = data.getPartyBList();
          // Only the first party-B entry counts. A state above 1 shows the progress strip and lets
          // scheduleList set the panels; an empty or missing list, or state 1 or below, shows the
          // plain apply layout. For example, a first entry in state 7 leads to scheduleList(7).
          if (partyBList != null && partyBList.size() > 0 && partyBList.get(0)
              .getProcessState() > 1) {
            progressRecyclerview.setVisibility(View.VISIBLE);
            progressRecyclerview.setLayoutManager(
                new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            progressRecyclerview.setNestedScrollingEnabled(false);
            mProgressAdapter = new ProgressAdapter(R.layout.progress_list_item, new ArrayList<>());
            progressRecyclerview.setAdapter(mProgressAdapter);
            // scheduleList both returns the progress items and, as it runs, sets the visibility of
            // most panels for that state.
            mProgressAdapter.setNewData(
                scheduleList(partyBList.get(0).getProcessState()));
            mProgressAdapter.notifyDataSetChanged();
          } else {
            // Apply layout: no contract, chat available, no cancel or complaint, and the button
            // labelled "apply for order".
            flContract.setVisibility(View.GONE);
            linChat.setVisibility(View.VISIBLE);
            linCancel.setVisibility(View.GONE);
            linComplaint.setVisibility(View.GONE);
            btnCommit.setText("申请订单");
          }
          // Runs in both branches, so the profile and order text are always refreshed on a
          // successful load.
          setData(order, partyA);
        }
      }

      @Override public void onFailure(Call<OrderInfoBean> call, Throwable e) {
        super.onFailure(call, e);
        dismissLoading();
      }
    });
  }

  /**
   * Reached through handler message 2; the context argument is not read.
   */
  private void startPlayLogic(GSYBaseVideoPlayer player, Context context) {
    player.startPlayLogic();
  }

  /**
   * With no network, shows a toast and returns without a dialog. Otherwise it asks before playing:
   * confirming sets Code.isLicense4G to 1 and starts playback, and cancelling sets it to 0 without
   * playing.
   */
  private void showWifiDialog(final GSYBaseVideoPlayer player, Context context) {
    if (!NetworkUtils.isAvailable(context)) {
      Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG)
          .show();
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
    builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm),
        new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            //直接播放
            Code.isLicense4G = 1;
            player.startPlayLogic();
          }
        });
    builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel),
        new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            Code.isLicense4G = 0;
            dialog.dismiss();
          }
        });
    builder.create().show();
  }

  /**
   * Fills the party-A profile card and the order summary text.
   */
  private void setData(OrderInfoBean.DataBean.OrderBean order,
      OrderInfoBean.DataBean.PartyABean partyA) {
    String nickname = partyA.getNickname();
    if (!TextUtils.isEmpty(nickname)) {
      tvNickName.setText(nickname);
      tvUserNameA.setText("联系人 : " + nickname);
    }
    // The age is joined with the unit text; for example, 25 is shown as "25岁".
    tvAge.setText(partyA.getAge() + "岁");
    tvAddress.setText(partyA.getAddr() + "");
    order.getMinAmount();
    order.getMaxAmount();
    // The number of days comes from OrderInfoUtil.days applied to the order's end time.
    tvEndTime.setText("有效期剩余" + OrderInfoUtil.days(order.getEndTime()) + "天");
    // Builds three labelled lines: work type, work address and work content (the order title).
    contentTv.setText("主要工作 : "
        + order.getIndTypeName()
        + "\n工作地点 : "
        + order.getAddr()
        + "\n工作内容 : "
        + order.getTitle());
  }

  /**
   * Gets the progress items from ScheduleListTools for the given state and returns them. Along the
   * way it resets shared panels and then sets the panels and commit-button style for that state.
   */
  private List<ProgressMode> scheduleList(int state) {
    List<ProgressMode> mItem = new ArrayList<>();
    mItem = ScheduleListTools.getInstance().setData(2, state);
    LogUtil.e("乙方订单状态", "" + state);
    // Resets to defaults at the start of each call, so the commit button is visible again and the
    // comment, preview and reset panels are hidden until a state case shows them.
    btnNoCommit.setVisibility(View.GONE);
    btnCommit.setVisibility(View.VISIBLE);
    commentLayout.setVisibility(View.GONE);
    commentPreviewALayout.setVisibility(View.GONE);
    commentPreviewBLayout.setVisibility(View.GONE);
    linRes.setVisibility(View.GONE);
    // The state comes from the first party-B entry, while click acts on party A's mProcessState.
    // Any state not listed falls to default.
    switch (state) {
      case 2:
        flContract.setVisibility(View.GONE);
        flAssess.setVisibility(View.GONE);
        flUser.setVisibility(View.VISIBLE);
        // falls through to the pending-application state
      case 6:
        // Pending application: cancel and chat are shown, and the button reads "applying". It is
        // made unclickable and given the grey background instead of being hidden.
        linCancel.setVisibility(View.VISIBLE);
        flContract.setVisibility(View.GONE);
        flAssess.setVisibility(View.GONE);
        linChat.setVisibility(View.VISIBLE);
        linComplaint.setVisibility(View.GONE);
        flUser.setVisibility(View.VISIBLE);
        btnCommit.setText("申请中");
        btnCommit.setClickable(false);
        btnCommit.setBackgroundResource(R.drawable.bg_2);
        break;
      // States 3 and 4 hide btnCommit. It is shown again at the top of the next reload.
      case 3:
        flContract.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
        flAssess.setVisibility(View.GONE);
        flUser.setVisibility(View.VISIBLE);
        linCancel.setVisibility(View.GONE);
        linComplaint.setVisibility(View.GONE);
        break;
      case 4:
        flContract.setVisibility(View.GONE);
        flAssess.setVisibility(View.GONE);
        flContract.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
        linCancel.setVisibility(View.GONE);
        linChat.setVisibility(View.VISIBLE);
        linComplaint.setVisibility(View.GONE);
        flUser.setVisibility(View.VISIBLE);
        break;
      // Contract offered: the reset row and the "agree to take order" button appear, and the
      // contract card is filled. The button's sign request is sent from click under mProcessState
      // case 5.
      case 5:
        linRes.setVisibility(View.VISIBLE);
        // The listener is set again on every reload in this state and replaces the previous one. A
        // successful draft reset reloads the page.
        linRes.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            RetrofitManager.getInstance()
                .getWebApi()
                .resetDraft(mOrderId)
                .enqueue(new BaseRetrofitCallback<VisitorListBean>() {
                  @Override protected void onSuccess(Call<VisitorListBean> call,
                      VisitorListBean response) {
                    if (response.isSucc()) {
                      getOrderPar();
                    }
                  }
                });
          }
        });
        btnCommit.setText("同意接单");
        btnCommit.setClickable(true);
        btnCommit.setBackgroundResource(R.drawable.bg_1);
        linCancel.setVisibility(View.VISIBLE);
        flAssess.setVisibility(View.GONE);
        // Fills the contract card asynchronously; the card is made visible right after, before the
        // data arrives.
        getContractData();
        flContract.setVisibility(View.VISIBLE);
        linChat.setVisibility(View.VISIBLE);
        linComplaint.setVisibility(View.GONE);
        flUser.setVisibility(View.VISIBLE);
        break;
      // Review stage: the user grades the employer, writes text and picks media, and the button
      // reads "apply for completion".
      case 7:
        linCancel.setVisibility(View.GONE);
        flContract.setVisibility(View.VISIBLE);
        getContractData();
        linChat.setVisibility(View.VISIBLE);
        linComplaint.setVisibility(View.VISIBLE);
        btnCommit.setText("申请完成");
        btnCommit.setClickable(true);
        btnCommit.setBackgroundResource(R.drawable.bg_1);
        commentLayout.setVisibility(View.VISIBLE);
        titleTv.setText("评价雇主");
        flAssess.setVisibility(View.VISIBLE);
        // Each grade row highlights itself in the editable row and stores 1, 2 or 3 in
        // mRatingCount through setCommitStyle with tag 3.
        linCommit1.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            setCommitStyle(3, 1);
          }
        });
        linCommit2.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            setCommitStyle(3, 2);
          }
        });
        linCommit3.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            setCommitStyle(3, 3);
          }
        });
        // Three-column picker grid; nested scrolling is turned off so the grid sizes itself inside
        // the outer scroll view.
        imgRecyclerView.setLayoutManager(
            new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        imgRecyclerView.setHasFixedSize(false);
        imgRecyclerView.setNestedScrollingEnabled(false);
        // The helper and its adapter are created here, and click reads both in states 7 and 9.
        mGridImageAdapterHelper2 = new GridImageAdapterHelper2(this);
        mAdapter = mGridImageAdapterHelper2.getAdapter();
        flUser.setVisibility(View.VISIBLE);
        imgRecyclerView.setAdapter(mAdapter);
        break;
      // Waiting after this side's review: the submitted party-B review is shown through
      // previewComment, and the button is disabled.
      case 8:
        linChat.setVisibility(View.VISIBLE);
        linCancel.setVisibility(View.GONE);
        linComplaint.setVisibility(View.VISIBLE);
        flAssess.setVisibility(View.VISIBLE);
        btnCommit.setText("申请中");
        flContract.setVisibility(View.VISIBLE);
        getContractData();
        btnCommit.setClickable(false);
        btnCommit.setBackgroundResource(R.drawable.bg_2);
        previewComment();
        flUser.setVisibility(View.VISIBLE);
        break;
      // Same layout and wiring as state 7.
      case 9:
        linCancel.setVisibility(View.GONE);
        flContract.setVisibility(View.VISIBLE);
        getContractData();
        linChat.setVisibility(View.VISIBLE);
        linComplaint.setVisibility(View.VISIBLE);
        btnCommit.setText("申请完成");
        btnCommit.setClickable(true);
        btnCommit.setBackgroundResource(R.drawable.bg_1);
        commentLayout.setVisibility(View.VISIBLE);
        titleTv.setText("评价雇主");
        flAssess.setVisibility(View.VISIBLE);
        linCommit1.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            setCommitStyle(3, 1);
          }
        });
        linCommit2.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            setCommitStyle(3, 2);
          }
        });
        linCommit3.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            setCommitStyle(3, 3);
          }
        });
        imgRecyclerView.setLayoutManager(
            new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        imgRecyclerView.setHasFixedSize(false);
        imgRecyclerView.setNestedScrollingEnabled(false);
        mGridImageAdapterHelper2 = new GridImageAdapterHelper2(this);
        mAdapter = mGridImageAdapterHelper2.getAdapter();
        flUser.setVisibility(View.VISIBLE);
        imgRecyclerView.setAdapter(mAdapter);
        break;
      // Awaiting payment: both reviews are shown, and the button is disabled and reads "awaiting
      // payment".
      case 10:
        linChat.setVisibility(View.VISIBLE);
        linCancel.setVisibility(View.GONE);
        linComplaint.setVisibility(View.VISIBLE);
        flAssess.setVisibility(View.VISIBLE);
        btnCommit.setText("等待付款");
        flContract.setVisibility(View.VISIBLE);
        getContractData();
        btnCommit.setClickable(false);
        flUser.setVisibility(View.VISIBLE);
        btnCommit.setBackgroundResource(R.drawable.bg_2);
        previewBComment();
        previewComment();
        break;
      // Completed: both reviews are shown, and the button is disabled and reads "completed".
      case 11:
        linChat.setVisibility(View.VISIBLE);
        linCancel.setVisibility(View.GONE);
        linComplaint.setVisibility(View.VISIBLE);
        flAssess.setVisibility(View.VISIBLE);
        btnCommit.setText("已完成");
        btnCommit.setClickable(false);
        flContract.setVisibility(View.VISIBLE);
        getContractData();
        flUser.setVisibility(View.VISIBLE);
        btnCommit.setBackgroundResource(R.drawable.bg_2);
        previewBComment();
        previewComment();
        break;
      // Any other state: only chat stays visible, and the commit button and user card are hidden.
      default:
        flAssess.setVisibility(View.GONE);
        flContract.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
        linCancel.setVisibility(View.GONE);
        linChat.setVisibility(View.VISIBLE);
        linComplaint.setVisibility(View.GONE);
        flUser.setVisibility(View.GONE);
        break;
    }
    return mItem;
  }

  /**
   * Loads the contract for this order into the contract card. It dismisses the loading indicator
   * whether the call succeeds or fails.
   */
  private void getContractData() {
    retrofit().getWebApi().orderContract(mOrderId).enqueue(new BaseRetrofitCallback<OrderContractBean>() {
      @Override protected void onSuccess(Call<OrderContractBean> call, OrderContractBean response) {
        dismissLoading();
        if (response.isSucc()) {
          OrderContractBean.DataBean data = response.getData();
          tvContent.setText(data.getContent());
          startTime.setText(data.getStartTime());
          endTime.setText(data.getEndTime());
          // The amount is turned into text by joining it with an empty string.
          moneyTv.setText(data.getAmount() + "");
          address.setText(data.getAddr());
        }
      }

      @Override public void onFailure(Call<OrderContractBean> call, Throwable e) {
        super.onFailure(call, e);
        dismissLoading();
      }
    });
  }

  /**
   * Shows party B's saved review in the "A" preview block: the grade is highlighted through
   * setCommitStyle tag 1, then the text and a three-column media grid. Videos take priority over
   * images; the image branch is wrapped in try, so an exception while splitting or building the
   * adapter leaves that grid without a new adapter.
   */
  private void previewComment() {
    commentPreviewALayout.setVisibility(View.VISIBLE);
    setCommitStyle(1, mPartyBRate.getGrade());
    billPreviewContentA.setText(mPartyBRate.getContent());
    previewRecyclerViewA.setLayoutManager(new GridLayoutManager(mContext, 3));
    titleTv.setText("评价雇主");
    String imgs = mPartyBRate.getImgs();
    // Comma-separated videos; for example, "v1.mp4,v2.mp4" becomes two items passed with mode "1".
    if (!TextUtils.isEmpty(mPartyBRate.getVideos())) {
      PreViewImgAdapter comListAdapter1 = new PreViewImgAdapter(R.layout.preview_item,
          Arrays.asList(mPartyBRate.getVideos().split(",")), "1");
      previewRecyclerViewA.setAdapter(comListAdapter1);
    } else {
      try {
        PreViewImgAdapter comListAdapter1 =
            new PreViewImgAdapter(R.layout.preview_item, Arrays.asList(imgs.split(",")), "1");
        previewRecyclerViewA.setAdapter(comListAdapter1);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Shows party A's review in the "B" preview block, highlighted through setCommitStyle tag 2.
   * Videos are passed with mode "2" and images with mode "1", and empty image text gives an empty
   * grid.
   */
  private void previewBComment() {
    LogUtil.e("评论B内容", JSON.toJSONString(mPartyARate));
    commentPreviewBLayout.setVisibility(View.VISIBLE);
    setCommitStyle(2, mPartyARate.getGrade());
    billPreviewContentB.setText(mPartyARate.getContent());
    previewRecyclerViewB.setLayoutManager(new GridLayoutManager(mContext, 3));
    String imgs = mPartyARate.getImgs();
    PreViewImgAdapter comListAdapter1;
    if (!TextUtils.isEmpty(mPartyARate.getVideos())) {
      comListAdapter1 = new PreViewImgAdapter(R.layout.preview_item,
          Arrays.asList(mPartyARate.getVideos().split(",")), "2");
    } else {
      comListAdapter1 = new PreViewImgAdapter(R.layout.preview_item,
          Arrays.asList(TextUtils.isEmpty(imgs) ? new String[0] : imgs.split(",")), "1");
    }
    previewRecyclerViewB.setAdapter(comListAdapter1);
  }

  /**
   * tag picks the row: 1 is the A preview, 2 is the B preview and 3 is the editable grade. All
   * three labels of that row are reset to the line colour first, then only the matching one is
   * highlighted. Positions of 3 and above map to the third label, and 0 or less highlights none.
   * Only tag 3 writes mRatingCount; for example, (3, 2) highlights tvCommit2 and stores 2.
   */
  private void setCommitStyle(int tag, int position) {
    if (tag == 1) {
      tvCommitA1.setTextColor(getResources().getColor(R.color.text_line_color));
      tvCommitA2.setTextColor(getResources().getColor(R.color.text_line_color));
      tvCommitA3.setTextColor(getResources().getColor(R.color.text_line_color));
      if (position == 1) {
        tvCommitA1.setTextColor(getResources().getColor(R.color.colorPrimary));
      }
      if (position == 2) {
        tvCommitA2.setTextColor(getResources().getColor(R.color.colorPrimary));
      }
      if (position >= 3) {
        tvCommitA3.setTextColor(getResources().getColor(R.color.colorPrimary));
      }
    }
    if (tag == 2) {
      tvCommitB1.setTextColor(getResources().getColor(R.color.text_line_color));
      tvCommitB2.setTextColor(getResources().getColor(R.color.text_line_color));
      tvCommitB3.setTextColor(getResources().getColor(R.color.text_line_color));
      if (position == 1) {
        tvCommitB1.setTextColor(getResources().getColor(R.color.colorPrimary));
      }
      if (position == 2) {
        tvCommitB2.setTextColor(getResources().getColor(R.color.colorPrimary));
      }
      if (position >= 3) {
        tvCommitB3.setTextColor(getResources().getColor(R.color.colorPrimary));
      }
    }
    if (tag == 3) {
      tvCommit1.setTextColor(getResources().getColor(R.color.text_line_color));
      tvCommit2.setTextColor(getResources().getColor(R.color.text_line_color));
      tvCommit3.setTextColor(getResources().getColor(R.color.text_line_color));
      if (position == 1) {
        tvCommit1.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRatingCount = 1;
      }
      if (position == 2) {
        tvCommit2.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRatingCount = 2;
      }
      if (position >= 3) {
        tvCommit3.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRatingCount = 3;
      }
    }
  }

  /**
   * Handles the four bound views. The commit button dispatches on party A's process state, and
   * states other than 1, 5, 7 and 9 do nothing.
   */
  @OnClick({ R.id.btn_commit, R.id.tv_contract_yl, R.id.lin_cancel, R.id.lin_chat })
  public void click(View v) {
    switch (v.getId()) {
      case R.id.btn_commit:
        switch (mProcessState) {
          case 1:
            apply();
            break;
          case 7:
          case 9:
            // Checks run in this order: a grade is required first, then at least one picked item.
            // Only then are the files taken from the helper.
            List<LocalMedia> selectList = mAdapter.getList();
            mText = billContent.getText().toString();
            if (mRatingCount == 0) {
              toast("请选择评分!");
              return;
            }
            if (selectList.size() == 0) {
              toast("请添加图片或视频完成申请!");
              return;
            }
            mFiles = new ArrayList<>();
            mFiles = mGridImageAdapterHelper2.files();
            LogUtil.e("上传文件名", mFiles.get(0).getName());
            // A new uploader, a zero index and an empty name buffer are set before each chain, so
            // a retried commit starts from the first file.
            mUploadFileUtil = new UploadFileUtil();
            uploadFileCount = 0;
            buffer = new StringBuffer();
            uploadFile(mFiles.get(uploadFileCount));
            break;
          case 5:
            showLoading();
            // Signs the contract; on success the page reloads and the cancel row is hidden.
            retrofit().getWebApi().partyBSign(mOrderId).enqueue(new BaseRetrofitCallback<BaseBean>() {
              @Override protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                dismissLoading();
                toast(response.getMsg());
                if (response.isSucc()) {
                  getOrderPar();
                  linCancel.setVisibility(View.GONE);
                }
              }

              @Override public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtils.showShort(mContext, "同意接单失败");
                dismissLoading();
              }
            });
            break;
        }
        break;
      case R.id.lin_cancel:
        // Confirmation dialog tagged "放弃合作"; confirming comes back through SelectY with that tag.
        SelectDiglog selectDiglog =
            new SelectDiglog<>(mActivity, "你确定要放弃合作吗？", "注意", "放弃合作");
        selectDiglog.setOnSelectDataListener((SelectDiglog.OnSelectDataListener) mActivity);
        selectDiglog.show();
        break;
      case R.id.lin_chat:
        // Opens chat with party A for this order.
        JMessageTools.getInstance().chat(mContext, mPersonId + "", mOrderId);
        break;
      case R.id.tv_contract_yl:
        ContactPreviewActivity.start(this, mOrderId);
        break;
    }
  }

  /**
   * Submits the review with the captured text, the grade, and the uploaded names in one of two
   * slots (images or videos, chosen by uploadFile). On success the editor is hidden and the page
   * reloads.
   */
  private void completeApply(String url, String url2) {
    LogUtil.e("评价传图", url);
    retrofit().getWebApi()
        .finishApply(mOrderId, mText, url, url2, mRatingCount)
        .enqueue(new BaseRetrofitCallback<BaseBean>() {
          @Override protected void onSuccess(Call<BaseBean> call, BaseBean response) {
            dismissLoading();
            toast(response.getMsg());
            if (response.isSucc()) {
              commentLayout.setVisibility(View.GONE);
              getOrderPar();
            }
          }

          @Override public void onFailure(Call<BaseBean> call, Throwable e) {
            super.onFailure(call, e);
            dismissLoading();
          }
        });
  }

  /**
   * Upload chain state: index of the next file and the comma-joined names of finished uploads.
   */
  int uploadFileCount = 0;
  private StringBuffer buffer = new StringBuffer();
  private UploadFileUtil mUploadFileUtil;

  /**
   * Uploads mFiles one at a time, starting each upload from the previous one's callback, so only
   * one upload runs at a time. Each success appends the file name and a comma. After the last
   * file, the trailing comma is dropped: a.jpg and b.jpg give "a.jpg,b.jpg". Helper position 0
   * sends the names as images, and any other position sends them as videos. A failure dismisses
   * loading and ends the chain at that file.
   */
  private void uploadFile(final File file) {
    showLoading();
    mUploadFileUtil.upload(file, new UploadFileUtil.UploadCallback() {
      @Override public void result(boolean isSuccess) {
        LogUtil.e("乙方文件上传", isSuccess + "");
        if (isSuccess) {
          uploadFileCount++;
          buffer.append(file.getName()).append(",");
          if (mFiles.size() > uploadFileCount) {
            uploadFile(mFiles.get(uploadFileCount));
          } else {
            String s = buffer.substring(0, buffer.length() - 1);
            if (mGridImageAdapterHelper2.getPosition() == 0) {
              completeApply(s, "");
            } else {
              completeApply("", s);
            }
          }
        } else {
          dismissLoading();
        }
      }
    });
  }

  /**
   * Acts only on RESULT_OK. Request 123 reloads the order, while 111 and 222 put the picker's
   * selection into the grid adapter.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 123:
          getOrderPar();
          break;
        case 111:
        case 222:
          // 图片选择结果回调
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          mAdapter.setList(selectList);

          break;
      }
    }
  }

  /**
   * Applies for the order; the server message is shown, and a successful apply reloads the page.
   */
  private void apply() {
    showLoading();
    retrofit().getWebApi().receive(mOrderId).enqueue(new BaseRetrofitCallback<BaseBean>() {
      @Override protected void onSuccess(Call<BaseBean> call, BaseBean response) {
        dismissLoading();
        toast(response.getMsg());
        if (response.isSucc()) {
          getOrderPar();
        }
      }

      @Override public void onFailure(Call<BaseBean> call, Throwable e) {
        super.onFailure(call, e);
        dismissLoading();
      }
    });
  }

  /**
   * The two-argument callback has no effect on this screen.
   */
  @Override public void SelectY(String tag, Object object) {

  }

  /**
   * Only the "放弃合作" tag from the cancel dialog is handled; it sends the unRelation request with an
   * empty second argument and reloads the page on success.
   */
  @Override public void SelectY(String tag) {
    if ("放弃合作".equals(tag)) {
      showLoading();
      retrofit().getWebApi()
          .unRelation(mOrderId, "")
          .enqueue(new BaseRetrofitCallback<BaseBean>() {
            @Override protected void onSuccess(Call<BaseBean> call, BaseBean response) {
              dismissLoading();
              toast(response.getMsg());
              if (response.isSucc()) {
                getOrderPar();
              }
            }

            @Override public void onFailure(Call<BaseBean> call, Throwable e) {
              super.onFailure(call, e);
              dismissLoading();
            }
          });
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler to this activity's views.
    ButterKnife.bind(this);
  }
}
