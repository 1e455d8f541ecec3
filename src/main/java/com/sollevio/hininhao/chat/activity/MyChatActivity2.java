/*
 * Runs a one-to-one JMessage (JPush IM) chat that is tied to an order. initBaseView finds or
 * creates the single conversation named by the intent's targetId and targetAppKey, loads its
 * recent history into mMessageList and hands that list to MyChatAdapter2. Sent text, picked images
 * and received text or image messages are appended to the same list and passed back to the
 * adapter. Scrolling to the newest item goes through mHandler with what 1, posted by sends and by
 * the updataUI callback. On each resume with an order id, isAgreeOrder fetches the order to decide
 * whether the next successful text send also calls AgreeOrder, and whether the contract button is
 * shown.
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
import com.sollevio.hininhao.bean.OrderInfoBean;
import com.sollevio.hininhao.chat.adapter.MyChatAdapter2;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.BaseRetrofitNoToastCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.activity.ContractActivity;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 聊天使用极光
 */
public class MyChatActivity2 extends BaseDataActivity implements MyChatAdapter2.UpdataListener {
    //聊天状态1:同意申请订单
    public static int chatState = -1;
    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate through
     * MyChatActivity2_ViewBinding; the later etMessage and tvSend fields are bound the same way.
     */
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
    LinearLayoutManager linearLayoutManager;
    Conversation mConv;
    /**
     * Shared with the adapter: every add here is followed by passing this same list back through
     * onDataNoChanger. initBaseView replaces it with the loaded history before the adapter is
     * built.
     */
    List<cn.jpush.im.android.api.model.Message> mMessageList = new ArrayList<>();
    MyChatAdapter2 mMyChatAdapter;
    /**
     * Read from the intent's "orderId" extra; when it is null or empty, onResume skips the order
     * checks, so isAgreeOrder stays false and the contract button is never set up.
     */
    private String mOrderId;
    /**
     * Set from the fetched order by isAgreeOrder(); while true, every successful text send calls
     * AgreeOrder. It is cleared again only when the receive call returns a failed response.
     */
    private boolean isAgreeOrder = false;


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
        return MyChatActivity2.class;
    }

    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventReceiver in initBaseView, so onEventMainThread stops being
        // called once the activity is gone.
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so order state and the contract button are
        // refreshed after returning from another screen such as ContractActivity.
        if (!TextUtils.isEmpty(mOrderId)) {
            isAgreeOrder();
        }
    }

    @Override
    protected void initBaseView() {

        linearLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(linearLayoutManager);
        rvData.setHasFixedSize(false);
        // The intent must carry extras; a null getExtras() throws here. The same extras supply
        // targetId, targetAppKey and forUserId later.
        mOrderId = getIntent().getExtras().getString("orderId");
        // Lets onEventMainThread receive incoming messages on the main thread; the receiver is
        // removed in onDestroy.
        JMessageClient.registerEventReceiver(this);
        mConv = JMessageClient.getSingleConversation(getIntent().getExtras().getString("targetId"), getIntent().getExtras().getString("targetAppKey"));
        // Reuses the locally stored conversation when one exists, otherwise creates it, so mConv
        // is set before getMessagesFromOldest and getTitle are called.
        if (mConv == null) {
            mConv = Conversation.createSingleConversation(getIntent().getExtras().getString("targetId"), getIntent().getExtras().getString("targetAppKey"));
        }
        // Reads from 30 before the end of all stored messages (from the first when there are
        // fewer), so only the most recent history is loaded.
        mMessageList = mConv.getMessagesFromOldest(Math.max(0, mConv.getAllMessage().size() - 30), mConv.getAllMessage().size());

        mMyChatAdapter = new MyChatAdapter2(mMessageList, this);
        rvData.setAdapter(mMyChatAdapter);
        rvData.scrollToPosition(mMyChatAdapter.getItemCount() - 1);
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
                // TextUtils.isEmpty only rejects zero-length text, so a message made only of
                // spaces is still sent.
                if (!TextUtils.isEmpty(etMessage.getText().toString())) {
                    cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleTextMessage(getIntent().getExtras().getString("targetId"), etMessage.getText().toString());
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            LogUtil.e("极光IM发送消息", s);
                            if (i == 0) {
                                LogUtil.e("极光IM", "消息发送成功");
                                etMessage.setText("");
                                // A sent text is added to the list only once the server reports
                                // code 0, so failed sends never show up and the input box keeps
                                // its text.
                                mMessageList.add(message);
                                mMyChatAdapter.onDataNoChanger(mMessageList);
                                // The 200 ms delay gives the adapter time to lay out the new row
                                // before mHandler scrolls to it.
                                mHandler.sendEmptyMessageDelayed(1, 200);
                                if (isAgreeOrder) {
                                    AgreeOrder();
                                }
                            } else {
                                LogUtil.e("极光IM", "消息发送失败");
                            }
                        }
                    });
                    JMessageClient.sendMessage(message);
                } else {
                    ToastUtils.showShort(mActivity, "聊天信息不为空");
                }
            }
        });

        imgAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 111 is the one onActivityResult treats as a picture selection,
                // which starts sendImage.
                PictureSelectorUtils.ofGridImage(mActivity, 111, null);
            }
        });
    }

    /**
     * Lets the user pick pictures (request code 111) or a video (request code 222) from a centered
     * list popup.
     */
    private void SelectImg() {
        new XPopup.Builder(mActivity)
                .asCenterList("请选择一项", new String[]{"图片", "视频"},
                        (position, text) -> {
                            if (position == 0) {
                                PictureSelectorUtils.ofGridImage(this, 111, null);
                            } else {
                                PictureSelectorUtils.ofVideo(this, 222);
                            }
                        })
                .show();
    }

    /**
     * Fetches the order and works out two things. If the stored "user_person_id" equals party A's
     * id, the user is the publisher and isAgreeOrder is false. Otherwise it is true when there is
     * no party B entry, or when the first entry's processState is 1 or less; for example,
     * processState 1 gives true and 2 gives false. The contract button is shown only to party A
     * whose processState is 2.
     */
    private void isAgreeOrder() {
        RetrofitManager.getInstance().getWebApi().orderInfo(mOrderId).enqueue(new BaseRetrofitCallback<OrderInfoBean>() {
            @Override
            protected void onSuccess(Call<OrderInfoBean> call, OrderInfoBean response) {
                if (response.isSucc()) {
                    OrderInfoBean.DataBean data = response.getData();
                    //判断申请订单状态
                    if (SPUtil.getString("user_person_id").equals(response.getData().getPartyA().getId() + "")) {//自己是发布方
                        isAgreeOrder = false;
                    } else {
                        List<OrderInfoBean.DataBean.PartyBListBean> partyBList = data.getPartyBList();
                        if (partyBList != null && partyBList.size() > 0) {
                            //判断是否同意申请订单
                            if (partyBList.get(0).getProcessState() > 1) {
                                isAgreeOrder = false;
                            } else {
                                isAgreeOrder = true;
                            }
                        } else {
                            isAgreeOrder = true;
                        }
                    }

                    LogUtil.e("聊天界面是否同意申请订单", isAgreeOrder + "");
                    //是否展示发送合同
                    if (SPUtil.getString("user_person_id").equals(response.getData().getPartyA().getId() + "")) {//自己是发布方
                        // When the user is not party A, this branch is skipped and sendContract
                        // keeps whatever visibility it already had.
                        if (data.getPartyA().getProcessState() == 2) {
                            sendContract.setVisibility(View.VISIBLE);
                            sendContract.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ContractActivity.start(mActivity, mOrderId, getIntent().getExtras().getString("forUserId") + "");
                                }
                            });
                        } else {
                            sendContract.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable e) {
                super.onFailure(call, e);
            }
        });
    }


    /**
     * Calls the order's receive endpoint. Success sets the static chatState to 1 and leaves
     * isAgreeOrder true, so later successful text sends call receive again. A failed response
     * clears isAgreeOrder. Network failures change neither field.
     */
    private void AgreeOrder() {
        RetrofitManager.getInstance().getWebApi().receive(mOrderId).enqueue(new BaseRetrofitNoToastCallback<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                if (response.isSucc()) {
                    LogUtil.e("聊天界面申请订单成功");
                    chatState = 1;
                } else {
                    isAgreeOrder = false;
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * 消息接收器
     *
     * @param event
     */
    public void onEventMainThread(MessageEvent event) {
        cn.jpush.im.android.api.model.Message message = event.getMessage();
        // Drops events from anyone except the intent's targetId, so messages from other
        // conversations never enter this list.
        if (!message.getFromID().equals(getIntent().getExtras().getString("targetId"))) {
            return;
        }
        // MyChatAdapter2.isUpData stays 1 until the handler's what 1 branch scrolls and sets it
        // back to -1.
        MyChatAdapter2.isUpData = 1;
        LogUtil.e("消息长度1", mMessageList.size() + "");
        // Only text and image content is added; other content types are ignored.
        if (message.getContentType() == ContentType.text) {
            mMessageList.add(message);
            mMyChatAdapter.onDataNoChanger(mMessageList, this);

        }
        if (message.getContentType() == ContentType.image) {
            mMessageList.add(message);
            mMyChatAdapter.onDataNoChanger(mMessageList, this);

        }
    }

    /**
     * Handles what 1 only. It scrolls to the last adapter position, both smoothly and directly.
     * Integer.MIN_VALUE is the offset LinearLayoutManager uses to mean "no offset", so the second
     * call behaves like scrollToPosition.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtil.e("XXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                rvData.setFocusable(true);
                rvData.smoothScrollToPosition(mMyChatAdapter.getItemCount() - 1);
                linearLayoutManager.scrollToPositionWithOffset(mMyChatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                MyChatAdapter2.isUpData = -1;

            }


        }
    };

    /**
     * Index into picturelocalMedia of the next picture to send; onActivityResult resets it to 0
     * for each new selection.
     */
    int i = 0;

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @Override
    public void updataUI() {
        // Posts the scroll at once, unlike the sends, which delay it by 200 ms.
        mHandler.sendEmptyMessage(1);
    }


    /**
     * Sends picturelocalMedia[i] from its compressed file. The completion callback bumps i and
     * calls this method again, so pictures go out one at a time in selection order. For 3
     * pictures, i goes 0, 1, 2, 3 and the chain stops at 3. A send error shows a toast and stops
     * the chain, leaving later pictures unsent.
     */
    public void sendImage() {
        if (picturelocalMedia != null && i < picturelocalMedia.size()) {
            try {
                cn.jpush.im.android.api.model.Message singleImageMessage = JMessageClient.createSingleImageMessage(getIntent().getExtras().getString("targetId"), getIntent().getExtras().getString("targetAppKey"),
                        new File(picturelocalMedia.get(i).getCompressPath()));
                singleImageMessage.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        LogUtil.e("聊天发送图片", i + ";" + s);
                        if (i == 0) {
                            // The callback's own parameter i hides the field, so the field is
                            // reached through MyChatActivity2.this.
                            MyChatActivity2.this.i++;
                            sendImage();
                        } else {
                            ToastUtils.showShort(mActivity, s);
                        }
                    }
                });
                JMessageClient.sendMessage(singleImageMessage);
                // Unlike text, an image is added to the list right after sendMessage, before its
                // result is known.
                mMessageList.add(singleImageMessage);
                mMyChatAdapter.onDataNoChanger(mMessageList, this);
                mHandler.sendEmptyMessageDelayed(1, 200);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return another result code and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    picturelocalMedia = PictureSelector.obtainMultipleResult(data);
                    i = 0;
                    LogUtil.e("聊天图片选择返回", JSON.toJSONString(picturelocalMedia));
                    sendImage();
                case 222:
                    List<LocalMedia> videolocalMedia = PictureSelector.obtainMultipleResult(data);
                    break;
            }
        }
    }

    /**
     * The latest picture selection, read by sendImage through the index i.
     */
    List<LocalMedia> picturelocalMedia;
}
