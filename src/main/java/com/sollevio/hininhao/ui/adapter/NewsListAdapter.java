/*
 * Drives the multi-layout news feed. The constructor maps view types 0 to 4 to layouts, and
 * convert picks a binder by the row's view type. Types 0 to 2 go through setNewsData, type 3 shows
 * an animated GIF, and type 4 builds a horizontal hot-video strip that fetches its own data.
 * setNewsData sets the visibility of the picture, grid and video areas from the item's type and
 * pics, and wires tipping, liking and profile taps. Like taps call likeadd or likedel, and on
 * success change the item's likeSum and hasLike, then refresh the whole list.
 */
package com.sollevio.hininhao.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.ArrayListTools;
import com.sollevio.hininhao.tools.IntentInforActivityTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToMyTime;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.UserInforActivity;
import com.sollevio.hininhao.ui.dialog.PayDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 新闻列表
 */

public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * View types 0 and 2 share item_news_data, and convert tells them apart only through the
     * layoutCode it passes to setNewsData. The view type comes from the item through the
     * multi-item base class, not from getType.
     */
    public NewsListAdapter(List<NewsListBean.DataBean.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_news_data);
        addItemType(1, R.layout.item_new_data2);
        addItemType(2, R.layout.item_news_data);
        addItemType(3, R.layout.item_gif);
        addItemType(4, R.layout.item_hot_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        LogUtil.e("新闻名:" + item.getTitle() + ";布局：" + item.getLayout() + ";类型:" + item.getType());
        switch (helper.getItemViewType()) {
            case 0:
                setNewsData(helper, item, 2);
                break;
            case 1: //等同0
                setNewsData(helper, item, 2);
                break;
            case 2:
                setNewsData(helper, item, 1);
                break;
            case 3: //GIF布局
                LogUtil.e("布局3", JSON.toJSONString(item));
                // asGif makes Glide decode pics as an animated GIF. The empty click listener below
                // makes the image clickable, so taps on it are consumed and do nothing.
                Glide.with(mContext).asGif().load(item.getPics()).into((ImageView) helper.getView(R.id.img));
                helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 4:
                initHotVideo(helper, item);
                break;
        }
    }


    /**
     * Every bind of a type 4 row creates a new HotVideoAdapter and sends a newsList request with
     * "10", "5" and false. The strip stays empty until a successful, non-empty response arrives.
     */
    private void initHotVideo(final BaseViewHolder helper, final NewsListBean.DataBean.ListBean item) {
        RecyclerView rv_data5 = helper.getView(R.id.rv_data5);
        rv_data5.setHasFixedSize(false);
        rv_data5.setNestedScrollingEnabled(false);
        rv_data5.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        final HotVideoAdapter mAdapter5 = new HotVideoAdapter(new ArrayList<>());
        rv_data5.setAdapter(mAdapter5);
        RetrofitManager.getInstance().getWebApi().newsList("10", "5", false).enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, final NewsListBean response) {
                LogUtil.e("热门小视频", JSON.toJSONString(response));
                // The item listener is attached only after data arrives. Clicks index the response
                // list, which matches the adapter's positions because that same list was given to
                // onDataNoChanger.
                if (response.isSucc() && response.getData().getList().size() > 0) {
                    mAdapter5.onDataNoChanger(response.getData().getList());
                    mAdapter5.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ArrayList<NewsListBean.DataBean.ListBean> list = new ArrayList<>();
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                list.add(response.getData().getList().get(i));
                            }
                            IntentInforActivityTools.getInstance().toIntent(response.getData().getList().get(position).getType(),
                                    response.getData().getList().get(position).getId() + "", response.getData().getList().get(position).getPersonId() + "");
                        }
                    });
                }
            }
        });

    }

    /**
     * Replaces the data and then forces a full rebind of every row.
     */
    public void onDataNoChanger(List<NewsListBean.DataBean.ListBean> list) {
        setNewData(list);
        notifyDataSetChanged();
    }

    /**
     * layoutCode 1, used for view type 2, allows the multi-image grid. layoutCode 2, used for view
     * types 0 and 1, fills tv_content with the resume. Visibility is set in stages: first the
     * picture-type block, then the video block or its else. Later calls override earlier ones for
     * the same view, so the order matters.
     */
    private void setNewsData(final BaseViewHolder helper, final NewsListBean.DataBean.ListBean item, int layoutCode) {
        RecyclerView rv_data = helper.getView(R.id.rv_data);

        // The grid gets one column per comma-separated picture, so all images sit in one row. For
        // example, "a.jpg,b.jpg,c.jpg" gives 3 columns. With no pictures it uses a single column.
        if (!TextUtils.isEmpty(item.getPics()) && item.getPics().split(",") != null)
            rv_data.setLayoutManager(new GridLayoutManager(mContext, item.getPics().split(",").length));
        else
            rv_data.setLayoutManager(new GridLayoutManager(mContext, 1));
        rv_data.setNestedScrollingEnabled(false);
        rv_data.setFocusable(false);

        NewsContentListAdapter mAdapter = new NewsContentListAdapter(ArrayListTools.getInstance().string2ArrayList(item.getPics(), ","));
        rv_data.setAdapter(mAdapter);


        // Types 4, 5, 6, 7 and 9 are picture posts: the play icon and player are hidden, the
        // header is shown, and one of three picture layouts is chosen from pics.
        if (item.getType() == 7 || item.getType() == 9 || item.getType() == 6 || item.getType() == 5 || item.getType() == 4) {

            helper.setGone(R.id.img_start, false);
            helper.setGone(R.id.lin_main_top_data, true);
            helper.setGone(R.id.video_item_player, false);

            //多图
            if (!TextUtils.isEmpty(item.getPics()) && layoutCode == 1 && item.getPics().split(",").length > 1) {
                helper.setGone(R.id.img_data, false);
                helper.setGone(R.id.rv_data, true);
                helper.setGone(R.id.cd_item, true);

                // Tapping any grid cell opens the same item, whichever cell was tapped.
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IntentInforActivityTools.getInstance().toIntent(item.getType(), item.getId() + "", item.getPersonId() + "");

                    }
                });
            }
            //单图
            else if (!TextUtils.isEmpty(item.getPics())) {
                helper.setGone(R.id.img_data, true);
                helper.setGone(R.id.lin_main_top_data, true);
                helper.setGone(R.id.video_item_player, false);
                helper.setGone(R.id.rv_data, false);
                helper.setGone(R.id.cd_item, true);
                // A limit of 2 stops splitting after the first comma, so "a.jpg,b.jpg,c.jpg"
                // yields "a.jpg" as element 0.
                String firstPic = item.getPics().split(",", 2)[0];
                Glide.with(App.context).load(firstPic + Config.imgPath).into((ImageView) helper.getView(R.id.img_data));
                LogUtil.e("首页列表图片", firstPic + Config.imgPath);
            }
            //无图
            else if (TextUtils.isEmpty(item.getPics())) {
                helper.setGone(R.id.rv_data, false);
                helper.setGone(R.id.cd_item, false);
                helper.setGone(R.id.lin_main_top_data, true);
                helper.setGone(R.id.video_item_player, false);
            }

        }

        // Types 8 and 10 are video posts: img_data shows a thumbnail from the video URL with
        // Config.videoPath appended, and img_start is shown. Type 10 also hides the title and
        // lin_item. Every other type hides img_start and shows both again, undoing what a recycled
        // video row left behind.
        if (item.getType() == 8 || item.getType() == 10) {

            if (item.getType() == 10) {
                helper.setGone(R.id.tv_title, false);
                helper.setGone(R.id.lin_item, false);
            } else {
                helper.setGone(R.id.tv_title, true);
                helper.setGone(R.id.lin_item, true);
            }
            helper.setGone(R.id.lin_main_top_data, true);
            helper.setGone(R.id.img_data, true);
            helper.setGone(R.id.video_item_player, false);
            helper.setGone(R.id.img_start, true);
            Glide.with(App.context).load(item.getVideos() + Config.videoPath).into((ImageView) helper.getView(R.id.img_data));
        } else {
            helper.setGone(R.id.img_start, false);
            helper.setGone(R.id.tv_title, true);
            helper.setGone(R.id.lin_item, true);
        }


        helper.setOnClickListener(R.id.lin_dashang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires mContext to be a FragmentActivity, or the tap throws
                // ClassCastException.
                PayDialog payDialog = new PayDialog((FragmentActivity) mContext);
                payDialog.setDaShangData(2, item.getId() + "", item.getType(), 1);
                payDialog.show();
            }
        });

        // hasLike picks both the icon and the request a tap sends: liked rows show img_dianzan and
        // call likedel, while unliked rows show img_dianzan_h and call likeadd.
        if (item.isHasLike()) {
            helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan);
            helper.setOnClickListener(R.id.lin_dianzan, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetrofitManager.getInstance().getWebApi().likedel(item.getId(), item.getType() + "").enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());

                                helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan_h);
                                // On success the local count drops by one, for example from 12 to
                                // 11, and hasLike flips. The rebind then updates the count text
                                // and swaps in the likeadd listener; without it, the old listener
                                // would send likedel again.
                                item.setLikeSum(item.getLikeSum() - 1);
                                item.setHasLike(false);
                                notifyDataSetChanged();

                            }

                        }
                    });

                }
            });
        } else {
            helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan_h);
            helper.setOnClickListener(R.id.lin_dianzan, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetrofitManager.getInstance().getWebApi().likeadd(item.getId(), item.getType() + "").enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());

                                helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan);
                                // This mirrors the unlike path: 11 becomes 12, hasLike becomes
                                // true, and the rebind swaps the listener to likedel.
                                item.setLikeSum(item.getLikeSum() + 1);
                                item.setHasLike(true);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
        }


        // Rows with layoutCode 1 never set tv_content.
        if (layoutCode == 2) {
            helper.setText(R.id.tv_content, item.getResume());
        }

        //标题｜用户名｜头像｜浏览量
        ImageLoader.with(mContext).load(item.getHeadImg()).circle().into((ImageView) helper.getView(R.id.img_main_item_user));
        helper.setText(R.id.tv_main_username, item.getNickName());
        helper.setText(R.id.tv_title, item.getTitle());

        // Each count gets a text suffix; for example, a pv of 35 shows as "35浏览".
        helper.setText(R.id.tv_scan_num, item.getPv() + "浏览");
        helper.setText(R.id.tv_commit_num, item.getComment() + "评论");
        helper.setText(R.id.tv_dianzan_num, item.getLikeSum() + "点赞");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        helper.setOnClickListener(R.id.img_main_item_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInforActivity.start(mContext, item.getPersonId() + "");
            }
        });

        // If publishTime is null or does not match the pattern, parsing throws and the raw string
        // is shown instead of the relative time from ToMyTime.
        try {
            Date dateTime = sdf.parse(item.getPublishTime()); // 将字符串转换成Date
            helper.setText(R.id.tv_time, ToMyTime.getTimeFormatText(dateTime));
        } catch (Exception e) {

            helper.setText(R.id.tv_time, item.getPublishTime());
            e.printStackTrace();
        }
    }


}
