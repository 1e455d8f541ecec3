/*
 * Shows a member centre with the user's avatar, nickname and a list of membership plans with their
 * price options. initData starts two independent requests: the profile reply fills the header and
 * passes the name and avatar to JMessageTools and SPUtil, and the plan reply is stored and shown
 * in the adapter. Each "选择会员" event rewrites the selection flags across all stored plans, updates
 * the price label and redraws the list. The event path reads the stored plan reply, so that reply
 * must arrive before any selection event.
 */
package com.sollevio.hininhao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.PersonInfoBean2;
import com.sollevio.hininhao.bean.VipInterestsBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.chat.utils.ToastUtil;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.adapter.VipInterestsAdapter;
import com.sollevio.hininhao.ui.dialog.PayDialog;

import java.util.ArrayList;

import retrofit2.Call;

public class MemberActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.fl_left)
    FrameLayout flLeft;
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


    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Starts with an empty list; its contents are later replaced through onDataNoChanger.
     */
    VipInterestsAdapter mAdapter;
    /**
     * Null until the plan-list callback runs.
     */
    VipInterestsBean vipInterestsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    public void initView() {
        tvTitle.setText("会员中心");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setHasFixedSize(false);
        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a scrolling parent.
        rvData.setNestedScrollingEnabled(false);
        mAdapter = new VipInterestsAdapter(new ArrayList<VipInterestsBean.DataBean.ListBean>());
        rvData.setAdapter(mAdapter);

        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay action only shows a "not yet open" toast and creates a PayDialog that is
                // not kept in any field.
                ToastUtil.shortToast(mActivity, "暂未开放");
                new PayDialog(mContext);
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }


    /**
     * 获取用户信息和会员权益列表
     */
    public void getData() {
        // Uses the person id stored under "user_person_id". The two requests are queued one after
        // the other, and their callbacks may arrive in either order.
        RetrofitManager.getInstance().getWebApi().personInfo2(
                SPUtil.getString("user_person_id")
        ).enqueue(new BaseRetrofitCallback<PersonInfoBean2>() {
            @Override
            protected void onSuccess(Call<PersonInfoBean2> call, PersonInfoBean2 response) {
                LogUtil.e("个人信息", JSON.toJSONString(response));
                // If the reply is not successful, nothing on screen or in storage changes.
                if (response.isSucc()) {
                    PersonInfoBean2.DataBean data = response.getData();
                    ImageLoader.with(App.context).circle().load(data.getHeadImg()).into(imgUser);
                    JMessageTools.getInstance().UpDataAndCheckUserName(data.getNickName());
                    //更新极光IM上的头像
                    JMessageTools.getInstance().UpDataAndCheckUserAvatar(mActivity, data.getHeadImg());
                    // Caches the avatar URL under "usericon" in shared preferences.
                    SPUtil.put("usericon", data.getHeadImg());
                    tvNickName.setText(data.getNickName());

                }
            }
        });

        RetrofitManager.getInstance().getWebApi().vipInterestslist(
        ).enqueue(new BaseRetrofitCallback<VipInterestsBean>() {
            @Override
            protected void onSuccess(Call<VipInterestsBean> call, VipInterestsBean response) {
                // Kept so that plan-selection events can be matched against it. It must be set
                // before a "选择会员" event arrives, because onMessageEvent reads it without a null check.
                vipInterestsBean = response;
                mAdapter.onDataNoChanger(response.getData().getList());
            }
        });


    }

    /**
     * Set to the price of the most recently selected option; it stays 0 until a selection matches.
     */
    double allPrice = 0;

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Other event messages are ignored here after the base class has handled them.
        if ("选择会员".equals(messageEvent.getMessage())) {
            LogUtil.e("选择会员1", JSON.toJSONString(messageEvent.getListBean().getVipExpensesBeans()));
            LogUtil.e("选择会员2", JSON.toJSONString(vipInterestsBean.getData().getList()));
            // The plan whose vipTypeName equals the event's plan has its options reconciled. Every
            // other plan has all its options cleared, so only the chosen plan can keep a
            // selection.
            for (int i = 0; i < vipInterestsBean.getData().getList().size(); i++) {
                if (vipInterestsBean.getData().getList().get(i).getVipTypeName().equals(messageEvent.getListBean().getVipTypeName())) {
                    // Options are matched by position and the event's list sets the count. Index j
                    // is selected only if the stored option at j has the same type and the event
                    // marks it selected. Example: the event has [A off, B on] and the store has
                    // [A, B]; the stored A becomes false, B becomes true, and the label shows B's
                    // price.
                    for (int j = 0; j < messageEvent.getListBean().getVipExpensesBeans().size(); j++) {
                        if (vipInterestsBean.getData().getList().get(i).getVipExpensesBeans().get(j).getType() == messageEvent.getListBean().getVipExpensesBeans().get(j).getType()
                                && messageEvent.getListBean().getVipExpensesBeans().get(j).isSelect()) {
                            vipInterestsBean.getData().getList().get(i).getVipExpensesBeans().get(j).setSelect(true);
                            tvPrice.setText("￥" + vipInterestsBean.getData().getList().get(i).getVipExpensesBeans().get(j).getPrice() + "元");
                            allPrice = vipInterestsBean.getData().getList().get(i).getVipExpensesBeans().get(j).getPrice();
                        } else {
                            vipInterestsBean.getData().getList().get(i).getVipExpensesBeans().get(j).setSelect(false);
                        }
                    }
                } else {
                    for (int j = 0; j < vipInterestsBean.getData().getList().get(i).getVipExpensesBeans().size(); j++) {
                        vipInterestsBean.getData().getList().get(i).getVipExpensesBeans().get(j).setSelect(false);
                    }
                }
            }

            // Hands the changed list back to the adapter so the new selection is drawn.
            mAdapter.onDataNoChanger(vipInterestsBean.getData().getList());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate, looking them up in whatever content
        // view exists at that point.
        ButterKnife.bind(this);
    }
}
