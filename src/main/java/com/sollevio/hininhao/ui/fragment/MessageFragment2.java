/*
 * Shows the message screen: a list of system messages cached in SPUtil, and six count badges for
 * tips, follows, likes, comments, favorites and visitors. The counts arrive on a "消息数量更新"
 * MessageEvent. onMessageEvent keeps that event's bean in uploadPersonLatlonBean and draws the
 * badges from it. Tapping a category calls ClearMessageType, which zeroes one count on that shared
 * bean, re-posts it so the badges redraw, and asks the server to clear the same type before the
 * matching list activity opens. The cached message list is read in initBaseView and read again by
 * resData.
 */
package com.sollevio.hininhao.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.bean.UploadPersonLatlonBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.activity.AddressBookActivity;
import com.sollevio.hininhao.ui.activity.ChatMessageActivity;
import com.sollevio.hininhao.ui.activity.CollectListActivity;
import com.sollevio.hininhao.ui.activity.DaShangListActivity;
import com.sollevio.hininhao.ui.activity.LikesListActivity;
import com.sollevio.hininhao.ui.activity.MyCommentListActivity;
import com.sollevio.hininhao.ui.activity.MyShouChangListActivity;
import com.sollevio.hininhao.ui.activity.VisitorListActivity;
import com.sollevio.hininhao.ui.adapter.SysMessageAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 消息
 */
public class MessageFragment2 extends BaseDataFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_dianzan)
    LinearLayout linDianzan;
    @BindView(R.id.lin_guanzhu)
    LinearLayout linGuanzhu;
    @BindView(R.id.lin_dashang)
    LinearLayout linDashang;
    @BindView(R.id.lin_fangke)
    LinearLayout linFangke;
    @BindView(R.id.lin_pinglun)
    LinearLayout linPinglun;
    @BindView(R.id.lin_shouchang)
    LinearLayout linShouchang;
    @BindView(R.id.lin_duihua)
    LinearLayout linDuihua;
    @BindView(R.id.lin_tongxunlu)
    LinearLayout linTongxunlu;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.img_delect)
    ImageView imgDelect;
    @BindView(R.id.tv_message_dianzan_num)
    TextView tvMessageDianzanNum;
    @BindView(R.id.tv_message_guanzhu_num)
    TextView tvMessageGuanzhuNum;
    @BindView(R.id.tv_message_dashang_num)
    TextView tvMessageDashangNum;
    @BindView(R.id.tv_message_fangke_num)
    TextView tvMessageFangkeNum;
    @BindView(R.id.tv_message_pinglun_num)
    TextView tvMessagePinglunNum;
    @BindView(R.id.tv_message_shouchang_num)
    TextView tvMessageShouchangNum;
    /**
     * Replaced, not filled, by initBaseView and resData, so the adapter and this field can hold
     * different list objects after a refresh.
     */
    ArrayList<SystemMessageBean.ListBean> list = new ArrayList<>();
    SysMessageAdapter messageAdapter;
    /**
     * Starts as an empty bean, so ClearMessageType passes its null check but finds getData() null
     * until onMessageEvent swaps in the event's bean.
     */
    UploadPersonLatlonBean uploadPersonLatlonBean = new UploadPersonLatlonBean();

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    public static MessageFragment2 getInstance(String title) {

        MessageFragment2 sf = new MessageFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Drops the entry under this key from the restored state before the base class sees the
        // Bundle, so the base never receives it.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "androidx.fragment.app.Fragment";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected Class getThisClass() {
        return MessageFragment2.class;
    }
    @Override
    protected int setLayoutView() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initBaseView(View view) {

        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        imgDelect.setVisibility(View.GONE);

        // An empty or absent "message_list" string gives an empty list. The adapter then shows the
        // empty view set below.
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            list = systemMessageBean.getList();
        } else {
            list = new ArrayList<>();
        }

        // Reverses the stored order for display: a stored [a, b, c] is shown as c, b, a.
        Collections.reverse(list);

        messageAdapter = new SysMessageAdapter(list);

        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, (ViewGroup) view, false);
        messageAdapter.setEmptyView(emptyView);

        rvData.setAdapter(messageAdapter);

    }
    /**
     * Re-reads the cache and hands the reversed list to the existing adapter, so it must run after
     * initBaseView has created messageAdapter. If the cache is empty, the adapter keeps whatever
     * it showed before.
     */
    public void resData() {
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            list = systemMessageBean.getList();
            Collections.reverse(list);
            messageAdapter.onDataNoChanger(list);
        }
    }
    @OnClick({R.id.lin_dianzan, R.id.lin_dashang, R.id.lin_fangke, R.id.lin_guanzhu, R.id.lin_pinglun, R.id.lin_shouchang, R.id.lin_duihua, R.id.lin_tongxunlu,R.id.img_delect})
    public void onViewClicked(View view) {
        // Each category maps to one type code: tip 1, follow 2, like 3, comment 4, favorite 5,
        // visitor 6. For example, tapping lin_pinglun zeroes commentScore and then opens
        // MyCommentListActivity. The activity opens even when ClearMessageType did nothing. The
        // chat and contacts entries clear no count.
        switch (view.getId()) {
            case R.id.img_delect:
                break;
            case R.id.lin_dianzan:
                ClearMessageType(3);
                startActivity(LikesListActivity.class);
                break;
            case R.id.lin_dashang:
                ClearMessageType(1);
                startActivity(DaShangListActivity.class);
                break;
            case R.id.lin_fangke:
                ClearMessageType(6);
                startActivity(VisitorListActivity.class);
                break;
            case R.id.lin_guanzhu:
                ClearMessageType(2);
                startActivity(CollectListActivity.class);
                break;
            case R.id.lin_pinglun:
                ClearMessageType(4);
                startActivity(MyCommentListActivity.class);
                break;
            case R.id.lin_shouchang:
                ClearMessageType(5);
                startActivity(MyShouChangListActivity.class);
                break;
            case R.id.lin_duihua:
                startActivity(ChatMessageActivity.class);
                break;
            case R.id.lin_tongxunlu:
                // Without READ_CONTACTS this tap only requests it, with request code 201, and
                // shows a toast. AddressBookActivity opens on a later tap, once the permission is
                // granted.
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.READ_CONTACTS}, 201);
                    Toast.makeText(mActivity,"没有权限,请手动开启通讯录",Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(AddressBookActivity.class);
                }
                break;
        }
    }

    /**
     * This does nothing until the bean holds data. onMessageEvent stores that bean from a "消息数量更新" event. A
     * type outside 1..6 zeroes nothing but still posts the event and calls messagedel.
     */
    private void ClearMessageType(int type) {
        // Changes the same DataBean object that onMessageEvent stored, so the zeroed value holds
        // for later taps until a new event replaces the bean.
        if (uploadPersonLatlonBean!=null&&uploadPersonLatlonBean.getData()!=null){
            UploadPersonLatlonBean.DataBean dataBean = uploadPersonLatlonBean.getData();
            if (type==6){
                dataBean.setTraceScore(0);
            }
            if (type==5){
                dataBean.setFavoriteScore(0);
            }
            if (type==4){
                dataBean.setCommentScore(0);
            }
            if (type==3){
                dataBean.setLikeScore(0);
            }
            if (type==2){
                dataBean.setPersonFollowScore(0);
            }
            if (type==1){
                dataBean.setTipScore(0);
            }
            LogUtil.e("消息删除后的数据", JSON.toJSONString(dataBean));
            uploadPersonLatlonBean.setData(dataBean);
            // The message text must equal the one onMessageEvent checks. Otherwise no subscriber redraws the
            // badges.
            MessageEvent messageEvent = new MessageEvent<String>("消息数量更新");
            messageEvent.setUploadPersonLatlonBean(uploadPersonLatlonBean);
            EventBus.getDefault().post(messageEvent);


            // The server call is made after the local count is already zeroed and the event
            // posted. onSuccess is empty, so the response changes nothing here.
            RetrofitManager.getInstance().getWebApi().messagedel(
                    type
            ).enqueue(new BaseRetrofitCallback<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                }
            });


        }
    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only this message text is handled; other events get just the base class handling. The
        // event's bean becomes the shared one that ClearMessageType later changes, and each badge
        // shows its int count turned to text.
        if ("消息数量更新".equals(messageEvent.getMessage())){
            uploadPersonLatlonBean = messageEvent.getUploadPersonLatlonBean();
            tvMessageDashangNum.setText(""+messageEvent.getUploadPersonLatlonBean().getData().getTipScore());
            tvMessageGuanzhuNum.setText(""+messageEvent.getUploadPersonLatlonBean().getData().getPersonFollowScore());
            tvMessageDianzanNum.setText(""+messageEvent.getUploadPersonLatlonBean().getData().getLikeScore());
            tvMessagePinglunNum.setText(""+messageEvent.getUploadPersonLatlonBean().getData().getCommentScore());
            tvMessageShouchangNum.setText(""+messageEvent.getUploadPersonLatlonBean().getData().getFavoriteScore());
            tvMessageFangkeNum.setText(""+messageEvent.getUploadPersonLatlonBean().getData().getTraceScore());
        }
    }
}
