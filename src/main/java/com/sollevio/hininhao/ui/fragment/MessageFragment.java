/*
 * Shows a message centre made of per-category badges, shortcuts to the list screens and a list of
 * system messages. The system messages come from the JSON stored under "message_list", newest last
 * in storage and shown newest first. Badge state lives in the shared uploadPersonLatlonBean, which
 * only onMessageEvent replaces. Tapping a category zeroes its score in that bean, refreshes the
 * badges, broadcasts the updated bean over EventBus and asks the server to delete that message
 * type. The broadcast and onMessageEvent use the same message text, so this bean and other
 * receivers' copies stay in step.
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

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.bean.UploadPersonLatlonBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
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

public class MessageFragment extends BaseDataFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_shouchang)
    LinearLayout linShouchang;
    @BindView(R.id.lin_pinglun)
    LinearLayout linPinglun;
    @BindView(R.id.lin_dianzan)
    LinearLayout linDianzan;
    @BindView(R.id.lin_guanzhu)
    LinearLayout linGuanzhu;
    @BindView(R.id.lin_dashang)
    LinearLayout linDashang;
    @BindView(R.id.lin_tongxunlu)
    LinearLayout linTongxunlu;
    @BindView(R.id.img_delect)
    ImageView imgDelect;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.lin_fangke)
    LinearLayout linFangke;
    @BindView(R.id.lin_duihua)
    LinearLayout linDuihua;
    @BindView(R.id.tv_message_shouchang_num)
    TextView tvMessageShouchangNum;
    @BindView(R.id.tv_message_pinglun_num)
    TextView tvMessagePinglunNum;
    @BindView(R.id.tv_message_dianzan_num)
    TextView tvMessageDianzanNum;
    @BindView(R.id.tv_message_guanzhu_num)
    TextView tvMessageGuanzhuNum;
    @BindView(R.id.tv_message_dashang_num)
    TextView tvMessageDashangNum;
    @BindView(R.id.tv_message_fangke_num)
    TextView tvMessageFangkeNum;
    /**
     * Replaced, not mutated, each time messages are loaded. The adapter is given the new list
     * explicitly.
     */
    ArrayList<SystemMessageBean.ListBean> list = new ArrayList<>();
    SysMessageAdapter messageAdapter;
    /**
     * Starts empty, so ClearMessageType does nothing until a bean with data has arrived through
     * onMessageEvent.
     */
    UploadPersonLatlonBean uploadPersonLatlonBean = new UploadPersonLatlonBean();

    /**
     * The title is kept in the fragment arguments under "title", so it survives recreation along
     * with them.
     */
    public static MessageFragment getInstance(String title) {
        MessageFragment sf = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the entry under this key before the base class reads the saved state, so that
        // entry is not restored.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "androidx.fragment.app.Fragment";
            savedInstanceState.remove(FRAGMENTS_TAG);//强制销毁Fragment重建
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected Class getThisClass() {
        return MessageFragment.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initBaseView(View view) {
        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        imgDelect.setVisibility(View.GONE);
        // An empty or missing stored string gives an empty list, which makes the adapter show the
        // empty view.
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            list = systemMessageBean.getList();
        }else{
            list = new ArrayList<>();
        }
        // Stored messages [a, b, c] are displayed as c, b, a, so the last stored message is on
        // top.
        Collections.reverse(list);//列表反转
        messageAdapter = new SysMessageAdapter(list);
        // Inflated against the root for layout params but not attached (false); the adapter places
        // it when the list is empty.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, (ViewGroup) view, false);
        messageAdapter.setEmptyView(emptyView);
        rvData.setAdapter(messageAdapter);
    }

    /*
     * 重新加载信息
     * */
    public void resData() {
        // When nothing is stored, the adapter keeps its current list rather than being cleared.
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            list = systemMessageBean.getList();
            // Reversed again because each parse yields a fresh list in stored order.
            Collections.reverse(list);//列表反转
            messageAdapter.onDataNoChanger(list);
        }
    }


    /**
     * Clicks on ids without a case below, such as img_delect, fall through the switch with no
     * effect.
     */
    @OnClick({R.id.lin_shouchang, R.id.lin_pinglun, R.id.lin_dianzan, R.id.lin_guanzhu, R.id.lin_dashang, R.id.lin_tongxunlu, R.id.lin_fangke, R.id.lin_duihua,R.id.img_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_shouchang://收藏
                // Category codes run 1 tip, 2 follow, 3 like, 4 comment, 5 favorite, 6 visitor.
                // The badge is cleared before the list screen opens.
                ClearMessageType(5);
                startActivity(MyShouChangListActivity.class);
                break;
            case R.id.lin_pinglun://评论
                ClearMessageType(4);
                startActivity(MyCommentListActivity.class);
                break;
            case R.id.lin_dianzan://点赞
                ClearMessageType(3);
                startActivity(LikesListActivity.class);
                break;
            case R.id.lin_guanzhu://关注
                ClearMessageType(2);
                startActivity(CollectListActivity.class);
                break;
            case R.id.lin_dashang://打赏
                ClearMessageType(1);
                startActivity(DaShangListActivity.class);
                break;
            case R.id.lin_tongxunlu://通讯录
                // Opens the address book only if READ_CONTACTS is already granted. Otherwise it
                // requests the permission with request code 201 and shows the toast at once, so
                // the user taps again after granting.
                if (ContextCompat.checkSelfPermission(
                        mActivity, Manifest.permission.READ_CONTACTS) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            201);
                    Toast.makeText(mActivity, "没有权限,请手动开启通讯录", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(AddressBookActivity.class);
                }
                break;
            case R.id.lin_fangke://访客
                ClearMessageType(6);
                startActivity(VisitorListActivity.class);
                break;
            // Conversations have no score in the bean, so nothing is cleared here.
            case R.id.lin_duihua://对话
                startActivity(ChatMessageActivity.class);
                break;

        }
    }

    /**
     * Zeroes only the score matching the type. An unknown type changes no score but still
     * refreshes the badges, posts the event and calls messagedel with that type. The server call
     * is made after the local reset and its success handler is empty, so nothing here restores the
     * count whatever the server answers.
     */
    private void ClearMessageType(int type){
        if (uploadPersonLatlonBean != null && uploadPersonLatlonBean.getData() != null) {
            UploadPersonLatlonBean.DataBean dataBean = uploadPersonLatlonBean.getData();
            if (type == 6) {
                dataBean.setTraceScore(0);
            }
            if (type == 5) {
                dataBean.setFavoriteScore(0);
            }
            if (type == 4) {
                dataBean.setCommentScore(0);
            }
            if (type == 3) {
                dataBean.setLikeScore(0);
            }
            if (type == 2) {
                dataBean.setPersonFollowScore(0);
            }
            if (type == 1) {
                dataBean.setTipScore(0);
            }
            // The badges are updated locally first, so the change shows without waiting for an
            // event round trip.
            MessageNumStyle(dataBean);
            uploadPersonLatlonBean.setData(dataBean);
            // This text must match the string checked in onMessageEvent, or receivers ignore the update.
            MessageEvent<String> messageEvent = new MessageEvent<String>("消息数量更新");
            messageEvent.setUploadPersonLatlonBean(uploadPersonLatlonBean);
            EventBus.getDefault().post(messageEvent);//发送通知更新消息数量
            //删除消息数量
            RetrofitManager.getInstance().getWebApi().messagedel(type).enqueue(new BaseRetrofitCallback<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                }
            });
        }
    }

    /**
     * 接收通知
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if ("消息数量更新".equals(messageEvent.getMessage())) {
            // Adopts the sender's bean as the shared state, so a later ClearMessageType works on
            // the latest scores.
            uploadPersonLatlonBean = messageEvent.getUploadPersonLatlonBean();
            MessageNumStyle(uploadPersonLatlonBean.getData());
        }
    }

    /**
     * 消息数量更新
     */
    private void MessageNumStyle(UploadPersonLatlonBean.DataBean dataBean) {
        // Only visibility is set, never the badge text. Zero hides a badge and any other value
        // shows it. For example, a likeScore of 3 shows the like badge, and after
        // ClearMessageType(3) sets it to 0 the badge is hidden.
        if (dataBean.getTraceScore() == 0) {
            tvMessageFangkeNum.setVisibility(View.GONE);
        } else {
            tvMessageFangkeNum.setVisibility(View.VISIBLE);
        }
        if (dataBean.getFavoriteScore() == 0) {
            tvMessageShouchangNum.setVisibility(View.GONE);
        } else {
            tvMessageShouchangNum.setVisibility(View.VISIBLE);
        }
        if (dataBean.getCommentScore() == 0) {
            tvMessagePinglunNum.setVisibility(View.GONE);
        } else {
            tvMessagePinglunNum.setVisibility(View.VISIBLE);
        }
        if (dataBean.getLikeScore() == 0) {
            tvMessageDianzanNum.setVisibility(View.GONE);
        } else {
            tvMessageDianzanNum.setVisibility(View.VISIBLE);
        }
        if (dataBean.getPersonFollowScore() == 0) {
            tvMessageGuanzhuNum.setVisibility(View.GONE);
        } else {
            tvMessageGuanzhuNum.setVisibility(View.VISIBLE);
        }
        if (dataBean.getTipScore() == 0) {
            tvMessageDashangNum.setVisibility(View.GONE);
        } else {
            tvMessageDashangNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
}
