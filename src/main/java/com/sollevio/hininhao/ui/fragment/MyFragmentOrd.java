/*
 * Shows the signed-in user's profile page: a header filled from two profile requests, an
 * eight-tile grid menu whose tiles open other screens, and buttons for profile editing, settings
 * and withdrawal. initBaseView builds the grid from the parallel label and icon arrays, then wires
 * the click handlers in initEvent, so the adapter must exist before listeners are attached.
 * getData is the single refresh path. It runs on every onResume, on resData and on one bus
 * message, and it requests both profile endpoints each time. Each reply writes only its own views,
 * so the two replies may arrive in either order.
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
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.StringUtils;
import com.sollevio.hininhao.ui.activity.CollectListActivity;
import com.sollevio.hininhao.ui.activity.CustomerServiceActivity;
import com.sollevio.hininhao.ui.activity.HelpOthersActivity;
import com.sollevio.hininhao.ui.activity.MemberActivity;
import com.sollevio.hininhao.ui.activity.OrderActivity;
import com.sollevio.hininhao.ui.activity.SettingsActivity;
import com.sollevio.hininhao.ui.activity.UserDataInfoActivity;
import com.sollevio.hininhao.ui.activity.VisitorListActivity;
import com.sollevio.hininhao.ui.activity.WalletActivity;
import com.sollevio.hininhao.ui.activity.WithdrawActivity;
import com.sollevio.hininhao.ui.adapter.MyFragmentItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class MyFragmentOrd extends BaseDataFragment {


    @BindView(R.id.img_user_icon)
    ImageView imgUserIcon;
    @BindView(R.id.img_sex_type)
    ImageView imgSexType;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_last_month_income)
    TextView tvLastMonthIncome;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_tx_price)
    TextView tvTxPrice;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_tx_price_btn)
    TextView tvTxPriceBtn;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.lin_my_info)
    LinearLayout linMyInfo;
    @BindView(R.id.edit_user_msg_iv)
    ImageView editUserMsgIv;
    @BindView(R.id.img_user_bg)
    ImageView imgUserBg;
    MyFragmentItemAdapter mAdapter;

    /**
     * The title is stored in the argument Bundle under the key "title"; nothing in this class
     * reads it back.
     */
    public static MyFragmentOrd getInstance(String title) {
        MyFragmentOrd sf = new MyFragmentOrd();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any entry saved under this fragment key is removed from the restore bundle before the
        // base class builds the view, so the base class never sees it. A null bundle, as on first
        // creation, is left alone.
        if (savedInstanceState != null) {
            final String FRAGMENTS_TAG = "androidx.fragment.app.Fragment";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @Override
    protected Class getThisClass() {
        return MyFragmentOrd.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_my_ord;
    }

    /**
     * Labels and icons are parallel arrays: index i of one pairs with index i of the other. The
     * loop in initBaseView runs over strNames, so intImgs must be at least as long. Eight entries
     * in a four-column grid give two rows.
     */
    String[] strNames = {"我的钱包", "我的订单", "会员中心", "我的关注", "我的客服", "访客足迹", "助人为乐", "信誉分"};
    int[] intImgs = {R.mipmap.img_my1, R.mipmap.img_my2, R.mipmap.img_my3, R.mipmap.img_my4, R.mipmap.img_my5, R.mipmap.img_my6, R.mipmap.img_my7, R.mipmap.img_my8};

    @Override
    protected void initBaseView(View view) {
        rvData.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Each tile becomes a map holding its label under "name" and its icon resource under
        // "img", in array order.
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < strNames.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", strNames[i]);
            map.put("img", intImgs[i]);
            list.add(map);
        }
        mAdapter = new MyFragmentItemAdapter(list);
        rvData.setAdapter(mAdapter);
        initEvent();
    }

    private void initEvent() {
        // Dispatch is by label text, not by position. The tapped position indexes strNames, which
        // matches the adapter's rows because the list was built in the same order. If a label is
        // renamed, the matching literal here must change too, or the tile opens nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if ("我的钱包".equals(strNames[position])) {
                    startActivity(WalletActivity.class);
                }
                if ("我的订单".equals(strNames[position])) {
                    startActivity(OrderActivity.class);
                }
                if ("会员中心".equals(strNames[position])) {
                    startActivity(MemberActivity.class);
                }
                if ("我的关注".equals(strNames[position])) {
                    startActivity(CollectListActivity.class);
                }
                if ("我的客服".equals(strNames[position])) {
                    startActivity(CustomerServiceActivity.class);
                }
                if ("访客足迹".equals(strNames[position])) {
                    startActivity(VisitorListActivity.class);
                }
                if ("助人为乐".equals(strNames[position])) {
                    startActivity(HelpOthersActivity.class);
                }
                if ("信誉分".equals(strNames[position])) {
                }
            }
        });
        /**
         * 个人资料页面
         */
        linMyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserDataInfoActivity.class);
            }
        });

        tvTxPriceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WithdrawActivity.class);
            }
        });
    }

    /**
     * Public refresh hook that only delegates to getData.
     */
    public void resData() {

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
        // Only a message whose text equals this exact literal triggers a reload; every message
        // still reaches the base handler above.
        if (messageEvent.getMessage().equals("甲方支付完成")) {
            getData();
        }
    }

    public void getData() {

        // The basic profile request supplies only the age, shown with the years suffix; it runs
        // independently of the second request below.
        RetrofitManager.getInstance().getWebApi().personInfo().enqueue(new BaseRetrofitCallback<PersonInfoBean>() {
            @Override
            protected void onSuccess(Call<PersonInfoBean> call, PersonInfoBean response) {
                tvAge.setText(response.getData().getAge() + "岁");
            }
        });

        // The detailed request is keyed by the person id stored in preferences under
        // "user_person_id". If the reply is not marked successful, no view is touched and the
        // previous values stay on screen.
        RetrofitManager.getInstance().getWebApi().personInfo2(SPUtil.getString("user_person_id")).enqueue(new BaseRetrofitCallback<PersonInfoBean2>() {
            @Override
            protected void onSuccess(Call<PersonInfoBean2> call, PersonInfoBean2 response) {
                LogUtil.e("个人信息", JSON.toJSONString(response));
                if (response.isSucc()) {
                    PersonInfoBean2.DataBean data = response.getData();
                    // The same head image URL is loaded twice: full size into the background, and
                    // cropped to a circle into the avatar. It is then passed with the nickname to
                    // JMessageTools.
                    Glide.with(mActivity).load(data.getHeadImg()).into(imgUserBg);
                    ImageLoader.with(App.context).circle().load(data.getHeadImg()).into(imgUserIcon);
                    JMessageTools.getInstance().UpDataAndCheckUserName(data.getNickName());//更新个人信息
                    JMessageTools.getInstance().UpDataAndCheckUserAvatar(mActivity, data.getHeadImg());//更新个人信息
                    tvNickName.setText(data.getNickName());
                    // Concatenating "" turns a null sign into the text "null" before clearStr
                    // receives it.
                    tvSign.setText(StringUtils.clearStr(data.getSign() + ""));
                    // Amounts get the yuan sign as a prefix and are shown as returned, with no
                    // formatting; for example, a balance of 12.5 displays as "可提现余额:￥ 12.5".
                    tvLastMonthIncome.setText("￥" + response.getData().getPreMonthAmountSum());
                    tvTodayIncome.setText("￥" + response.getData().getCurDayAmountSum());
                    tvOrderNum.setText(response.getData().getOrderSum() + "");
                    tvTxPrice.setText("可提现余额:￥ " + response.getData().getBalance());
                    tvAddress.setText(response.getData().getAddress());
                    // Only the exact value "男" selects the male icon. Because the literal is the
                    // receiver of equals, any other value, including null, falls to the else
                    // branch.
                    if ("男".equals(response.getData().getSex())) {
                        imgSexType.setImageResource(R.mipmap.img_sex_man);
                    } else {
                        imgSexType.setImageResource(R.mipmap.img_sex_wuman);
                    }
                }
            }
        });
    }

    /**
     * ButterKnife binds this to three views. The edit icon and the avatar both open the same
     * profile screen that the info row opens from initEvent.
     */
    @OnClick({R.id.edit_user_msg_iv, R.id.img_user_icon, R.id.setting_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user_msg_iv:
                startActivity(UserDataInfoActivity.class);
                break;
            case R.id.img_user_icon:
                startActivity(UserDataInfoActivity.class);
                break;
            case R.id.setting_iv:
                startActivity(SettingsActivity.class);
                break;
        }
    }
}
