/*
 * Lists the user's JMessage conversations, each row showing a title, the latest text and a round
 * avatar. The list is read from JMessageClient only in initView and handed to the adapter. Tapping
 * a row opens a chat through JMessageTools, and tapping the avatar opens UserInforActivity. Both
 * use the conversation's target id without its first three characters.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageActivity extends BaseActivity {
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
    RecyclerView rvData;
    ChatMessageAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_message;
    }

    @Override
    public void initView() {
        tvTitle.setText("聊天记录");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(mContext));

        // Read synchronously and only here, so conversations that arrive later show up only when
        // initView runs again.
        List<Conversation> conversationList = JMessageClient.getConversationList();
        // Logs the whole list as JSON for inspection.
        LogUtil.e("聊天记录", JSON.toJSONString(conversationList));
        // The adapter starts empty with an empty-state view, then receives the conversations, so
        // an empty list shows that view.
        mAdapter = new ChatMessageAdapter(R.layout.receiving_order_item, new ArrayList<Conversation>());
        View v = View.inflate(mContext, R.layout.empty_view, null);
        mAdapter.setEmptyView(v);
        rvData.setAdapter(mAdapter);
        mAdapter.onDataNoChanger(conversationList);

    }

    @Override
    public void initData() {

    }

    private class ChatMessageAdapter extends BaseDataAdapter<Conversation, BaseViewHolder> {
        public ChatMessageAdapter(int layoutResId, List<Conversation> data) {
            super(R.layout.item_chat_message, data);
        }

        @Override
        protected Class getThisClass() {
            // Reports this adapter's own class to BaseDataAdapter.
            return ChatMessageAdapter.class;
        }

        @Override
        protected void convertData(BaseViewHolder helper, final Conversation item) {
            helper.setText(R.id.title_tv, item.getTitle());
            helper.setText(R.id.content_tv, item.getLatestText());
            helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Drops the first three characters of the target id, e.g. "abc10086" becomes
                    // "10086", so the id must have at least three characters.
                    JMessageTools.getInstance().chat(mContext, item.getTargetId().substring(3,item.getTargetId().length()), null);

                }
            });
            // Avatar loading is wrapped so that any exception is only printed. The avatar click
            // handler below is still attached.
            try {
                LogUtil.e("对话头像", item.getAvatarFile() + "");
                ImageLoader.with(mContext).circle().load(item.getAvatarFile()).into((ImageView) helper.getView(R.id.img));

            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the same three-character trim as the row click, so chat and profile
                    // receive the same id.
                    UserInforActivity.start(mContext,item.getTargetId().substring(3,item.getTargetId().length()));

                }
            });
        }

        /**
         * Left empty, so any result delivered here is ignored.
         */
        @Override
        public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

        }
    }
}
