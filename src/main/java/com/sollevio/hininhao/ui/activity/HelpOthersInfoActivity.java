/*
 * Shows the detail page for one order together with its comment thread. start puts the order id in
 * the Intent, and initView reads it and fires two independent requests: orderInfo for the order
 * and commentlist for its comments. The order reply fills the banner, video, party A name and head
 * image, and the remaining days. It also keeps the selected party B entry across reloads by list
 * position. initData wires the share button, the comment box and the send button. commentResData,
 * reached through CommentAdapter.CommentListener, sets the parentId that the next send uses, and a
 * successful send clears it and reloads the comments.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.CommentListBean;
import com.sollevio.hininhao.bean.OrderInfoBean;
import com.sollevio.hininhao.chat.activity.MyChatActivity1;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.OrderInfoUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ShareTools;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.adapter.CommentAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HelpOthersInfoActivity extends BaseActivity implements CommentAdapter.CommentListener {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nicknameTv)
    TextView nicknameTv;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.img_headlines_like)
    ImageView imgHeadlinesLike;
    @BindView(R.id.img_headlines_share)
    ImageView imgHeadlinesShare;
    @BindView(R.id.img_headlines_shoucang)
    ImageView imgHeadlinesShoucang;
    @BindView(R.id.tv_user_name_a)
    TextView tvUserNameA;

    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.lin_et_right1)
    LinearLayout linEtRight1;

    /**
     * Order id from the "extra_orderId" extra; every request on this page is keyed by it.
     */
    private String mOrderId;
    private int mPersonId;
    private int mProcessState;
    private int mRatingCount;
    private int mUserId;
    private OrderInfoBean.DataBean.PartyBRateBean mPartyBRate;
    private OrderInfoBean.DataBean.PartyARateBean mPartyARate;
    private List<OrderInfoBean.DataBean.PartyBListBean> mPartyBList;

    /**
     * Opens the detail page for the given order id after setting MyChatActivity1.chatState to 1.
     * CLEAR_TOP together with SINGLE_TOP removes any activities above an existing instance of this
     * page and hands the Intent to that instance instead of creating a new one.
     */
    public static void start(Context context, String id) {
        MyChatActivity1.chatState = 1;
        Intent intent = new Intent(context, HelpOthersInfoActivity.class);
        intent.putExtra("extra_orderId", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_others_info;
    }

    @Override
    public void initView() {

        tvTitle.setText("工作详情");
        // Read here, before getOrderPar and getCommitList below, because both requests send it.
        mOrderId = getIntent().getStringExtra("extra_orderId");


        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The like and favourite icons are hidden on this page; only share is wired up, in
        // initData.
        imgHeadlinesLike.setVisibility(View.GONE);
        imgHeadlinesShoucang.setVisibility(View.GONE);

        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        mCommentAdapter = new CommentAdapter(new ArrayList<>());
        rvComment.setAdapter(mCommentAdapter);
        // The adapter shows this empty view while it has no rows.
        View emptyView = View.inflate(mContext, R.layout.empty_view, null);
        mCommentAdapter.setEmptyView(emptyView);


        getOrderPar();
        getCommitList();
    }

    CommentAdapter mCommentAdapter;

    /**
     * Fetches the comments for mOrderId with the fixed value "2". The adapter is updated only on a
     * successful reply that has at least one comment. An empty list leaves in place whatever rows
     * were shown before the request.
     */
    private void getCommitList() {
        RetrofitManager.getInstance().getWebApi().commentlist(
                mOrderId, "2"
        ).enqueue(new BaseRetrofitCallback<CommentListBean>() {
            @Override
            protected void onSuccess(Call<CommentListBean> call, CommentListBean response) {
                if (response.isSucc()) {
                    if (response.getData().getList().size() > 0) {
                        mCommentAdapter.onDataNoChanger(response.getData().getList());
                    }
                }
            }
        });
    }

    List<OrderInfoBean.DataBean.PartyBListBean> partyBList;

    private void getOrderPar() {

        // The loading indicator is dismissed both on success, before the isSucc check, and on
        // failure, so it closes for every reply.
        showLoading();
        retrofit().getWebApi().orderInfo(mOrderId).enqueue(new BaseRetrofitCallback<OrderInfoBean>() {
            @Override
            protected void onSuccess(Call<OrderInfoBean> call, OrderInfoBean response) {

                LogUtil.e("订单详情2", JSON.toJSONString(response));
                dismissLoading();
                if (!response.isSucc()) {
                    return;
                }

                OrderInfoBean.DataBean data = response.getData();
                OrderInfoBean.DataBean.OrderBean order = data.getOrder();

                // Pictures arrive as one comma-separated string; for example, "a.jpg,b.jpg" splits
                // into two banner entries. A null or empty string leaves the banner unset.
                String pics = order.getPics();
                if (!TextUtils.isEmpty(pics)) {
                    String[] split = pics.split(",");
                    //轮播图
                    OrderInfoUtil.bannerSetting(banner, mContext, split);
                }

                String videos = order.getVideos();
                // The player is made visible and given the URL only when a video string is
                // present; otherwise its visibility stays as the layout set it.
                if (!TextUtils.isEmpty(videos)) {
                    videoplayer.setVisibility(View.VISIBLE);
                    videoplayer.setUp(videos, "");
                }

                OrderInfoBean.DataBean.PartyABean partyA = data.getPartyA();
                mPersonId = partyA.getId();
                mProcessState = partyA.getProcessState();
                mPartyBRate = data.getPartyBRate();
                mPartyARate = data.getPartyARate();
                mPartyBList = data.getPartyBList();

                // Fills the text views from party A and the order, and merges the new party B list
                // with the previous selection.
                setOrderParA(data, order, partyA);

                ImageLoader.with(mContext).circle().load(partyA.getHeadImg()).into(headImg);

            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();
            }
        });
    }

    @Override
    public void initData() {
        // Share and comment listeners are set here. setCommentListener needs mCommentAdapter,
        // which initView creates.
        imgHeadlinesShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareTools.getInstance().toShare(mActivity);
            }
        });


        mCommentAdapter.setCommentListener(this);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text shows linEtRight1 and hides the send button, and any text swaps them,
                // so the two are never visible together.
                if (TextUtils.isEmpty(s)) {
                    linEtRight1.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                } else {
                    linEtRight1.setVisibility(View.GONE);
                    tvSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends "2" and the current parentId. parentId is cleared after a successful send;
                // commentResData sets it.
                RetrofitManager.getInstance().getWebApi().commentadd(
                        mOrderId, "2", etComment.getText().toString(), parentId
                ).enqueue(new BaseRetrofitCallback<BaseBean>() {

                    @Override
                    protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                        // On success the hint is reset and the text emptied, which through the
                        // watcher hides the send button again, and the comment list is then
                        // reloaded. An unsuccessful reply keeps the typed text.
                        if (response.isSucc()) {
                            ToastUtils.showShort(mContext, response.getMsg());
                            etComment.setHint("写评论...");
                            parentId = null;
                            etComment.setText("");
                            getCommitList();
                        }
                    }
                });

            }
        });
    }

    /**
     * Sets the nickname, remaining days and title, then rebuilds partyBList from data while
     * keeping the selection by position. The index of the last selected entry in the old list is
     * marked selected in the new list if that index still exists. For example, with old index 1
     * selected and a new list of three entries, new index 1 is marked. A list with exactly one
     * entry is always selected. userBId then takes the id of the last selected entry and keeps its
     * earlier value when none is selected.
     */
    private void setOrderParA(OrderInfoBean.DataBean data, OrderInfoBean.DataBean.OrderBean order, OrderInfoBean.DataBean.PartyABean partyA) {
        //甲方- 用户昵称
        String nickname = partyA.getNickname();

        // An empty nickname leaves both name views with their earlier text.
        if (!TextUtils.isEmpty(nickname)) {
            nicknameTv.setText(nickname);
            tvUserNameA.setText(nickname);
        }

        //最小金额
        order.getMinAmount();
        //最大金额
        order.getMaxAmount();

        // OrderInfoUtil.days turns the end time into a day count, shown between "有效期剩余" and "天".
        tvEndTime.setText("有效期剩余" + OrderInfoUtil.days(order.getEndTime()) + "天");
        contentTv.setText(order.getTitle());


        int mSelectPin = -1;
        if (partyBList != null && partyBList.size() > 0) {
            for (int i = 0; i < partyBList.size(); i++) {
                if (partyBList.get(i).isSelected()) {
                    mSelectPin = i;
                }
            }
            // The old list was scanned above, before this line replaces it with the list from the
            // new reply.
            partyBList = data.getPartyBList();
            if (mSelectPin >= 0 && mSelectPin < partyBList.size()) {
                partyBList.get(mSelectPin).setSelected(true);
            }

        } else {
            partyBList = data.getPartyBList();
        }


        //只有一个乙方时默认选中
        if (partyBList != null && partyBList.size() == 1) {
            partyBList.get(0).setSelected(true);
        }


        if (partyBList != null) {
            for (int i = 0; i < partyBList.size(); i++) {
                if (partyBList.get(i).isSelected()) {
                    userBId = partyBList.get(i).getId() + "";
                }
            }
        }

        if (partyBList != null && partyBList.size() > 0) {

        }

    }

    /**
     * Id of the selected party B entry as a string, or null until an entry is selected.
     */
    private String userBId;
    /**
     * Public field, read when the send button is clicked.
     */
    public String parentId;

    /**
     * Callback from CommentAdapter through CommentListener. It puts hintData into the comment
     * box's hint and stores parentId for the next send.
     */
    @Override
    public void commentResData(String hintData, String parentId) {
        //评论 传父类ID
        etComment.setHint(hintData);
        this.parentId = parentId;
    }
}
