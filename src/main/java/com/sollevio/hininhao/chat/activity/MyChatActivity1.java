/*
 * Runs a one-to-one JMessage chat screen and keeps one message list that the adapter draws. Setup
 * opens the conversation named by the intent extras, or creates it if none exists, and loads up to
 * its newest 30 messages. Sent text, sent images and incoming events are all added to that same
 * list, and each addition posts a delayed scroll to the bottom through mHandler. When an orderId
 * extra is present, every onResume re-reads the order to set isAgreeOrder and the contract button.
 * A later successful text send with isAgreeOrder set calls the receive endpoint, which sets
 * chatState to 1 on success.
 */
package com.sollevio.hininhao.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.JMessageDataBean;
import com.sollevio.hininhao.bean.OrderInfoBean;
import com.sollevio.hininhao.chat.adapter.MyChatAdapter1;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.BaseRetrofitNoToastCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.ContractActivity;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 聊天界面
 */
public class MyChatActivity1 extends BaseDataActivity implements MyChatAdapter1.UpdataListener {

    /**
     * Static, so it is shared by every instance and outlives this screen; it starts at -1 and is
     * set to 1 only when AgreeOrder gets a successful response.
     */
    public static int chatState = -1;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.rv_data)
    ContentRecyclerView rvData;
    @BindView(R.id.send_contract)
    TextView sendContract;
    @BindView(R.id.img_add_picture)
    ImageView imgAddPicture;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * The list the adapter shows; each entry pairs a message with a side flag, 0 for the current
     * user and 1 for the peer. It is replaced only in initBaseView before the adapter is built,
     * and appended to afterwards.
     */
    List<JMessageDataBean> mMessageList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    Conversation mConv;
    MyChatAdapter1 mMyChatAdapter;
    /**
     * When true, the next text message that sends successfully triggers AgreeOrder; it is
     * recomputed by each order lookup and cleared when the receive call answers unsuccessfully.
     */
    private boolean isAgreeOrder = false;
    private String mOrderId;

    @Override
    protected int setLayoutView() {
        return R.layout.activity_my_chat;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return MyChatActivity1.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerEventReceiver call in initBaseView, so onEventMainThread stops firing
        // once the screen is gone.
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is re-queried each time the screen returns to the foreground, so the flag and
        // the contract button follow changes made on other screens; no order id means no lookup.
        if (!TextUtils.isEmpty(mOrderId)) {
            isAgreeOrder();
        }
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @Override
    protected void initBaseView() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(linearLayoutManager);
        rvData.setHasFixedSize(false);
        // The intent must carry extras; every getExtras() call in this class dereferences the
        // result without a null check.
        mOrderId = getIntent().getExtras().getString("orderId");
        // Registration happens before any message is loaded, so later MessageEvents reach
        // onEventMainThread; onDestroy undoes it.
        JMessageClient.registerEventReceiver(this);
        mConv = JMessageClient.getSingleConversation(getIntent().getExtras().getString("targetId") ,getIntent().getExtras().getString("targetAppKey"));
        // getSingleConversation gives null when no local conversation exists yet, so a new one is
        // created with the same target and app key.
        if (mConv == null) {
            mConv = Conversation.createSingleConversation(getIntent().getExtras().getString("targetId") ,getIntent().getExtras().getString("targetAppKey"));
        }
        //第一次显示30条聊天记录
        if (mConv.getAllMessage().size() > 30){
            // The offset skips the older messages. With 45 stored, the offset is 45 - 30 = 15, so
            // the newest 30 messages are loaded.
            mMessageList =
                    Message2JMessageData(mConv.getMessagesFromOldest(mConv.getAllMessage().size() - 30 ,mConv.getAllMessage().size()));
        } else {
            mMessageList = Message2JMessageData(mConv.getMessagesFromOldest(0 ,mConv.getAllMessage().size()));
        }
        mMyChatAdapter = new MyChatAdapter1(mMessageList ,this);
        rvData.setAdapter(mMyChatAdapter);
        // The scroll is not done here but posted as what=1 with a 1000 ms delay; the size check
        // keeps the handler from targeting position -1.
        if (mMessageList.size() > 0)
            mHandler.sendEmptyMessageDelayed(1 ,1000);
        tvTitle.setText(mConv.getTitle());
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etMessage.getText().toString())) {
                    // Only the target id is passed, unlike the image path, which also passes
                    // targetAppKey.
                    cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleTextMessage(
                            getIntent().getExtras().getString("targetId") ,
                            etMessage.getText().toString());
                    etMessage.setText("");
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(final int responseCode, final String s) {
                            LogUtil.e("极光IM发送消息" ,s);
                            if (responseCode == 0) {
                                LogUtil.e("极光IM" ,"消息发送成功");
                                // A sent text joins the list only after the server reports code 0,
                                // and always with side 0; a failure shows a toast and adds
                                // nothing.
                                mMessageList.add(new JMessageDataBean(message ,0));
                                mMyChatAdapter.onDataNoChanger(mMessageList ,MyChatActivity1.this);
                                if (mMessageList.size() > 0)
                                    mHandler.sendEmptyMessageDelayed(1 ,1000);
                                // Only text sends can trigger the receive call; image sends never
                                // check this flag.
                                if (isAgreeOrder) {
                                    AgreeOrder();
                                }
                            } else {
                                ToastUtils.showShort(mActivity ,"消息发送失败");
                                LogUtil.e("极光IM" ,"消息发送失败");
                            }
                        }
                    });
                    JMessageClient.sendMessage(message);
                } else {
                    ToastUtils.showShort(mActivity ,"聊天信息不为空");
                }
            }
        });

        imgAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 111 routes the picker result to the 111 case in onActivityResult,
                // which starts sendImage.
                PictureSelectorUtils.ofGridImage(mActivity ,111 ,null);
            }
        });
    }

    /**
     * 转化消息对象
     *
     * @param list 极光消息对象
     * @return list
     */
    private List<JMessageDataBean> Message2JMessageData(List<cn.jpush.im.android.api.model.Message> list) {
        LogUtil.e("获取聊天信息" ,JSON.toJSONString(list));
        List<JMessageDataBean> makelist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A sender id equal to Config.username followed by the stored user_person_id is
            // treated as the current user (side 0); every other sender gets side 1.
            if (list.get(i).getFromID().equals(Config.username + SPUtil.getString("user_person_id"))) {
                makelist.add(new JMessageDataBean(list.get(i) ,0));
            } else {
                makelist.add(new JMessageDataBean(list.get(i) ,1));
            }
        }
        return makelist;
    }

    private void SelectImg() {
        // Position 0 opens the image picker with code 111; any other position opens the video
        // picker with code 222, whose result case only breaks.
        new XPopup.Builder(mActivity)
                .asCenterList("请选择一项" ,new String[]{"图片" ,"视频"} ,
                        (position, text) -> {
                            if (position == 0) {
                                PictureSelectorUtils.ofGridImage(this ,111 ,null);
                            } else {
                                PictureSelectorUtils.ofVideo(this ,222);
                            }
                        }).show();
    }


    /**
     * 申请详情
     */
    private void isAgreeOrder() {
        // The flag becomes true only when the current user is not party A and either the party B
        // list is null or empty, or its first entry has processState 1 or lower. For example,
        // processState 2 gives false.
        RetrofitManager.getInstance().getWebApi().orderInfo(mOrderId).enqueue(new BaseRetrofitCallback<OrderInfoBean>() {
            @Override
            protected void onSuccess(Call<OrderInfoBean> call ,OrderInfoBean response) {
                if (response.isSucc()) {
                    OrderInfoBean.DataBean data = response.getData();
                    //判断是否是本人
                    if (!SPUtil.getString("user_person_id").equals(response.getData().getPartyA().getId() + "")) {
                        List<OrderInfoBean.DataBean.PartyBListBean> partyBList = data.getPartyBList();
                        if (partyBList != null && partyBList.size() > 0) {
                            if (partyBList.get(0).getProcessState() > 1) {
                                isAgreeOrder = false;
                            } else {
                                isAgreeOrder = true;
                            }
                        } else {
                            isAgreeOrder = true;
                        }
                    } else {
                        //是本人
                        isAgreeOrder = false;
                    }
                    LogUtil.e("聊天界面是否同意申请订单" ,isAgreeOrder + "");
                    // The contract button is shown or hidden only for party A; for any other user
                    // its visibility is left as it was.
                    if (SPUtil.getString("user_person_id").equals(response.getData().getPartyA().getId() + "")) {
                        // Only a party A processState of exactly 2 shows the button; any other
                        // state hides it.
                        if (data.getPartyA().getProcessState() == 2) {
                            sendContract.setVisibility(View.VISIBLE);
                            //用于发送合同，跳转到合同页面
                            sendContract.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ContractActivity.start(
                                            mActivity ,
                                            mOrderId ,
                                            getIntent().getExtras().getString("forUserId") + "");
                                }
                            });
                        } else {
                            sendContract.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderInfoBean> call ,Throwable e) {
                super.onFailure(call ,e);
            }
        });
    }

    private void AgreeOrder() {
        // The no-toast callback variant is used for this call. Success only updates chatState,
        // while a non-success response clears isAgreeOrder so that later sends stop calling it.
        RetrofitManager.getInstance().getWebApi().receive(mOrderId).enqueue(new BaseRetrofitNoToastCallback<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call ,BaseBean response) {
                if (response.isSucc()) {
                    LogUtil.e("聊天界面申请订单成功");
                    chatState = 1;
                } else {
                    isAgreeOrder = false;
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call ,Throwable e) {
                super.onFailure(call ,e);
            }
        });
    }
    /**
     * A no-argument Handler binds to the looper of the thread that builds it, which for an
     * activity field is the main thread, so the scroll touches views on the UI thread.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //自动上移至最后一条
                rvData.setFocusable(true);
                // The smooth scroll and the offset jump both target the last item; callers post
                // what=1 only when the list is non-empty, so the index is never -1 from them.
                rvData.smoothScrollToPosition(mMyChatAdapter.getItemCount() - 1);
                linearLayoutManager.scrollToPositionWithOffset(mMyChatAdapter.getItemCount() - 1 ,Integer.MIN_VALUE);
                // Pairs with onEventMainThread setting isUpData to 1; the flag is reset only after
                // the scroll.
                MyChatAdapter1.isUpData = -1;
            }
        }
    };
    /**
     * 收到消息
     *
     * @param event 极光消息对象
     */
    public void onEventMainThread(MessageEvent event) {
        cn.jpush.im.android.api.model.Message msg = event.getMessage();
        // Only messages whose sender is this chat's targetId are shown; events from other users
        // return before any state changes.
        if (!msg.getFromID().equals(getIntent().getExtras().getString("targetId"))) {
            return;
        }
        // The flag is set even for content types that are not added below, and the scroll is still
        // posted for them.
        MyChatAdapter1.isUpData = 1;
        LogUtil.e("消息长度1" ,mMessageList.size() + "");
        // Only text and image messages are added, always on the peer side (1); other content types
        // are not shown.
        if (msg.getContentType() == ContentType.text) {
            mMessageList.add(new JMessageDataBean(msg ,1));
            mMyChatAdapter.onDataNoChanger(mMessageList ,this);
        }
        if (msg.getContentType() == ContentType.image) {
            mMessageList.add(new JMessageDataBean(msg ,1));
            mMyChatAdapter.onDataNoChanger(mMessageList ,this);
        }
        if (mMessageList.size() > 0)
            mHandler.sendEmptyMessageDelayed(1 ,1000);
    }

    @Override
    public void updataUI() {
        if (mMessageList.size() > 0)
            mHandler.sendEmptyMessageDelayed(1 ,1000);
    }

    /**
     * Index of the next picked image to send; it is reset to 0 for each new pick result.
     */
    int i = 0;

    public void sendImage() {
        // Images are sent one at a time, and the next send starts only from the previous send's
        // success callback. With 3 picks, i runs 0, 1, 2; after the third success i becomes 3 and
        // this check ends the chain.
        if (picturelocalMedia != null && i < picturelocalMedia.size())
            try {
                // The compressed file path from the picker is sent, not the original.
                cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleImageMessage(getIntent().getExtras().getString("targetId") ,getIntent().getExtras().getString("targetAppKey") ,new File(picturelocalMedia.get(i).getCompressPath()));
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i ,String s) {
                        LogUtil.e("聊天发送图片" ,i + ";" + s);
                        if (i == 0) {
                            MyChatActivity1.this.i++;
                            sendImage();
                        } else {
                            // On a failed send the chain stops and the remaining picked images are
                            // not sent.
                            ToastUtils.showShort(mActivity ,s);
                        }
                    }
                });
                JMessageClient.sendMessage(message);
                // Unlike text, an image enters the list as soon as it is sent, before its result
                // is known.
                mMessageList.add(new JMessageDataBean(message ,0));
                mMyChatAdapter.onDataNoChanger(mMessageList ,this);
                if (mMessageList.size() > 0)
                    mHandler.sendEmptyMessageDelayed(1 ,1000);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
    }

    /**
     * Holds the latest picker result; sendImage reads it through the index i.
     */
    List<LocalMedia> picturelocalMedia;

    @Override
    public void onActivityResult(int requestCode ,int resultCode ,Intent data) {
        super.onActivityResult(requestCode ,resultCode ,data);
        // Cancelled pickers are ignored. Only code 111 starts sending, and an unknown request code
        // returns before the trailing call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    //图片、视频、音频选择结果回调
                    picturelocalMedia = PictureSelector.obtainMultipleResult(data);
                    i = 0;
                    LogUtil.e("聊天图片选择返回" ,JSON.toJSONString(picturelocalMedia));
                    sendImage();
                    break;
                case 222:
                    //媒体资源选择
                    break;
                default:
                    return;
            }
            PictureSelector.obtainMultipleResult(data);
        }
    }
}
