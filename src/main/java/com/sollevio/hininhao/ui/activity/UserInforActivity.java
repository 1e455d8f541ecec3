/*
 * Shows another user's profile page for the personId that start puts in the intent. initView reads
 * that id, shows it on the ID line and wires the back, follow and chat buttons. initData builds
 * three text tabs paired with three fragments in a ViewPager and keeps the tab bar and the pager
 * in step through two listeners. It then requests the person's details and fills the header when
 * the reply succeeds. mPersonId is set in initView and read in initData, so initView has to run
 * first.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.PersonInfoBean2;
import com.sollevio.hininhao.bean.TabEntity;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.StringUtils;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.adapter.FragmentTabAdapter;
import com.sollevio.hininhao.ui.fragment.HelpOthersFragment2;
import com.sollevio.hininhao.ui.fragment.TrendDataFragment2;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 他人主页: the person's profile from person/detail, follow and chat buttons, and tabs with their
 * posts, their orders and their help requests.
 */
public class UserInforActivity extends BaseActivity {
    @BindView(R.id.img_user_bg)
    ImageView imgUserBg;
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
    @BindView(R.id.img_user_icon)
    ImageView imgUserIcon;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sign)
    TextView tvSige;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ctab_layout)
    CommonTabLayout ctabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.img_user_sex)
    ImageView imgUserSex;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_chat)
    TextView tvChat;

    /**
     * Order must match the fragments added in initData.
     */
    private final String[] mTitles = {"动态", "发单", "助人为乐"};
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ArrayList<BaseDataFragment> list_fragment = new ArrayList<>();
    String mPersonId;

    /**
     * Launches the page for one person; the extra key "personId" must match the key initView
     * reads.
     */
    public static void start(Context context, String personId) {
        Intent intent = new Intent(context, UserInforActivity.class);
        intent.putExtra("personId", personId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_infor;
    }

    @Override
    public void initView() {
        // A missing extra leaves mPersonId null, so the ID line reads "ID:null" and every request
        // below is sent with null.
        mPersonId = getIntent().getStringExtra("personId");
        tvTitle.setText("个人主页");
        tvUserId.setText("ID:" + mPersonId);
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap sends a follow request. The server's message is toasted whether or not it
        // succeeded, and the label changes to 已关注 only on success. The button stays enabled, so
        // another tap sends the request again.
        tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retrofit().getWebApi().personFollowadd(mPersonId).enqueue(new BaseRetrofitCallback<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                        ToastUtils.showShort(mContext, response.getMsg());
                        if (response.isSucc()) {
                            tvGuanzhu.setText("已关注");
                        }
                    }
                });
            }
        });
        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMessageTools.getInstance().chat(mContext, mPersonId, null);
            }
        });
    }

    /**
     * Tabs, fragments and adapter titles are all built from mTitles in the same order, so index i
     * in the tab bar, the pager and the adapter refers to the same page.
     */
    @Override
    public void initData() {
        for (String title : mTitles) {
            // Text-only tabs; both icon ids are 0.
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        ctabLayout.setTabData(mTabEntities);
        // Tab taps move the pager and page swipes move the tab bar, so the two listeners together
        // keep the selection in step. Reselecting the current tab does nothing.
        ctabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // These three fragments must stay in mTitles order, because FragmentTabAdapter takes each
        // page's title from mTitles by position.
        list_fragment.add(TrendDataFragment2.getInstance(mPersonId, ""));
        list_fragment.add(HelpOthersFragment2.getInstance(mPersonId, "1", "0", true));
        list_fragment.add(HelpOthersFragment2.getInstance(mPersonId, "2", "0", true));
        vp.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), list_fragment, mTitles));
        // With three titles the limit is 2, so all three fragments stay alive even when the user
        // is on the first or last page, and none is rebuilt on return.
        vp.setOffscreenPageLimit(mTitles.length - 1);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ctabLayout.setCurrentTab(position);
            }
        });

        // The details arrive asynchronously. Only a successful reply changes the header; otherwise
        // it keeps what the layout shows.
        retrofit().getWebApi().personInfo2(mPersonId).enqueue(new BaseRetrofitCallback<PersonInfoBean2>() {
            @Override
            protected void onSuccess(Call<PersonInfoBean2> call, PersonInfoBean2 response) {
                // The reply can arrive after the user has left the page. Glide refuses to start a
                // load for a destroyed activity, and the views would no longer be shown, so the
                // callback stops here.
                if (UserInforActivity.this.isFinishing() || UserInforActivity.this.isDestroyed()) return;
                if (response.isSucc()) {
                    PersonInfoBean2.DataBean dataBean = response.getData();
                    // The same head image is loaded twice: at full size into the header
                    // background, and cropped to a circle into the avatar.
                    Glide.with(mActivity).load(dataBean.getHeadImg()).into(imgUserBg);
                    ImageLoader.with(mContext).circle().load(dataBean.getHeadImg()).into(imgUserIcon);
                    tvNickName.setText(dataBean.getNickName());
                    // Concatenating with "" turns a null sign into the text "null" before
                    // StringUtils.clearStr receives it.
                    tvSige.setText(StringUtils.clearStr(dataBean.getSign() + ""));
                    tvAddress.setText(dataBean.getAddress());
                    // Only the exact string 男 picks the male icon; any other value, including
                    // null, shows the other icon.
                    if ("男".equals(dataBean.getSex())) {
                        imgUserSex.setImageResource(R.mipmap.img_sex_man);
                    } else {
                        imgUserSex.setImageResource(R.mipmap.img_sex_wuman);
                    }
                }
            }
        });
    }
}
