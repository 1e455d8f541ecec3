/*
 * Shows one order from party A's side. getOrderPar loads the order by id and fills the banner, the
 * optional video, party A's profile, the progress strip and the party B contact list. The integer
 * process state from party A drives scheduleList, which shows or hides panels and sets what the
 * bottom button does in CommitClick. The selected contact's id, userBId, is shared by the chat,
 * cancel-cooperation and draft-contract actions. In state 8, the rating, text and picked media are
 * uploaded one file at a time, and then completeApply opens the payment dialog; the reject button
 * posts finishAgree directly. The order is reloaded on resume after start(), on the
 * payment-finished event, after cancelling cooperation, and on result code 333.
 */
package com.sollevio.hininhao.ui.activity;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.OrderContractBean;
import com.sollevio.hininhao.bean.OrderInfoBean;
import com.sollevio.hininhao.bean.ProgressMode;
import com.sollevio.hininhao.chat.activity.MyChatActivity1;
import com.sollevio.hininhao.mode.FullyGridLayoutManager;
import com.sollevio.hininhao.mode.FullyLinearLayoutManager;
import com.sollevio.hininhao.mode.GridImageAdapterHelper2;
import com.sollevio.hininhao.mode.adapter.GridImageAdapter;
import com.sollevio.hininhao.mode.adapter.PreViewImgAdapter;
import com.sollevio.hininhao.mode.adapter.ProgressAdapter;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.chat.utils.ToastUtil;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.OrderInfoUtil;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.SampleCoverVideoTools;
import com.sollevio.hininhao.tools.ScheduleListTools;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.data.Code;
import com.sollevio.hininhao.ui.adapter.ContactAdapter;
import com.sollevio.hininhao.ui.dialog.PayDialog;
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
 * 甲方订单详情
 */
public class OrderInfoActivity extends BaseActivity implements SelectDiglog.OnSelectDataListener {
    /**
     * View fields annotated with BindView are filled by ButterKnife.bind in onCreate, each from
     * the id in activity_order_info.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.btn_no_commit)
    Button btnNoCommit;
    @BindView(R.id.tv_contract_yl)
    TextView tvContractYl;
    @BindView(R.id.fl_contract)
    CardView flContract;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.progress_recyclerview)
    RecyclerView progressRecyclerview;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_user_name_a)
    TextView tvUserNameA;
    @BindView(R.id.fl_user)
    CardView flUser;
    @BindView(R.id.contact_recyclerview)
    RecyclerView contactRecyclerview;
    /**
     * Horizontal progress strip adapter; it starts empty in initView and is refilled from
     * scheduleList on each successful load.
     */
    private ProgressAdapter mProgressAdapter;
    /**
     * Both rating beans are replaced on every successful load; previewBComment reads this one and
     * previewComment reads mPartyBRate, so they must be assigned before scheduleList runs.
     */
    private OrderInfoBean.DataBean.PartyARateBean mPartyARate;
    private OrderInfoBean.DataBean.PartyBRateBean mPartyBRate;
    private String mOrderId;
    /**
     * Process state taken from party A in the last response; CommitClick switches on it, so the
     * button's action always matches the last loaded order.
     */
    private int mProcessState;
    /**
     * Contact adapter that mirrors partyBList; selectUser relies on adapter positions matching
     * indexes in that list.
     */
    private ContactAdapter mContactAdapter;
    /**
     * Media grid for the rating form; it is created only when scheduleList handles state 8, and
     * CommitClick and onActivityResult read it.
     */
    private GridImageAdapter mAdapter;
    /**
     * String id of the selected party B contact, or null or empty when none is chosen; chat,
     * cancel cooperation and draft contract all refuse to run without it.
     */
    private String userBId;
    /**
     * Contact list kept across reloads so that setOrderParA can carry the tapped selection over to
     * the fresh list.
     */
    List<OrderInfoBean.DataBean.PartyBListBean> partyBList;
    private List<OrderInfoBean.DataBean.PartyBListBean> mPartyBList;
    /**
     * Contract amount set by getContractData; completeApply opens payment only when it is above
     * zero, so it stays 0 until a contract has loaded.
     */
    private double allPrice;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lin_res)
    LinearLayout linRes;
    @BindView(R.id.lin_chat)
    LinearLayout linChat;
    @BindView(R.id.lin_cancel)
    LinearLayout linCancel;
    @BindView(R.id.lin_delect)
    LinearLayout linDelect;
    @BindView(R.id.lin_complaint)
    LinearLayout linComplaint;
    /**
     * Intent extra key; when true, initView hides the remaining-validity text.
     */
    public static final String ORDER_STATUS_HIDE = "order_status_hide";
    @BindView(R.id.bill_content)
    EditText billContent;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_commit_1)
    TextView tvCommit1;
    @BindView(R.id.tv_commit_2)
    TextView tvCommit2;
    @BindView(R.id.tv_commit_3)
    TextView tvCommit3;
    @BindView(R.id.tv_commit_a1)
    TextView tvCommitA1;
    @BindView(R.id.tv_commit_a2)
    TextView tvCommitA2;
    @BindView(R.id.tv_commit_a3)
    TextView tvCommitA3;
    @BindView(R.id.tv_commit_b1)
    TextView tvCommitB1;
    @BindView(R.id.tv_commit_b2)
    TextView tvCommitB2;
    @BindView(R.id.tv_commit_b3)
    TextView tvCommitB3;
    @BindView(R.id.title_a_tv)
    TextView titleATv;
    @BindView(R.id.bill_preview_content_a)
    TextView billPreviewContentA;
    @BindView(R.id.preview_recycler_view_a)
    RecyclerView previewRecyclerViewA;
    @BindView(R.id.comment_preview_a_layout)
    LinearLayout commentPreviewALayout;
    @BindView(R.id.title_b_tv)
    TextView titleBTv;
    @BindView(R.id.bill_preview_content_b)
    TextView billPreviewContentB;
    @BindView(R.id.preview_recycler_view_b)
    RecyclerView previewRecyclerViewB;
    @BindView(R.id.comment_preview_b_layout)
    LinearLayout commentPreviewBLayout;
    @BindView(R.id.fl_assess)
    CardView flAssess;
    @BindView(R.id.lin_commit_1)
    LinearLayout linCommit1;
    @BindView(R.id.lin_commit_2)
    LinearLayout linCommit2;
    @BindView(R.id.lin_commit_3)
    LinearLayout linCommit3;
    @BindView(R.id.lin_commit_a1)
    LinearLayout linCommitA1;
    @BindView(R.id.lin_commit_a2)
    LinearLayout linCommitA2;
    @BindView(R.id.lin_commit_a3)
    LinearLayout linCommitA3;
    @BindView(R.id.lin_commit_b1)
    LinearLayout linCommitB1;
    @BindView(R.id.lin_commit_b2)
    LinearLayout linCommitB2;
    @BindView(R.id.lin_commit_b3)
    LinearLayout linCommitB3;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    /**
     * Rating picked in the review form, 1 to 3, set only by setCommitStyle with pos 3; a value of
     * 0 means nothing is picked yet, and CommitClick rejects it.
     */
    private int mRatingCount;
    /**
     * Files to upload for the review, in order; uploadFile walks them by uploadFileCount.
     */
    private List<File> mFiles;
    /**
     * Review text read from billContent when the approve button is tapped; both completeApply
     * paths send it.
     */
    private String mText;
    private UploadFileUtil mUploadFileUtil;
    private GridImageAdapterHelper2 mGridImageAdapterHelper2;
    @BindView(R.id.video_item_player)
    SampleCoverVideo videoItemPlayer;
    /**
     * Delays the start of playback: getOrderPar posts message 2 a second after it sets up the
     * video, and onDestroy clears any pending message before the player is released.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                startPlayLogic(videoItemPlayer, mActivity);
            }
        }
    };

    /**
     * Opens the screen for an order id; with CLEAR_TOP and SINGLE_TOP, an existing instance in the
     * task is brought forward and the activities above it are cleared, instead of a new one being
     * stacked.
     */
    public static void start(Context context, String orderId) {
        // Setting chatState to 1 makes the next onResume reload the order once.
        MyChatActivity1.chatState = 1;
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("extra_orderId", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument start, plus a flag that hides the remaining-validity text.
     */
    public static void start(Context context, String orderId, Boolean isHide) {
        MyChatActivity1.chatState = 1;
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("extra_orderId", orderId);
        intent.putExtra(ORDER_STATUS_HIDE, isHide);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    /**
     * Sets up the header, the back button and both horizontal lists with empty data; the content
     * arrives later through getOrderPar.
     */
    @Override
    public void initView() {
        tvTitle.setText("订单详情");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mOrderId = getIntent().getStringExtra("extra_orderId");
        LogUtil.e("订单详情甲方", mOrderId);
        boolean isHide = getIntent().getBooleanExtra(ORDER_STATUS_HIDE, false);

        progressRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mProgressAdapter = new ProgressAdapter(R.layout.progress_list_item, new ArrayList<>());
        progressRecyclerview.setAdapter(mProgressAdapter);

        contactRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mContactAdapter = new ContactAdapter(new ArrayList<>());
        contactRecyclerview.setAdapter(mContactAdapter);
        if (isHide) {
            tvEndTime.setVisibility(View.GONE);
        }
    }


    /**
     * Pending play messages are removed before the player is released, so a delayed message 2
     * cannot start a released player.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        videoItemPlayer.release();
        super.onDestroy();
        mContactAdapter = null;
        mProgressAdapter = null;
    }

    /**
     * Reloads the order when the payment-finished message arrives, so the state and buttons follow
     * the new status.
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if (messageEvent.getMessage().equals("甲方支付完成")) {
            getOrderPar();
        }
    }

    /**
     * Wires the action row and the bottom button; the cancel and void dialogs report back to
     * SelectY using their confirm label as the key.
     */
    @Override
    public void initData() {
        //发起聊天
        linChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only with a chosen contact, passing the order id so the conversation
                // is tied to this order.
                if (!TextUtils.isEmpty(userBId)) {
                    JMessageTools.getInstance().chat(mContext, userBId, mOrderId);
                } else {
                    ToastUtils.showShort(mContext, "请先选择联系人");
                }
            }
        });
        //取消合作[终止订单]
        linCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling cooperation needs a contact, because SelectY sends userBId to
                // unRelation.
                if (!TextUtils.isEmpty(userBId)) {
                    SelectDiglog selectDiglog = new SelectDiglog(mActivity, "你确定要取消合作吗？", "注意", "取消合作");
                    selectDiglog.setOnSelectDataListener((SelectDiglog.OnSelectDataListener) mActivity);
                    selectDiglog.show();
                } else {
                    ToastUtils.showShort(mContext, "请先选择联系人");
                }
            }
        });
        //订单作废
        linDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voiding applies to the whole order, so no contact is needed.
                SelectDiglog selectDiglog = new SelectDiglog(mActivity, "你确定要订单作废吗？", "注意", "订单作废");
                selectDiglog.setOnSelectDataListener((SelectDiglog.OnSelectDataListener) mActivity);
                selectDiglog.show();
            }
        });
        //投诉
        linComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userBId)) {
                    ToastUtils.showShort(mContext, "请先选择联系人");
                }
            }
        });
        //下一步
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommitClick();
            }
        });
    }

    /**
     * Highlights one of three rating labels in a row: pos 1 is the preview row A, pos 2 is preview
     * row B, and pos 3 is the editable form. All three labels are first reset to the line color,
     * then one is colored; any type of 3 or more maps to the third label, so a grade of 5
     * highlights the third, while 0 or less highlights none. Only pos 3 stores the choice, for
     * example setCommitStyle(3, 2) colors tvCommit2 and sets mRatingCount to 2.
     */
    private void setCommitStyle(int pos, int type) {
        if (pos == 1) {
            tvCommitA1.setTextColor(getResources().getColor(R.color.text_line_color));
            tvCommitA2.setTextColor(getResources().getColor(R.color.text_line_color));
            tvCommitA3.setTextColor(getResources().getColor(R.color.text_line_color));
            if (type == 1) {
                tvCommitA1.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (type == 2) {
                tvCommitA2.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (type >= 3) {
                tvCommitA3.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
        if (pos == 2) {
            tvCommitB1.setTextColor(getResources().getColor(R.color.text_line_color));
            tvCommitB2.setTextColor(getResources().getColor(R.color.text_line_color));
            tvCommitB3.setTextColor(getResources().getColor(R.color.text_line_color));
            if (type == 1) {
                tvCommitB1.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (type == 2) {
                tvCommitB2.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (type >= 3) {
                tvCommitB3.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
        if (pos == 3) {
            tvCommit1.setTextColor(getResources().getColor(R.color.text_line_color));
            tvCommit2.setTextColor(getResources().getColor(R.color.text_line_color));
            tvCommit3.setTextColor(getResources().getColor(R.color.text_line_color));
            if (type == 1) {
                tvCommit1.setTextColor(getResources().getColor(R.color.colorPrimary));
                mRatingCount = 1;
            }
            if (type == 2) {
                tvCommit2.setTextColor(getResources().getColor(R.color.colorPrimary));
                mRatingCount = 2;
            }
            if (type >= 3) {
                tvCommit3.setTextColor(getResources().getColor(R.color.colorPrimary));
                mRatingCount = 3;
            }
        }
    }


    /**
     * 底部按钮点击
     */
    private void CommitClick() {
        // Only states 2 and 8 act here; in the other states the button is either disabled by
        // scheduleList or does nothing.
        switch (mProcessState) {
            case 1:

                break;
            case 2:
                //起草合同
                if (!TextUtils.isEmpty(userBId)) {
                    ContractActivity.start(this, mOrderId, "" + userBId);
                } else {
                    ToastUtils.showShort(mContext, "请先选择联系人");
                }
                break;
            case 3:

                break;
            case 4:

                break;
            case 5:

                break;
            case 6:

                break;
            case 7:

                break;
            // Approval checks the rating first and then that at least one image or video is
            // picked, so with both missing the user sees only the rating prompt.
            case 8:
                //审核同意
                List<LocalMedia> list = mAdapter.getList();
                mText = billContent.getText().toString();
                if (mRatingCount == 0) {
                    toast("请选择评分!");
                } else if (list.size() == 0) {
                    toast("请添加图片或视频完成申请!");
                } else {
                    // The counter and the name buffer are reset before each run, so a second tap
                    // does not add to names from an earlier, failed run.
                    mFiles = new ArrayList<>();
                    mFiles = mGridImageAdapterHelper2.files();
                    mUploadFileUtil = new UploadFileUtil();
                    uploadFileCount = 0;
                    buffer = new StringBuffer();
                    uploadFile(mFiles.get(uploadFileCount));
                }
                break;
            case 9:

                break;
            case 10:

                break;
            case 11:

                break;

        }
    }


    /**
     * 甲方选择乙方
     */
    public void selectUser() {
        // Attaches the tap handler; scheduleList calls this only in state 2, and once set it stays
        // on the adapter. A tap clears the flag on every contact, marks only the tapped one and
        // takes its id; for example, tapping position 1 of three makes item 1 the only selected
        // item, and userBId becomes its id.
        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (partyBList != null && partyBList.size() > 0) {
                    for (int i = 0; i < partyBList.size(); i++) {
                        partyBList.get(i).setSelected(false);
                    }
                    partyBList.get(position).setSelected(true);
                    userBId = "" + partyBList.get(position).getId();
                    mContactAdapter.onDataNoChanger(partyBList);
                }

            }
        });
    }

    /**
     * 获取订单信息 partyA
     */
    protected void getOrderPar() {
        // Fetches the order; nothing changes unless the response reports success, and a failure is
        // left to the base callback.
        retrofit().getWebApi().orderInfo(mOrderId).enqueue(new BaseRetrofitCallback<OrderInfoBean>() {
            @Override
            protected void onSuccess(Call<OrderInfoBean> call, OrderInfoBean response) {
                LogUtil.e("订单详情1", JSON.toJSONString(response));
                if (response.isSucc()) {
                    OrderInfoBean.DataBean data = response.getData();
                    OrderInfoBean.DataBean.OrderBean order = data.getOrder();
                    String pics = order.getPics();
                    if (!TextUtils.isEmpty(pics)) {
                        // The pictures field is a comma-separated list that becomes the banner
                        // images; when it is empty, the banner is left untouched.
                        String[] split = pics.split(",");
                        OrderInfoUtil.bannerSetting(banner, mContext, split);
                    }

                    //视频添加
                    String videos = order.getVideos();
                    // The player is shown and configured only when a video exists; playback starts
                    // a second later through message 2 on mHandler.
                    if (!TextUtils.isEmpty(videos)) {
                        videoItemPlayer.setVisibility(View.VISIBLE);
                        SampleCoverVideoTools.getInstance().setVideo(mActivity, videoItemPlayer, new VideoModel(videos, "", ""), "OrderInforActivity", 0, false);
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                    OrderInfoBean.DataBean.PartyABean partyA = data.getPartyA();
                    // The rate beans are stored before scheduleList because its state 8, 10 and 11
                    // branches read them in previewComment and previewBComment.
                    mProcessState = partyA.getProcessState();
                    mPartyBRate = data.getPartyBRate();
                    mPartyARate = data.getPartyARate();
                    // scheduleList both returns the progress items and toggles the panels;
                    // setOrderParA runs after it and shows the contact card whenever contacts
                    // exist, even in state 1, where scheduleList hid it.
                    mProgressAdapter.setNewData(scheduleList(mProcessState));
                    mProgressAdapter.notifyDataSetChanged();

                    mPartyBList = data.getPartyBList();
                    setOrderParA(data, order, partyA);
                    ImageLoader.with(mContext).circle().load(partyA.getHeadImg()).into(headImg);

                }
            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable e) {
                super.onFailure(call, e);

            }
        });
    }

    /**
     * Starts playback at once, without any network check.
     */
    private void startPlayLogic(GSYBaseVideoPlayer videoExtra, Context context) {
        //直接播放
        videoExtra.startPlayLogic();
    }

    //警告提示wifi
    private void showWifiDialog(GSYBaseVideoPlayer videoExtra, Context context) {
        //没有网
        if (!NetworkUtils.isAvailable(context)) {
            // With no network, only a toast is shown and the method returns before building the
            // dialog.
            Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        // Otherwise the user is asked whether to play over a mobile connection; the choice is
        // stored in Code.isLicense4G.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming records permission as 1 and starts playback.
                Code.isLicense4G = 1;
                videoExtra.startPlayLogic();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining records 0 and leaves the player stopped.
                Code.isLicense4G = 0;
                dialog.dismiss();

            }
        });
        builder.create().show();

    }

    /**
     * 订单信息填充
     *
     * @param data
     * @param order
     * @param partyA
     */
    private void setOrderParA(OrderInfoBean.DataBean data, OrderInfoBean.DataBean.OrderBean order, OrderInfoBean.DataBean.PartyABean partyA) {
        // The name fields are updated only when the nickname is non-empty, so an empty name keeps
        // the layout's default text.
        String nickname = partyA.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            tvNickName.setText(nickname);
            tvUserNameA.setText("联系人 : " + nickname);
        }
        tvAge.setText(partyA.getAge() + "岁");
        tvAddress.setText("" + partyA.getAddr());
        order.getMinAmount();
        order.getMaxAmount();
        // Days left come from OrderInfoUtil.days applied to the order's end time.
        tvEndTime.setText("有效期剩余" + OrderInfoUtil.days(order.getEndTime()) + "天");
        contentTv.setText("主要工作 : " + order.getIndTypeName() + "\n工作地点 : " + order.getAddr() + "\n工作内容 : " + order.getTitle());
        // Keeps the tapped contact across reloads. The index of the selected item in the old list
        // is remembered (the last one wins if several are flagged) and is marked again in the
        // fresh list only if it is in range; for example, index 2 survives a new list of three but
        // is dropped for a list of two.
        int num = -1;
        if (partyBList != null && partyBList.size() > 0) {
            //记住点击的乙方位置
            for (int i = 0; i < partyBList.size(); i++) {
                if (partyBList.get(i).isSelected()) {
                    num = i;
                }
            }
            /**
             * 数据刷新
             */
            partyBList = data.getPartyBList();
            if (partyBList != null && num > -1 && num < partyBList.size()) {
                partyBList.get(num).setSelected(true);
            }
        } else {
            partyBList = data.getPartyBList();
        }

        //如果只有一个联系人，则用第一个
        if (partyBList != null && partyBList.size() == 1) {
            partyBList.get(0).setSelected(true);
        }
        //更新点击的用户
        userBId = null;
        if (partyBList != null) {
            for (int i = 0; i < partyBList.size(); i++) {
                if (partyBList.get(i).isSelected()) {
                    userBId = "" + partyBList.get(i).getId();
                }
            }
        }
        // An empty or null list clears the adapter but leaves the contact card's visibility as
        // scheduleList set it.
        if (partyBList != null && partyBList.size() > 0) {
            mContactAdapter.onDataNoChanger(partyBList);
            flUser.setVisibility(View.VISIBLE);
        } else {
            mContactAdapter.onDataNoChanger(new ArrayList<>());
        }
    }

    /**
     * 设置状态列表，并按订单状态切换界面
     *
     * @param processState
     * @return
     */
    private List<ProgressMode> scheduleList(int processState) {
        List<ProgressMode> dataList = new ArrayList<>();
        dataList = ScheduleListTools.getInstance().setData(1, processState);
        LogUtil.e("甲方订单状态", "" + processState);

        switch (processState) {
            case 1:
                flUser.setVisibility(View.GONE);
                linChat.setVisibility(View.GONE);
                linCancel.setVisibility(View.GONE);
                linDelect.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.GONE);
                linComplaint.setVisibility(View.GONE);
                flContract.setVisibility(View.GONE);
                btnNoCommit.setVisibility(View.GONE);
                flAssess.setVisibility(View.GONE);
                break;
            case 2:
                // Contact taps are wired here, so a choice made in state 2 is what the
                // draft-contract button sends.
                selectUser();
                linChat.setVisibility(View.VISIBLE);
                flUser.setVisibility(View.VISIBLE);
                linCancel.setVisibility(View.VISIBLE);
                linDelect.setVisibility(View.VISIBLE);
                linComplaint.setVisibility(View.GONE);
                flContract.setVisibility(View.GONE);
                btnCommit.setClickable(true);
                btnCommit.setBackgroundResource(R.drawable.bg_1);
                btnCommit.setVisibility(View.VISIBLE);
                btnNoCommit.setVisibility(View.GONE);
                flAssess.setVisibility(View.GONE);
                btnCommit.setText("起草合同");
                break;
            case 3:
                flContract.setVisibility(View.GONE);
                btnNoCommit.setVisibility(View.GONE);
                flUser.setVisibility(View.VISIBLE);
                flAssess.setVisibility(View.GONE);
                break;
            case 4:
                flContract.setVisibility(View.GONE);
                btnNoCommit.setVisibility(View.GONE);
                flUser.setVisibility(View.VISIBLE);
                flAssess.setVisibility(View.GONE);
                break;
            case 5:
                linChat.setVisibility(View.VISIBLE);
                linCancel.setVisibility(View.VISIBLE);
                linDelect.setVisibility(View.VISIBLE);
                flUser.setVisibility(View.VISIBLE);
                linComplaint.setVisibility(View.GONE);
                btnNoCommit.setVisibility(View.GONE);
                btnCommit.setVisibility(View.VISIBLE);

                flAssess.setVisibility(View.GONE);
                flContract.setVisibility(View.VISIBLE);
                // Loads the contract card and allPrice; the same call is repeated in states 7 to
                // 11.
                getContractData();
                btnCommit.setText("等待乙方");
                // setClickable(false), along with the bg_2 background, marks the button as an
                // inactive status label.
                btnCommit.setClickable(false);
                btnCommit.setBackgroundResource(R.drawable.bg_2);
                break;
            case 6:
                btnNoCommit.setVisibility(View.GONE);
                flUser.setVisibility(View.VISIBLE);
                flAssess.setVisibility(View.GONE);
                break;
            case 7:
                linChat.setVisibility(View.VISIBLE);
                linDelect.setVisibility(View.GONE);
                linCancel.setVisibility(View.GONE);
                flUser.setVisibility(View.VISIBLE);
                flAssess.setVisibility(View.GONE);
                linComplaint.setVisibility(View.VISIBLE);
                btnNoCommit.setVisibility(View.GONE);
                flContract.setVisibility(View.VISIBLE);
                getContractData();
                btnCommit.setVisibility(View.VISIBLE);
                btnCommit.setText("工作中");
                btnCommit.setClickable(false);
                btnCommit.setBackgroundResource(R.drawable.bg_2);
                break;
            case 8:
                linChat.setVisibility(View.VISIBLE);
                flUser.setVisibility(View.VISIBLE);
                linDelect.setVisibility(View.GONE);
                linCancel.setVisibility(View.GONE);
                linComplaint.setVisibility(View.VISIBLE);
                btnNoCommit.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.VISIBLE);
                flContract.setVisibility(View.VISIBLE);
                flAssess.setVisibility(View.VISIBLE);
                getContractData();
                btnCommit.setText("审核同意");
                btnCommit.setClickable(true);
                btnCommit.setBackgroundResource(R.drawable.bg_1);

                // The review form appears with party B's existing rating preview above it.
                commentLayout.setVisibility(View.VISIBLE);
                //获取预览页面
                previewComment();
                // A new grid helper and adapter are created on each state 8 load, so a reload
                // drops any media picked before it.
                imgRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                mGridImageAdapterHelper2 = new GridImageAdapterHelper2(this);
                mAdapter = mGridImageAdapterHelper2.getAdapter();
                imgRecyclerView.setAdapter(mAdapter);

                // Reject sends finishAgree with no media and skips payment.
                btnNoCommit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        completeApply(false, "", "");
                    }
                });
                // The three rating rows set mRatingCount to 1, 2 or 3 through setCommitStyle with
                // pos 3.
                linCommit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCommitStyle(3, 1);
                    }
                });
                linCommit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCommitStyle(3, 2);
                    }
                });
                linCommit3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCommitStyle(3, 3);
                    }
                });
                break;
            case 9:
                linChat.setVisibility(View.VISIBLE);
                linDelect.setVisibility(View.GONE);
                linCancel.setVisibility(View.GONE);
                flUser.setVisibility(View.VISIBLE);
                linComplaint.setVisibility(View.VISIBLE);
                btnNoCommit.setVisibility(View.GONE);
                flContract.setVisibility(View.VISIBLE);
                flAssess.setVisibility(View.GONE);
                getContractData();
                btnCommit.setVisibility(View.VISIBLE);
                btnCommit.setText("工作中");
                btnCommit.setClickable(false);
                btnCommit.setBackgroundResource(R.drawable.bg_2);
                break;
            case 10:
                linChat.setVisibility(View.VISIBLE);
                linDelect.setVisibility(View.GONE);
                linCancel.setVisibility(View.GONE);
                linComplaint.setVisibility(View.VISIBLE);
                btnNoCommit.setVisibility(View.GONE);
                flUser.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.VISIBLE);
                flContract.setVisibility(View.VISIBLE);
                getContractData();
                btnCommit.setText("待付款");
                btnCommit.setClickable(true);
                btnCommit.setBackgroundResource(R.drawable.bg_1);
                flAssess.setVisibility(View.VISIBLE);
                // Both existing reviews are shown read-only while payment is pending.
                previewBComment();
                previewComment();
                break;
            case 11:
                linChat.setVisibility(View.VISIBLE);
                linDelect.setVisibility(View.GONE);
                linCancel.setVisibility(View.GONE);
                linComplaint.setVisibility(View.VISIBLE);
                btnNoCommit.setVisibility(View.GONE);
                btnCommit.setVisibility(View.VISIBLE);
                flContract.setVisibility(View.VISIBLE);
                getContractData();
                btnCommit.setText("完成");
                flAssess.setVisibility(View.VISIBLE);
                flUser.setVisibility(View.VISIBLE);
                previewComment();
                previewBComment();
                btnCommit.setClickable(false);
                btnCommit.setBackgroundResource(R.drawable.bg_2);
                break;
            // Unknown states hide the contract, review and bottom button but keep chat and the
            // contact card.
            default:
                flAssess.setVisibility(View.GONE);
                flContract.setVisibility(View.GONE);
                btnCommit.setVisibility(View.GONE);
                linCancel.setVisibility(View.GONE);
                linChat.setVisibility(View.VISIBLE);
                linComplaint.setVisibility(View.GONE);
                flUser.setVisibility(View.VISIBLE);
                break;
        }
        return dataList;
    }


    //获取合同详情
    private void getContractData() {
        retrofit().getWebApi().orderContract(mOrderId).enqueue(new BaseRetrofitCallback<OrderContractBean>() {
            @Override
            protected void onSuccess(Call<OrderContractBean> call, OrderContractBean response) {
                dismissLoading();
                if (response.isSucc()) {
                    OrderContractBean.DataBean data = response.getData();
                    allPrice = data.getAmount();
                    tvContent.setText("" + data.getContent());
                    startTime.setText("" + data.getStartTime());
                    endTime.setText("" + data.getEndTime());
                    moneyTv.setText("" + data.getAmount());
                    address.setText("" + data.getAddr());
                }
            }

            @Override
            public void onFailure(Call<OrderContractBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();
            }
        });
    }


    /**
     * 预览评论
     */
    private void previewComment() {
        commentPreviewALayout.setVisibility(View.VISIBLE);
        setCommitStyle(1, mPartyBRate.getGrade());
        billPreviewContentA.setText(mPartyBRate.getContent());
        previewRecyclerViewA.setLayoutManager(new GridLayoutManager(mContext, 3));
        // This also changes the form heading above.
        titleTv.setText("评价对方");
        String imgs = mPartyBRate.getImgs();
        PreViewImgAdapter preViewImgAdapter;
        if (!TextUtils.isEmpty(mPartyBRate.getVideos())) {
            preViewImgAdapter = new PreViewImgAdapter(R.layout.preview_item, Arrays.asList(mPartyBRate.getVideos().split(",")), "2");
        } else {
            preViewImgAdapter = new PreViewImgAdapter(R.layout.preview_item, Arrays.asList(TextUtils.isEmpty(imgs) ? new String[0] : imgs.split(",")), "1");
        }
        previewRecyclerViewA.setAdapter(preViewImgAdapter);
    }

    /**
     * 预览评论 数据集对象
     */
    private void previewBComment() {
        commentPreviewBLayout.setVisibility(View.VISIBLE);
        setCommitStyle(2, mPartyARate.getGrade());
        billPreviewContentB.setText(mPartyARate.getContent());
        previewRecyclerViewB.setLayoutManager(new GridLayoutManager(mContext, 3));
        String imgs = mPartyARate.getImgs();
        PreViewImgAdapter preViewImgAdapter;
        if (!TextUtils.isEmpty(mPartyARate.getVideos())) {
            preViewImgAdapter = new PreViewImgAdapter(R.layout.preview_item, Arrays.asList(mPartyARate.getVideos().split(",")), "2");
        } else {
            preViewImgAdapter = new PreViewImgAdapter(R.layout.preview_item, Arrays.asList(TextUtils.isEmpty(imgs) ? new String[0] : imgs.split(",")), "1");

        }
        previewRecyclerViewB.setAdapter(preViewImgAdapter);
    }

    /**
     * Opens the contract preview for this order.
     */
    @OnClick(R.id.tv_contract_yl)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_contract_yl:
                ContactPreviewActivity.start(this, mOrderId);
                break;
        }
    }

    /**
     * State shared by the upload chain: the index of the next file in mFiles and the comma-joined
     * names uploaded so far.
     */
    int uploadFileCount = 0;
    private StringBuffer buffer = new StringBuffer();


    /**
     * 逐个上传图片与视频
     *
     * @param file 待上传文件
     */
    private void uploadFile(File file) {
        showLoading();
        mUploadFileUtil.upload(file, new UploadFileUtil.UploadCallback() {
            @Override
            public void result(boolean isSuccess) {
                if (isSuccess) {
                    buffer.append(file.getName()).append(",");
                    uploadFileCount++;
                    if (mFiles.size() > uploadFileCount) {
                        uploadFile(mFiles.get(uploadFileCount));
                    } else {
                        //调用完成审核
                        dismissLoading();
                        String files = buffer.substring(0, buffer.length() - 1);
                        LogUtil.e("评价选择的图片视频", buffer.toString());
                        //position 为 0 时上传的是图片，否则是视频
                        if (mGridImageAdapterHelper2.getPosition() == 0) {
                            completeApply(true, files, "");
                        } else {
                            completeApply(true, "", files);
                        }
                    }
                } else {
                    dismissLoading();
                }
            }
        });
    }


    /**
     * 完成申请
     *
     * @param isCompleted 是否完成
     * @param pic         图片
     * @param video       视频
     */
    private void completeApply(boolean isCompleted, String pic, String video) {
        if (isCompleted) {
            if (allPrice > 0) {
                PayDialog payDialog = new PayDialog(mActivity);
                payDialog.setOrderData(1, mText, "" + pic, "" + video, "" + mRatingCount, mOrderId, allPrice);
                payDialog.show();
            } else {
                ToastUtil.shortToast(mContext, "支付金额要大于0");
            }
        } else {
            retrofit().getWebApi().finishAgree(mOrderId, isCompleted, mText, pic, video, mRatingCount).enqueue(new BaseRetrofitCallback<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                    dismissLoading();
                    toast(response.getMsg());
                    if (response.isSucc()) {
                        commentLayout.setVisibility(View.GONE);
                        getOrderPar();
                    }
                }
            });

        }
    }


    /**
     * Requests 111 and 222 both load the picked media into the grid; 333 reloads the order.
     * Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 222:
                    mAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    break;
                case 333:
                    getOrderPar();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset to -1 before loading, so each start() causes one reload on resume
        // rather than one on every resume.
        if (MyChatActivity1.chatState == 1) {
            MyChatActivity1.chatState = -1;
            getOrderPar();
        }
        // A stored value of 0 marks a finished WeChat payment; it is set back to -1 so the success
        // toast shows only once.
        if (SPUtil.getInt("wx_pay_success") == 0) {
            SPUtil.put("wx_pay_success", -1);
            toast("支付成功");
        }
    }

    @Override
    public void SelectY(String pos) {
        // The dialog passes back its confirm label, and each label selects its own request.
        if ("订单作废".equals(pos)) {
            //作废
            showLoading();
            retrofit().getWebApi().delectOrder(mOrderId).enqueue(new BaseRetrofitCallback<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                    dismissLoading();
                    toast(response.getMsg());
                    if (response.isSucc()) {
                        // A voided order closes this screen.
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable e) {
                    super.onFailure(call, e);
                    dismissLoading();
                }
            });

        }
        if ("取消合作".equals(pos)) {
            showLoading();
            // Cancels the relation with the selected contact, then reloads so that state and
            // contacts refresh.
            retrofit().getWebApi().unRelation(mOrderId, userBId).enqueue(new BaseRetrofitCallback<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                    dismissLoading();
                    toast(response.getMsg());
                    if (response.isSucc()) {
                        getOrderPar();
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable e) {
                    super.onFailure(call, e);
                    dismissLoading();
                }
            });
        }

    }

    @Override
    public void SelectY(String pos, Object object) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler after the base class has finished
        // creating the activity.
        ButterKnife.bind(this);
    }
}
