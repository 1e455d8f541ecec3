/*
 * Shows the detail of one post, identified by the trendId extra, together with its comment thread.
 * initBaseView wires the back, share and tip buttons, then fires two independent requests:
 * getDataInfo fills the header, the picture grid or video thumbnail and the like and favorite
 * icons, while getCommitList loads comments into mCommentAdapter. trendDataBean holds the detail
 * response and gates the like and favorite toggles, which flip its flags only after the server
 * reports success. Typing in the comment box swaps the side icons for a send button, and a reply
 * target picked through the adapter is kept in parentId until the next successful send.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.CommentListBean;
import com.sollevio.hininhao.bean.TrendDataBean;
import com.sollevio.hininhao.bean.TrendInfoBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.BaseTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ShareTools;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.adapter.CommentAdapter;
import com.sollevio.hininhao.ui.dialog.PayDialog;
import com.sollevio.hininhao.view.SampleCoverVideo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Also receives commentResData callbacks from CommentAdapter, which turn the next comment into a
 * reply.
 */
public class TrendInforActivity extends BaseDataActivity implements CommentAdapter.CommentListener {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.img_user_sex)
    ImageView imgUserSex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.video_item_player)
    SampleCoverVideo videoItemPlayer;
    @BindView(R.id.rv_item_data)
    RecyclerView rvItemData;
    @BindView(R.id.img_dianzan)
    ImageView imgDianzan;
    @BindView(R.id.tv_dianzan_num)
    TextView tvDianzanNum;
    @BindView(R.id.img_data)
    ImageView imgData;
    @BindView(R.id.tv_pinglun_num)
    TextView tvPinglunNum;
    @BindView(R.id.img_dashang)
    ImageView imgDashang;
    @BindView(R.id.tv_dashang_num)
    TextView tvDashangNum;
    @BindView(R.id.lin_item)
    LinearLayout linItem;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.lin_dianzan)
    LinearLayout linDianzan;
    @BindView(R.id.lin_pinglun)
    LinearLayout linPinglun;
    @BindView(R.id.lin_dashang)
    LinearLayout linDashang;
    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.lin_fenxiang)
    LinearLayout linFenxiang;
    @BindView(R.id.img_headlines_shoucang)
    ImageView imgHeadlinesShoucang;
    @BindView(R.id.img_headlines_like)
    ImageView imgHeadlinesLike;
    @BindView(R.id.img_headlines_share)
    ImageView imgHeadlinesShare;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.lin_et_right1)
    LinearLayout linEtRight1;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.lin_address2)
    LinearLayout linAddress2;
    @BindView(R.id.lin_trend_bottom)
    LinearLayout linTrendBottom;
    CommentAdapter mCommentAdapter;
    /**
     * Read once from the launching intent; used as the ID for the detail, comment list, comment
     * post and tip requests.
     */
    String trendId;
    /**
     * Null until the detail request succeeds; while it is null the like handler does nothing and
     * the favorite handler shows a toast.
     */
    TrendInfoBean trendDataBean;
    /**
     * Null for a top-level comment; set by commentResData when a reply target is picked and reset
     * after each successful send.
     */
    public String parentId;

    /**
     * Launches from App.mActivity rather than a passed context, so that field must be non-null
     * when this is called. The "trendId" key must match the one read in initBaseView.
     */
    public static void start(String id) {
        Intent i = new Intent(App.mActivity, TrendInforActivity.class);
        i.putExtra("trendId", id);
        LogUtil.e("动态详情id", id);
        App.mActivity.startActivity(i);
    }

    @Override
    protected int setLayoutView() {
        return R.layout.activity_trend_info;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return TrendInforActivity.class;
    }

    @Override
    protected void initBaseView() {
        tvTitle.setText("动态详情");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // getExtras() returns null when the intent carries no extras, so this activity must be
        // opened through start() or with the same key.
        trendId = getIntent().getExtras().getString("trendId");
        // The detail and comment requests run in parallel and either may finish first; each one
        // updates only its own views.
        getDataInfo();

        imgHeadlinesShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareTools.getInstance().toShare(mActivity);
            }
        });
        imgDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, so no tip state carries over between taps.
                PayDialog payDialog = new PayDialog(mActivity);
                payDialog.setDaShangData(2, trendId + "", 3, 1);
                payDialog.show();

            }
        });
        // Raises the post text's line cap to 100 so long posts are shown nearly in full on this
        // screen.
        tvItemTitle.setMaxLines(100);
        rvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        // Turned off so scroll gestures are not consumed by the comment list on its own.
        rvComment.setNestedScrollingEnabled(false);
        mCommentAdapter = new CommentAdapter(new ArrayList<>());
        rvComment.setAdapter(mCommentAdapter);
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        // Shown while the adapter has no rows, which stays the case when the server returns no
        // comments, because getCommitList skips empty lists.
        mCommentAdapter.setEmptyView(emptyView);
        getCommitList();
        initEvent();
        // Routes reply taps from comment rows to commentResData.
        mCommentAdapter.setCommentListener(this);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows linEtRight1 and hides the send button, and any character swaps
                // them. Clearing the text after a send fires this too and restores the icons.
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
                // Sends the typed text with parentId, which is null for a top-level comment or
                // whatever commentResData stored for a reply. Empty text cannot reach here because
                // the send button is hidden while the box is empty. Only onSuccess is overridden,
                // and only a response with isSucc() resets the input.
                RetrofitManager.getInstance().getWebApi().commentadd(trendId, "3", etComment.getText().toString(), parentId).enqueue(new BaseRetrofitCallback<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                        if (response.isSucc()) {
                            ToastUtils.showShort(mActivity, response.getMsg());
                            etComment.setHint("写评论...");
                            // Reset before the reload so the next comment is top-level unless
                            // another reply target is picked.
                            parentId = null;
                            etComment.setText("");
                            // Refetches the whole list rather than inserting the new comment
                            // locally.
                            getCommitList();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up the like and favorite toggles. Both read and update trendDataBean, so they take
     * effect only after getDataInfo has succeeded.
     */
    private void initEvent() {
        imgHeadlinesLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trendDataBean != null) {
                    // img_dianzan marks a liked post, as set in getDataInfo, so the first
                    // setImageResource repeats the current state. The icon and hasLike flip
                    // together only when the server reports success, and a failed request leaves
                    // both unchanged. Example: for a liked post the icon stays img_dianzan, then a
                    // successful likedel sets img_dianzan_h and hasLike false.
                    if (trendDataBean.getData().isHasLike()) {
                        imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan);
                        RetrofitManager.getInstance().getWebApi().likedel(trendDataBean.getData().getId() + "", "3").enqueue(new BaseRetrofitCallback<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, BaseBean bean) {
                                if (bean.isSucc()) {
                                    ToastUtils.showShort(mActivity, bean.getMsg());
                                    imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan_h);
                                    trendDataBean.getData().setHasLike(false);
                                }
                            }
                        });
                    } else {
                        imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan_h);
                        // Mirrors the branch above: a successful likeadd switches the icon to
                        // img_dianzan and sets hasLike true.
                        RetrofitManager.getInstance().getWebApi().likeadd(trendDataBean.getData().getId() + "", "3").enqueue(new BaseRetrofitCallback<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, BaseBean bean) {
                                if (bean.isSucc()) {
                                    ToastUtils.showShort(mActivity, bean.getMsg());
                                    imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan);
                                    trendDataBean.getData().setHasLike(true);
                                }
                            }
                        });
                    }

                }
            }
        });
        imgHeadlinesShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the like button, a tap before the detail has loaded shows a toast instead
                // of doing nothing.
                if (trendDataBean != null) {
                    // The icon keeps its current state until the request returns. It changes
                    // together with hasFavorite, and only after a successful response.
                    if (trendDataBean.getData().isHasFavorite()) {
                        imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang);
                        LogUtil.e("取消收藏");
                        RetrofitManager.getInstance().getWebApi().favoritedel(trendDataBean.getData().getId() + "", "3").enqueue(new BaseRetrofitCallback<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                if (response.isSucc()) {
                                    ToastUtils.showShort(mActivity, response.getMsg());
                                    imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang_h);
                                    trendDataBean.getData().setHasFavorite(false);
                                }
                            }
                        });
                    } else {
                        imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang_h);
                        LogUtil.e("添加收藏");
                        // On success the img_shoucang icon and hasFavorite true are set together,
                        // matching the mapping used in getDataInfo.
                        RetrofitManager.getInstance().getWebApi().favoriteadd(trendDataBean.getData().getId() + "", "3").enqueue(new BaseRetrofitCallback<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                if (response.isSucc()) {
                                    ToastUtils.showShort(mActivity, response.getMsg());
                                    imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang);
                                    trendDataBean.getData().setHasFavorite(true);
                                }
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort(mActivity, "详情无数据");
                }
            }
        });
    }

    /**
     * Fetches the post detail and renders it. It also installs the avatar and address click
     * handlers, which capture this response.
     */
    private void getDataInfo() {
        LogUtil.e("trendId", trendId);
        RetrofitManager.getInstance().getWebApi().personNewsget(trendId).enqueue(new BaseRetrofitCallback<TrendInfoBean>() {
            @Override
            protected void onSuccess(Call<TrendInfoBean> call, TrendInfoBean response) {
                // The callback can arrive after the user has left, and Glide.with on a destroyed
                // activity throws, so the update is dropped.
                if (TrendInforActivity.this.isFinishing() || TrendInforActivity.this.isDestroyed()) return;
                LogUtil.e("动态详情", JSON.toJSONString(response));
                TrendDataBean.DataBean.ListBean item = response.getData();
                // Stored before any view work so the like and favorite handlers can use it as soon
                // as it is set.
                trendDataBean = response;
                Glide.with(mActivity).load(item.getHeadImg()).into(img);
                //个人信息详情
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInforActivity.start(mActivity, item.getPersonId() + "");
                    }
                });
                findViewById(R.id.lin_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapLoadingActivity.start(response.getData().getY(), response.getData().getX(),"发帖地址");
                    }
                });
                // Icon mapping used throughout: img_dianzan for liked and img_dianzan_h for not
                // liked, with img_shoucang and img_shoucang_h following the same pattern for
                // favorites.
                if (item.isHasLike()) {
                    imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan);
                } else {
                    imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan_h);
                }
                if (response.getData().isHasFavorite()) {
                    imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang);
                } else {
                    imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang_h);
                }

                // The bottom bar stays hidden on this screen; the counts are shown through
                // tvPinglunNum and tvDianzanNum instead.
                linTrendBottom.setVisibility(View.GONE);
                tvPinglunNum.setText("评论" + item.getCommentSum());
                tvDianzanNum.setText("点赞" + item.getLikeSum());
                // Appending "" turns a null value into the text "null" rather than an empty label.
                tvNikeName.setText(item.getNickname() + "");
                tvTime.setText(item.getPublishTime() + "");
                tvAddress1.setText(item.getAddr() + "");
                tvAddress2.setText(item.getSite() + "");
                tvAge.setText(item.getAge() + "岁");
                tvItemTitle.setText(item.getContent() + "");
                // A non-empty videos value takes priority: the post is shown as a tappable
                // thumbnail, the picture grid is hidden and pics is ignored. The inline player
                // stays hidden in both branches.
                if (!TextUtils.isEmpty(item.getVideos())) {
                    rvItemData.setVisibility(View.GONE);
                    videoItemPlayer.setVisibility(View.GONE);
                    imgStart.setVisibility(View.VISIBLE);
                    imgData.setVisibility(View.VISIBLE);

                    // The thumbnail URL is the video URL with Config.videoPath appended.
                    Glide.with(App.context).load(item.getVideos() + Config.videoPath).into(imgData);

                    imgData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(item.getVideos());
                            // Opens the viewer with a one-item list positioned at index 0.
                            MyVideoImgActivity.start(mActivity, list, 0, true, true);
                        }
                    });
                } else {
                    rvItemData.setVisibility(View.VISIBLE);
                    rvItemData.setFocusable(false);
                    rvItemData.setNestedScrollingEnabled(false);
                    imgStart.setVisibility(View.GONE);
                    videoItemPlayer.setVisibility(View.GONE);
                    List<String> list = new ArrayList<>();
                    // The empty list created above is replaced by getPics(), which must be
                    // non-null here or the size() calls below throw.
                    list = item.getPics();

                    rvItemData.setHasFixedSize(false);
                    ImageItemAdapter mAdapter;
                    // Column count by number of pictures: 1 gives 1 column, 2 or 4 give 2 (four
                    // form a 2x2 grid), and 0, 3 or 5 and more give 3. Example: 5 pictures fill
                    // one row of 3 and one row of 2.
                    if (list.size() == 1) {
                        rvItemData.setLayoutManager(new GridLayoutManager(mActivity, 1));
                    } else if (list.size() == 2 || list.size() == 4) {
                        rvItemData.setLayoutManager(new GridLayoutManager(mActivity, 2));
                    } else {
                        rvItemData.setLayoutManager(new GridLayoutManager(mActivity, 3));
                    }
                    mAdapter = new ImageItemAdapter(list);
                    rvItemData.setAdapter(mAdapter);
                }
            }
        });
    }

    /**
     * Grid adapter for the post pictures. It keeps its own reference to the list so each cell can
     * size itself by the total count.
     */
    private class ImageItemAdapter extends BaseDataAdapter<String, BaseViewHolder> {
        List<String> data;

        public ImageItemAdapter(List<String> data) {
            super(R.layout.item_img, data);
            this.data = data;
        }

        @Override
        protected Class getThisClass() {
            return ImageItemAdapter.class;
        }

        @Override
        protected void convertData(final BaseViewHolder helper, final String item) {

            // One or two pictures get a fixed cell height of 172dp, and any other count gets a
            // third of the window width minus 50dp. Example: with a width of 1080px at density 3,
            // 50dp is 150px, so the height is (1080 - 150) / 3 = 310px.
            if (data.size() == 1 || data.size() == 2) {
                BaseTools.setThisHeight(helper.getView(R.id.cd_img), BaseTools.dip2px(mContext, 172));
            } else {
                BaseTools.setThisHeight(helper.getView(R.id.cd_img), (BaseTools.getWindowsWidth((Activity) mContext) - BaseTools.dip2px(mContext, 50)) / 3);
            }
            // Glide is tied to the activity here, so these loads stop with its lifecycle.
            Glide.with(TrendInforActivity.this.mActivity).load(item).into((ImageView) helper.getView(R.id.img_data));
        }

        /**
         * Base adapter callback; nothing is done with results here.
         */
        @Override
        public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

        }
    }

    /**
     * Starts playback of the inline player when a message with what == 2 arrives and ignores other
     * codes. The no-argument Handler constructor binds to the looper of the thread creating the
     * activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                startPlayLogic(videoItemPlayer, mActivity);
            }
        }
    };

    /**
     * mContext is not used; the call goes straight to the player.
     */
    private void startPlayLogic(GSYBaseVideoPlayer videoItemPlayer, Context mContext) {
        videoItemPlayer.startPlayLogic();
    }

    /**
     * With no network only a toast is shown. Otherwise playback starts only after the user
     * confirms in the dialog, and cancel just dismisses it.
     */
    private void showWifiDialog(final GSYBaseVideoPlayer videoItemPlayer, Context mContext) {
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(mContext.getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                videoItemPlayer.startPlayLogic();
            }
        });
        builder.setNegativeButton(mContext.getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Base class callback; it does nothing in this activity.
     */
    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    /**
     * Loads comments for this post. The adapter is updated only when the call succeeds and returns
     * at least one comment, so an empty result keeps the current rows, or the empty view on first
     * load.
     */
    private void getCommitList() {
        RetrofitManager.getInstance().getWebApi().commentlist(trendId, "3").enqueue(new BaseRetrofitCallback<CommentListBean>() {
            @Override
            protected void onSuccess(Call<CommentListBean> call, CommentListBean response) {
                // When isSucc() is true, getData().getList() must be non-null, or size() throws.
                if (response.isSucc() && response.getData().getList().size() > 0) {
                    mCommentAdapter.onDataNoChanger(response.getData().getList());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; they stay null until this returns.
        ButterKnife.bind(this);
    }

    /**
     * Called through CommentAdapter.CommentListener. The hint shows the reply target, and parentId
     * is picked up by the next send.
     */
    @Override
    public void commentResData(String hintData, String parentId) {
        etComment.setHint(hintData);
        // Assigns the field, not the parameter; the send handler reads this field and clears it
        // after success.
        this.parentId = parentId;
    }
}
