/*
 * Shows up to ten system messages stored locally under the "message_list" preference, with the
 * most recently stored entries first. The stored JSON is parsed with gson, the list is reversed
 * and cut to ten items, and the result is given to the adapter with an empty-state view.
 * Pull-to-refresh and load-more are turned off, and the screen makes no network request.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.ui.adapter.SysMessageAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class SysMessageListActivity extends BaseDataActivity {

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
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;


    SysMessageAdapter messageAdapter;

    /**
     * Holds every stored message after parsing. Only a copy of its first ten entries is displayed.
     */
    ArrayList<SystemMessageBean.ListBean> list = new ArrayList<>();

    @Override
    protected int setLayoutView() {
        return R.layout.activity_list_data;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return SysMessageListActivity.class;
    }


    /**
     * Launches from App.mActivity, so that activity must be set before this is called.
     */
    public static void start() {
        Intent i = new Intent(App.mActivity, SysMessageListActivity.class);
        App.mActivity.startActivity(i);
    }

    @Override
    protected void initBaseView() {
        tvTitle.setText("系统消息");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //关闭刷新
        srlData.setEnableLoadMore(false);
        srlData.setEnableRefresh(false);

        //读取本地保存的消息
        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        // An empty or missing preference produces an empty list, which shows the empty view.
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"),
                    SystemMessageBean.class);
            list = systemMessageBean.getList();
        } else {
            list = new ArrayList<>();
        }

        // Reversing puts the entries stored last at the front.
        Collections.reverse(list);
        //最多显示10条
        ArrayList<SystemMessageBean.ListBean> list2 = new ArrayList<>();
        int length;
        // For example, with 15 stored messages, length is 10 and the displayed items are stored
        // entries 15 down to 6. With 4 messages, all 4 are shown.
        if (list.size() > 10) {
            length = 10;
        } else {
            length = list.size();

        }
        for (int i = 0; i < length; i++) {
            list2.add(list.get(i));
        }

        messageAdapter = new SysMessageAdapter(list2);

        //添加空视图
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null, false);
        // The empty view is shown whenever the adapter has no items.
        messageAdapter.setEmptyView(emptyView);
        rvData.setAdapter(messageAdapter);


    }


    /**
     * Left empty, since this screen gets its data only from local storage.
     */
    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
}
