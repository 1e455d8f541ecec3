/*
 * Runs the personal profile page. It shows a four-column grid of ten menu entries built from the
 * parallel strNames and intImgs arrays, and a header filled from the server. Taps on the grid are
 * routed by the entry's label text. getData sends two independent profile requests that fill the
 * header views. It runs on every onResume, on resData, and on a "甲方支付完成" event, so the header
 * refreshes after returning from other screens or after a payment.
 */
package com.sollevio.hininhao.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.PersonInfoBean;
import com.sollevio.hininhao.bean.PersonInfoBean2;
import com.sollevio.hininhao.mode.chat.utils.ToastUtil;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.StringUtils;
import com.sollevio.hininhao.ui.activity.CollectListActivity;
import com.sollevio.hininhao.ui.activity.CreditActivity;
import com.sollevio.hininhao.ui.activity.CustomerServiceActivity;
import com.sollevio.hininhao.ui.activity.HelpOthersActivity;
import com.sollevio.hininhao.ui.activity.MemberActivity;
import com.sollevio.hininhao.ui.activity.OrderActivity;
import com.sollevio.hininhao.ui.activity.RankingActivity;
import com.sollevio.hininhao.ui.activity.SettingsActivity;
import com.sollevio.hininhao.ui.activity.UserDataInfoActivity;
import com.sollevio.hininhao.ui.activity.VisitorListActivity;
import com.sollevio.hininhao.ui.activity.WalletActivity;
import com.sollevio.hininhao.ui.activity.WithdrawActivity;
import com.sollevio.hininhao.ui.adapter.MyFragmentItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * 我的
 */
public class MyFragment extends BaseDataFragment {

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    public static MyFragment getInstance(String title) {

        MyFragment sf = new MyFragment();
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
        return MyFragment.class;
    }
    @Override
    protected int setLayoutView() {
        return R.layout.fragment_my;
    }
    @BindView(R.id.img_user_bg)
    ImageView imgUserBg;
    @BindView(R.id.img_user_icon)
    ImageView imgUserIcon;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.edit_user_msg_iv)
    ImageView editUserMsgIv;
    @BindView(R.id.lin_my_info)
    LinearLayout linMyInfo;
    @BindView(R.id.tv_last_month_income)
    TextView tvLastMonthIncome;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Labels and icons are matched by index. The loop in initBaseView runs over strNames.length,
     * so intImgs needs at least that many entries. The ten entries fill the four-column grid as
     * rows of 4, 4 and 2.
     */
    String[] strNames = {"我的钱包", "优惠券", "我的订单", "助人为乐", "会员中心", "您好信誉", "信誉排名", "我的关注", "访客足迹", "我的客服"};
    int[] intImgs = {
            R.mipmap.img_my1, R.mipmap.img_my10, R.mipmap.img_my2, R.mipmap.img_my7, R.mipmap.img_my3,
            R.mipmap.img_my8, R.mipmap.img_my9, R.mipmap.img_my4, R.mipmap.img_my6, R.mipmap.img_my5
    };
    MyFragmentItemAdapter mAdapter;
    @Override
    protected void initBaseView(View view) {

        rvData.setLayoutManager(new GridLayoutManager(mActivity, 4));

        //创建数据源
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        // Each row is a map with keys "name" and "img". The list keeps the array order, so adapter
        // position i is strNames[i].
        for (int i = 0; i < strNames.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("name", strNames[i]);
            map.put("img", intImgs[i]);
            list.add(map);
        }

        mAdapter = new MyFragmentItemAdapter(list);
        rvData.setAdapter(mAdapter);

        initEvent();
    }


    /**
     * Called from initBaseView after mAdapter exists. The click listeners and the bound views must
     * be ready by then.
     */
    private void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matching on the label, not the position, keeps routing correct if the arrays are
                // reordered, as long as each label here stays exactly equal to its array entry.
                // All ten labels have a branch. "优惠券" only shows a not-yet-open toast.
                if ("我的钱包".equals(strNames[position])){
                    startActivity(WalletActivity.class);
                }
                if ("我的订单".equals(strNames[position])){
                    startActivity(OrderActivity.class);
                }
                if ("会员中心".equals(strNames[position])){
                    startActivity(MemberActivity.class);
                }
                if ("我的关注".equals(strNames[position])){
                    startActivity(CollectListActivity.class);
                }
                if ("我的客服".equals(strNames[position])){
                    startActivity(CustomerServiceActivity.class);
                }
                if ("访客足迹".equals(strNames[position])){
                    startActivity(VisitorListActivity.class);
                }
                if ("助人为乐".equals(strNames[position])){
                    startActivity(HelpOthersActivity.class);
                }
                if ("您好信誉".equals(strNames[position])){
                    startActivity(CreditActivity.class);
                }
                if ("信誉排名".equals(strNames[position])){
                    startActivity(RankingActivity.class);
                }
                if ("优惠券".equals(strNames[position])){
                    ToastUtil.shortToast(mActivity,"暂未开放");
                }

            }
        });


        linMyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(UserDataInfoActivity.class);
            }
        });

        // tvTxPriceBtn is declared at the end of the class, but it is a bound view like the
        // others.
        tvTxPriceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WithdrawActivity.class);
            }
        });
    }
    public void resData(){
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Compares the message text exactly; other events get only the base class handling.
        if(messageEvent.getMessage().equals("甲方支付完成")){
            getData();
        }
    }

    /**
     * The two requests are independent and may complete in either order. The first sets only the
     * age, and the second fills everything else. Repeated calls can overlap, and the last response
     * to arrive decides what is shown.
     */
    public void getData(){
        RetrofitManager.getInstance().getWebApi().personInfo(
        ).enqueue(new BaseRetrofitCallback<PersonInfoBean>() {
            @Override
            protected void onSuccess(Call<PersonInfoBean> call, PersonInfoBean response) {
                // The age number gets the "岁" suffix, so a value of 25 shows as "25岁".
                tvAge.setText(response.getData().getAge()+"岁");

            }
        });

        RetrofitManager.getInstance().getWebApi().personInfo2(
                SPUtil.getString("user_person_id")
        ).enqueue(new BaseRetrofitCallback<PersonInfoBean2>() {
            @Override
            protected void onSuccess(Call<PersonInfoBean2> call, PersonInfoBean2 response) {
                LogUtil.e("个人信息", JSON.toJSONString(response));

                // When isSucc() is false, the header keeps its previous contents.
                if (response.isSucc()){
                    PersonInfoBean2.DataBean dataBean = response.getData();
                    // The same head image URL feeds both the full background, through Glide, and
                    // the circular avatar, through ImageLoader.
                    Glide.with(mActivity).load(dataBean.getHeadImg()).into(imgUserBg);
                    ImageLoader.with(App.context).circle().load(dataBean.getHeadImg()).into(imgUserIcon);
                    // Sends the current nickname and avatar to JMessageTools on every refresh.
                    JMessageTools.getInstance().UpDataAndCheckUserName(dataBean.getNickName());
                    JMessageTools.getInstance().UpDataAndCheckUserAvatar(mActivity, dataBean.getHeadImg());

                    // Caches the avatar URL under "usericon" in SPUtil for reading elsewhere.
                    SPUtil.put("usericon",dataBean.getHeadImg());
                    tvNickName.setText(dataBean.getNickName());
                    // Concatenating with "" turns a null sign into the text "null" before
                    // StringUtils.clearStr receives it.
                    tvSign.setText(StringUtils.clearStr(dataBean.getSign()+""));
                    tvLastMonthIncome.setText("￥"+response.getData().getPreMonthAmountSum());
                    tvTodayIncome.setText("￥"+response.getData().getCurDayAmountSum());
                    tvOrderNum.setText(response.getData().getOrderSum()+"");
                    tvTxPrice.setText("可提现余额:￥ "+response.getData().getBalance());
                    tvAddress.setText(response.getData().getAddress());


                    // Any sex value other than exactly "男", null included, shows the img_sex_wuman
                    // icon.
                    if ("男".equals(response.getData().getSex())){
                        imgUserSex.setImageResource(R.mipmap.img_sex_man);
                    }else {
                        imgUserSex.setImageResource(R.mipmap.img_sex_wuman);
                    }
                }
            }
        });
    }

    @OnClick({R.id.setting_iv, R.id.img_user_icon, R.id.edit_user_msg_iv})
    public void onViewClicked(View view) {
        // The avatar and the edit icon both open UserDataInfoActivity, the same screen that
        // tapping linMyInfo opens.
        switch (view.getId()) {
            case R.id.setting_iv:
                startActivity(SettingsActivity.class);
                break;
            case R.id.img_user_icon:
                startActivity(UserDataInfoActivity.class);
                break;
            case R.id.edit_user_msg_iv:
                startActivity(UserDataInfoActivity.class);
                break;
        }
    }

    /**
     * These views are bound like the fields near the top, though declared after the methods that
     * use them.
     */
    @BindView(R.id.tv_tx_price)
    TextView tvTxPrice;
    @BindView(R.id.tv_tx_price_btn)
    TextView tvTxPriceBtn;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_user_sex)
    ImageView imgUserSex;
}
