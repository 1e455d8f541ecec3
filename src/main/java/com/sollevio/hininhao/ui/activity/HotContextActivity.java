/*
 * Shows a vertical, one-item-per-screen feed of short videos, with follow, like, tip, comment and
 * share buttons on each item. The activity opens in one of two ways. It can receive a list and a
 * start index, or it can receive one id, which it turns into a one-item list from a detail
 * request. A PagerSnapHelper settles each scroll on one item. The scroll listener then releases
 * all players and starts the item it landed on. Comments open in a ScrollLayout panel whose
 * ViewPager hosts a single HotContentFragment. That fragment calls back to close the panel or to
 * set the reply target. Load-more appends the next batch to the shared list through a delayed
 * handler message.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.NewsInforBean;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.SampleCoverVideoTools;
import com.sollevio.hininhao.tools.ShareTools;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.VideoBottomUtil;
import com.sollevio.hininhao.tools.data.Code;
import com.sollevio.hininhao.ui.adapter.FragmentTabAdapter;
import com.sollevio.hininhao.ui.dialog.PayDialog;
import com.sollevio.hininhao.ui.fragment.HotContentFragment;
import com.sollevio.hininhao.view.SampleCoverNoBottomVideo;
import com.sollevio.hininhao.view.video.BaseRecAdapter;
import com.sollevio.hininhao.view.video.BaseRecViewHolder;
import com.sollevio.hininhao.view.video.VideoModel;
import com.yinglan.scrolllayout.ScrollLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Serves as the load-more listener of the refresh layout and as the comment fragment's callback
 * target.
 */
public class HotContextActivity extends BaseDataActivity implements OnLoadMoreListener, HotContentFragment.finishCommentListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout scrollDownLayout;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * The one list behind the adapter. It comes from the intent extra in state 1 and from
     * getVideosPar in state 2. Load-more appends to it in place, so notifyDataSetChanged is enough
     * for the adapter to see new items.
     */
    private List<NewsListBean.DataBean.ListBean> urlList;
    private ListVideoAdapter videoAdapter;
    /**
     * Read at scroll-idle time to find which child the list settled on.
     */
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the page last seen when scrolling stopped, starting at the opening index. It stops
     * playback from restarting when the snap lands on the same page.
     */
    private int currentPosition;
    @BindView(R.id.lin_comment)
    LinearLayout linComment;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * The ViewPager's only page. Calling resultData with an item id points it at that item's
     * comments.
     */
    HotContentFragment hotContentFragment;
    /**
     * Start index from the "type" extra. In the id path it is never read and stays 0.
     */
    int code;
    /**
     * Message 6 hides the floating ball of MainActivity when that activity exists. Message 8
     * fetches the next batch for load-more.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int code = msg.what;
            if (msg.what == 6) {
                if (MainActivity.mMainActivity != null) {
                    MainActivity.mMainActivity.mFloatballManager.hide();
                }
                LogUtil.e("按钮隐藏");
            }
            if (msg.what == 8) {
                // Load-more is turned back on only for a successful response. Otherwise it stays
                // off, as onLoadMore left it.
                RetrofitManager.getInstance().getWebApi().newsList("10", "10", false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
                    @Override
                    protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                        LogUtil.e("热门小视频", JSON.toJSONString(response));
                        if (response.isSucc()) {
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                urlList.add(response.getData().getList().get(i));
                            }
                            videoAdapter.notifyDataSetChanged();
                            srlData.setEnableLoadMore(true);
                        }
                    }
                });

            }
        }
    };

    /**
     * Opens in state 2. Only an id is passed, and the feed is built from the server's detail
     * response.
     */
    public static void start(String id) {
        Intent i = new Intent(App.mActivity, HotContextActivity.class);
        i.putExtra("id", id);
        i.putExtra("state", 2);
        App.mActivity.startActivity(i);
    }

    /**
     * Opens in state 1 at index code. The list goes in as a Serializable extra, so the runtime
     * list must be Serializable or the cast throws.
     */
    public static void start(List<NewsListBean.DataBean.ListBean> list, int code) {
        Intent i = new Intent(App.mActivity, HotContextActivity.class);
        i.putExtra("arraydata", (Serializable) list);
        i.putExtra("type", code);
        i.putExtra("state", 1);
        App.mActivity.startActivity(i);
    }

    @Override
    protected int setLayoutView() {
        return R.layout.activity_hot_context;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return HotContextActivity.class;
    }

    @Override
    protected void initBaseView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The fragment is created and given this listener before initViewPager adds it as the
        // pager's page.
        hotContentFragment = HotContentFragment.getInstance();
        hotContentFragment.setFinishCommentListener(this);
        initViewPager();
        // Both start methods put "state" in the extras. Any value other than 1 takes the id path.
        if (getIntent().getExtras().getInt("state") == 1) {
            code = getIntent().getExtras().getInt("type");
            makeData();
            videoAdapter = new ListVideoAdapter(urlList, code);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvData.setLayoutManager(layoutManager);
            rvData.setAdapter(videoAdapter);
            // Opens at the chosen item. currentPosition is set to it, so the first idle scroll at a
            // different page releases and restarts playback.
            rvData.scrollToPosition(code);
            currentPosition = code;
        } else {
            // In this path the adapter and layoutManager exist only after the detail response
            // arrives, so until then rvData has no adapter.
            getVideosPar(getIntent().getExtras().getString("id"));
        }
        addListener();
        srlData.setEnableRefresh(false);
        srlData.setOnLoadMoreListener(this);
        // Attaching the snap helper after the adapter is set makes every fling end on exactly one
        // full-height item.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvData);
        new VideoBottomUtil(mActivity, root, scrollDownLayout);
        scrollDownLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float currentProgress) {

            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                // The input row is hidden only when the panel reaches EXIT, not while it is
                // moving.
                if (currentStatus == ScrollLayout.Status.EXIT) {
                    linComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onChildScroll(int top) {

            }
        });
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets up the pager with the single comment fragment and an empty title. Every scroll-state
     * change of the pager posts a MessageEvent on the default EventBus.
     */
    private void initViewPager() {
        ArrayList<BaseDataFragment> list = new ArrayList<BaseDataFragment>();
        list.add(hotContentFragment);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), list, new String[]{""}));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                EventBus.getDefault().post(new MessageEvent("刷新数据"));
            }
        });
    }

    /**
     * Fetches one item's details and turns them into a one-item list with type 10. The fragment is
     * told the id, so its comments load at once. A new adapter and layout manager are then
     * installed.
     */
    private void getVideosPar(String id) {
        RetrofitManager.getInstance().getWebApi().newsinfor(id).enqueue(new BaseRetrofitCallback<NewsInforBean>() {
            @Override
            protected void onSuccess(Call<NewsInforBean> call, NewsInforBean response) {
                urlList = new ArrayList<>();
                NewsListBean.DataBean.ListBean data = new NewsListBean.DataBean.ListBean();
                data.setVideos(response.getData().getVideos());
                data.setType(10);
                data.setId(response.getData().getId() + "");
                LogUtil.e("NickName", data.getNickName());
                data.setHeadImg(response.getData().getHeadImg());
                data.setHasLike(response.getData().isHasLike());
                data.setNickName(response.getData().getNickname() + "");
                data.setPersonId(response.getData().getPersonId() + "");
                data.setHasPersonFollow(response.getData().isHasPersonFollow());
                hotContentFragment.resultData(response.getData().getId() + "");
                urlList.add(data);
                videoAdapter = new ListVideoAdapter(urlList, code);
                layoutManager = new LinearLayoutManager(HotContextActivity.this, RecyclerView.VERTICAL, false);
                rvData.setLayoutManager(layoutManager);
                rvData.setAdapter(videoAdapter);
                // code is still 0 here, so the list shows item 0, and the adapter starts item 0 on
                // its first bind.
                rvData.scrollToPosition(code);
            }
        });
    }

    /**
     * Takes the list from the "arraydata" extra; it replaces the empty list created just before.
     */
    private void makeData() {
        urlList = new ArrayList<>();
        urlList = (List<NewsListBean.DataBean.ListBean>) getIntent().getExtras().get("arraydata");
        LogUtil.e("热门小视频数据", JSON.toJSONString(urlList));
    }

    /**
     * Playback follows the snap. When scrolling stops on a new page, all players are released and
     * that page's player starts; dragging closes the comment panel.
     */
    private void addListener() {
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case 0:  // 停止滚动
                        // findSnapView returns the child the snap helper centres on; its adapter
                        // position is the page now shown.
                        View view = snapHelper.findSnapView(layoutManager);
                        int position = recyclerView.getChildAdapterPosition(view);
                        if (currentPosition != position) {
                            // Releasing every player first keeps only the newly snapped item
                            // playing.
                            GSYVideoManager.releaseAllVideos();
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                            if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                                startPlayLogic(((VideoViewHolder) viewHolder).videoItemPlayer, mActivity);
                            }
                        }
                        // Updated even when unchanged, so a later stop on the same page does not
                        // restart it.
                        currentPosition = position;
                        break;
                    case 1:  // 用户正在用手指拖动
                        // Starting a drag closes the comment panel, so it never stays open over
                        // another item.
                        scrollDownLayout.setToExit();
                        break;
                    case 2:  // 手指松开后惯性滑动
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    /**
     * 处理播放逻辑
     */
    private void startPlayLogic(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        // Looping makes the snapped video repeat until the user scrolls away.
        gsyBaseVideoPlayer.setLooping(true);
        gsyBaseVideoPlayer.startPlayLogic();
    }

    /**
     * Without a network, only a toast is shown. Otherwise the user confirms playback: confirming
     * sets Code.isLicense4G to 1 and starts the player, and cancelling sets it to 0.
     */
    private void showWifiDialog(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        //无网络时提示，否则弹出Dialog确认是否使用移动网络播放
        if (!NetworkUtils.isAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Code.isLicense4G = 1;
                gsyBaseVideoPlayer.startPlayLogic();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Code.isLicense4G = 0;
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Binds each item to a full-screen player plus the action buttons. code is the index whose
     * first bind starts playback.
     */
    class ListVideoAdapter extends BaseRecAdapter<NewsListBean.DataBean.ListBean, VideoViewHolder> {
        /**
         * Compared with each bound position; set to -1 after the one start it allows.
         */
        int code;

        public ListVideoAdapter(List<NewsListBean.DataBean.ListBean> list, int code) {
            super(list);
            this.code = code;
        }

        @Override
        public VideoViewHolder onCreateHolder() {
            return new VideoViewHolder(getViewByRes(R.layout.item_video_page));
        }

        @Override
        public void onHolder(VideoViewHolder holder, NewsListBean.DataBean.ListBean bean, int position) {
            // Forcing full height makes each item fill the list, which is what lets the snap
            // helper page one item at a time.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            LogUtil.e("热门小视频地址", bean.getVideos());
            // An item with an empty video URL skips all of the binding below, including texts and
            // listeners.
            if (!TextUtils.isEmpty(bean.getVideos())) {
                SampleCoverVideoTools.getInstance().setVideo(mActivity, holder.videoItemPlayer, new VideoModel(bean.getVideos(), "", ""), "HotContextActivity", position, false);
                // onHolder runs on every rebind, so code is cleared after the first start and
                // notifyDataSetChanged (for example after a like) does not restart this index.
                if (position == code) {
                    startPlayLogic(holder.videoItemPlayer, mActivity);
                    code = -1;
                }

                // Any exception thrown by the Glide call is printed, and the rest of the bind
                // continues.
                try {
                    Glide.with(mActivity).load(bean.getHeadImg()).circleCrop().into(holder.imgUserIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tvNickName.setText("@" + bean.getNickName());

                // The follow button shows only while the person is not yet followed.
                if (bean.isHasPersonFollow()) {
                    holder.imgCollect.setVisibility(View.GONE);
                } else {
                    holder.imgCollect.setVisibility(View.VISIBLE);
                    holder.imgCollect.setImageResource(R.mipmap.img_add_r);
                }
                holder.imgCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Follow only adds; the flag is set only on success, and the button is
                        // hidden on the tap so no repeat request is sent.
                        if (!bean.isHasPersonFollow()) {
                            holder.imgCollect.setVisibility(View.GONE);
                            RetrofitManager.getInstance().getWebApi().personFollowadd(bean.getPersonId()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                    if (response.isSucc()) {
                                        ToastUtils.showShort(mActivity, response.getMsg());
                                        bean.setHasPersonFollow(true);
                                    }
                                }
                            });
                        }
                    }
                });
                // Opens the tip dialog for this item's id and type.
                holder.imgDashang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PayDialog payDialog = new PayDialog(mActivity);
                        payDialog.setDaShangData(2, bean.getId() + "", bean.getType(), 1);
                        payDialog.show();
                    }
                });
                // Both the icon and the click action follow hasLike at bind time. A successful
                // request flips the flag and rebinds, which swaps in the opposite action; an
                // already-liked item removes its like.
                if (bean.isHasLike()) {
                    holder.imgLike.setImageResource(R.mipmap.img_hot_dianzan_r);
                    holder.imgLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RetrofitManager.getInstance().getWebApi().likedel(bean.getId(), bean.getType() + "").enqueue(new BaseRetrofitCallback<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                    if (response.isSucc()) {
                                        ToastUtils.showShort(mActivity, response.getMsg());
                                        holder.imgLike.setImageResource(R.mipmap.img_hot_dianzan_h);
                                        bean.setHasLike(false);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    holder.imgLike.setImageResource(R.mipmap.img_hot_dianzan_h);
                    holder.imgLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RetrofitManager.getInstance().getWebApi().likeadd(bean.getId(), bean.getType() + "").enqueue(new BaseRetrofitCallback<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                    if (response.isSucc()) {
                                        ToastUtils.showShort(mActivity, response.getMsg());
                                        holder.imgLike.setImageResource(R.mipmap.img_hot_dianzan_r);
                                        bean.setHasLike(true);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    });
                }
                // Tapping the avatar opens that person's profile.
                holder.imgUserIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInforActivity.start(mActivity, bean.getPersonId() + "");
                    }
                });
                // Points the fragment at this item's comments and records it as commentBean, so
                // the send button posts here. Then the panel opens and the input row appears.
                holder.imgComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hotContentFragment.resultData(bean.getId() + "");
                        commentBean = bean;
                        scrollDownLayout.setToOpen();
                        linComment.setVisibility(View.VISIBLE);
                    }
                });
                // The share action gets only the activity; no item data is passed.
                holder.imgFenxiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareTools.getInstance().toShare(mActivity);
                    }
                });
                // tvSend belongs to the activity, so each bind replaces its listener. A comment
                // goes to the item whose comments were opened last.
                tvSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strMessage = etMessage.getText().toString();
                        // If no comment panel has been opened yet, the comment goes to the item
                        // bound most recently. That is the item this listener instance was created
                        // for.
                        final NewsListBean.DataBean.ListBean item = commentBean != null ? commentBean : bean;
                        // The input is cleared only after the server accepts the comment, so a
                        // failed send keeps the typed text.
                        if (!TextUtils.isEmpty(strMessage)) {
                            //发送评论
                            RetrofitManager.getInstance().getWebApi().commentadd(item.getId(), "10", strMessage, parentId)
                                    .enqueue(new BaseRetrofitCallback<BaseBean>() {
                                        @Override
                                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                            if (response.isSucc()) {
                                                etMessage.setText("");
                                                // Resetting parentId stops the next send from
                                                // reusing the value that commentResData set.
                                                parentId = "";
                                                // Reloads the fragment's comment list for the item
                                                // just commented on.
                                                hotContentFragment.resultData(item.getId() + "");
                                                BaseDataActivity.hideSoftKeyboard(mActivity);
                                                ToastUtils.showShort(mActivity, response.getMsg());
                                            }
                                        }
                                    });
                        } else {
                            // Empty input sends nothing and only shows a toast.
                            ToastUtils.showShort(mActivity, "请输入评价内容");
                        }
                    }
                });
            }

        }
    }

    /**
     * Holds one feed page's views. The ButterKnife call in the constructor fills them through the
     * generated binding class.
     */
    class VideoViewHolder extends BaseRecViewHolder {
        @BindView(R.id.video_item_player)
        SampleCoverNoBottomVideo videoItemPlayer;
        @BindView(R.id.img_user_icon)
        ImageView imgUserIcon;
        @BindView(R.id.img_user_sex)
        ImageView imgUserSex;
        @BindView(R.id.img_collect)
        ImageView imgCollect;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.img_dashang)
        ImageView imgDashang;
        @BindView(R.id.img_comment)
        ImageView imgComment;
        @BindView(R.id.img_fenxiang)
        ImageView imgFenxiang;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passed with each new comment and updated by commentResData. A successful send sets it back
     * to an empty string.
     */
    private String parentId = "";

    /**
     * Item whose comments were opened last; tvSend posts to it.
     */
    private NewsListBean.DataBean.ListBean commentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void finishComment() {
        scrollDownLayout.setToExit();
        linComment.setVisibility(View.GONE);
    }

    @Override
    public void commentResData(String hintData, String parentId) {
        etMessage.setHint(hintData);
        this.parentId = parentId;
        etMessage.setFocusable(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishLoadMore();
        mHandler.sendEmptyMessageDelayed(8, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.sendEmptyMessageAtTime(6, 1000);
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }
}
