/*
 * Shows a vertical list that starts with one item handed over in the launching intent. For three
 * recognised type strings, it then appends the results of one web API request. The intent's extras
 * supply the title, the type and that item, and the type picks which request runs. Only a
 * successful, non-empty response installs a fresh adapter over the shared list, together with a
 * click listener that opens NewsInforActivity for the tapped item. Back presses and lifecycle
 * calls are forwarded to GSYVideoManager, which handles full screen, pausing, resuming and
 * releasing video playback.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewsListActivity extends BaseActivity {
    /**
     * The item read from the intent. It is always at list index 0, so loaded items start at index
     * 1.
     */
    NewsListBean.DataBean.ListBean data;
    NewsListAdapter mAdapter;
    /**
     * Backing list shared by every adapter this activity creates and by the click listeners, which
     * index into it by adapter position.
     */
    List<NewsListBean.DataBean.ListBean> list = new ArrayList<>();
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
    /**
     * Read from the extras. An absent or unrecognised value means no request is sent.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void initView() {
        // getExtras() returns null when the launching intent carried no extras, so the intent must
        // supply title, type and data or this throws NullPointerException.
        tvTitle.setText(getIntent().getExtras().getString("title"));
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        type = getIntent().getExtras().getString("type");
        // The cast fails if the extra holds another type. An absent key yields null, which is
        // still added as the first entry.
        data = (NewsListBean.DataBean.ListBean) getIntent().getExtras().get("data");

        // The passed-in item is shown first, followed by the loaded items
        list.add(data);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setHasFixedSize(false);
        // This first adapter gets no item click listener, so taps do nothing until a request
        // succeeds with results.
        mAdapter = new NewsListAdapter(list);
        rvData.setAdapter(mAdapter);

        // Calling equals on the literal keeps a null type from throwing. The three checks are
        // independent, and at most one can match.
        if ("平台违规人员名单".equals(type)) {
            // A single request with fixed arguments; nothing in this activity loads further
            // results.
            RetrofitManager.getInstance().getWebApi().personViolationlist("1", "10").enqueue(new BaseRetrofitCallback<NewsListBean>() {
                @Override
                protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                    LogUtil.e("平台违规人员名单", JSON.toJSONString(response));
                    if (response.isSucc()) {
                        // The adapter is replaced here, after a successful non-empty response.
                        // On failure, on an empty page or on an unmatched type, only the passed-in
                        // item is shown.
                        if (response.getData().getList().size() > 0) {
                            list.addAll(response.getData().getList());
                            mAdapter = new NewsListAdapter(list);
                            rvData.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent i = new Intent(mContext, NewsInforActivity.class);
                                    i.putExtra("type", "违规人员");
                                    // position indexes the shared list directly. With the
                                    // passed-in item plus ten loaded ones the list has eleven
                                    // entries, so tapping position 3 opens the item at index 2 of
                                    // the response.
                                    i.putExtra("id", list.get(position).getId());
                                    // This branch titles the detail screen with the fixed list
                                    // name. The other two branches pass the tapped item's own
                                    // title.
                                    i.putExtra("title", "平台违规人员名单");
                                    mContext.startActivity(i);
                                }
                            });
                        }
                    }
                }
            });

        }

        if ("新闻".equals(type)) {
            // Same flow as the branch above, but with different request arguments and a different
            // log tag.
            RetrofitManager.getInstance().getWebApi().newsList("7", "10", false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
                @Override
                protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                    LogUtil.e("新闻文章列表", JSON.toJSONString(response));
                    if (response.isSucc()) {
                        if (response.getData().getList().size() > 0) {
                            list.addAll(response.getData().getList());
                            mAdapter = new NewsListAdapter(list);
                            rvData.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent i = new Intent(mContext, NewsInforActivity.class);
                                    i.putExtra("type", "新闻");
                                    i.putExtra("id", list.get(position).getId());
                                    i.putExtra("title", list.get(position).getTitle());
                                    mContext.startActivity(i);
                                }
                            });
                        }
                    }
                }
            });
        }

        if ("视频".equals(type)) {
            // This branch sends a different request, but its click listener passes the same type
            // extra as the branch above.
            RetrofitManager.getInstance().getWebApi().newsList("8", "10", false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
                @Override
                protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
                    LogUtil.e("新闻视频列表", JSON.toJSONString(response));
                    if (response.isSucc()) {
                        if (response.getData().getList().size() > 0) {
                            list.addAll(response.getData().getList());
                            mAdapter = new NewsListAdapter(list);
                            rvData.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent i = new Intent(mContext, NewsInforActivity.class);
                                    i.putExtra("type", "新闻");
                                    i.putExtra("id", list.get(position).getId());
                                    i.putExtra("title", list.get(position).getTitle());
                                    mContext.startActivity(i);
                                }
                            });
                        }

                    }

                }
            });
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has taken a player out of full screen. The press
        // is consumed in that case, so only a press with no full-screen video closes the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player along with the activity, so playback stops while the screen is
        // not in front.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player paused in onPause.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player that GSYVideoManager holds once the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
