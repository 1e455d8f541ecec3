/*
 * Binds news feed entries into rows that all inflate item_new_content, a layout holding several
 * alternative sub-layouts. convertData picks one sub-layout by item type by toggling visibility,
 * then fills it through setNewsData or setNewsData2. Both of those finish in setBottomData, which
 * sets the author, counts, time and like button. Type 4 instead hosts a nested horizontal list
 * built by initHotVideo. Like and unlike clicks call the web API, and on success they change the
 * bound item and call notifyDataSetChanged, so the next bind draws the new state.
 */
package com.sollevio.hininhao.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Every row uses the same layout, so row variants are not separate view types. They are the views
 * lin_item_data1, lin_item_data2, lin_item_data3 and rv_data4, side by side, and each handled type
 * leaves exactly one of them visible.
 */
public class NewsListAdapter2 extends BaseDataAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {
    public NewsListAdapter2(List<NewsListBean.DataBean.ListBean> data) {
        super(R.layout.item_new_content, data);
    }

    @Override
    protected Class getThisClass() {
        return NewsListAdapter2.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        // setGone(id, visible) shows the view when given true and sets it GONE, taking no space,
        // when given false. Holders are recycled, so each branch sets all four containers;
        // otherwise a row could keep a container shown by the item it displayed before.
        switch (item.getItemType()) {
            case 0:
                helper.setGone(R.id.lin_item_data1, true);
                helper.setGone(R.id.lin_item_data2, false);
                helper.setGone(R.id.lin_item_data3, false);
                helper.setGone(R.id.rv_data4, false);
                // falls through: type 0 ends up in the second layout as well
            case 1:
                helper.setGone(R.id.lin_item_data1, false);
                helper.setGone(R.id.lin_item_data2, true);
                helper.setGone(R.id.lin_item_data3, false);
                helper.setGone(R.id.rv_data4, false);
                // layoutCode 2 makes setNewsData2 also fill the resume text. It also keeps the
                // multi-picture grid branch off, because that branch needs layoutCode 1.
                setNewsData2(helper, item, 2);
                break;
            case 2:
                helper.setGone(R.id.lin_item_data1, true);
                helper.setGone(R.id.lin_item_data2, false);
                helper.setGone(R.id.lin_item_data3, false);
                helper.setGone(R.id.rv_data4, false);
                // layoutCode 1 lets setNewsData show the multi-picture grid when pics holds more
                // than one comma-separated entry.
                setNewsData(helper, item, 1);
                break;
            case 3:
                helper.setGone(R.id.lin_item_data1, false);
                helper.setGone(R.id.lin_item_data2, false);
                helper.setGone(R.id.lin_item_data3, true);
                helper.setGone(R.id.rv_data4, false);
                LogUtil.e("布局3", JSON.toJSONString(item));
                // The GIF is loaded from the raw getPics value, without the Config.imgPath suffix
                // that the still-image paths append.
                Glide.with(mContext).asGif().load(item.getPics()).into((ImageView) helper.getView(R.id.img));
                helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 4:   //热门
                helper.setGone(R.id.lin_item_data1, false);
                helper.setGone(R.id.lin_item_data2, false);
                helper.setGone(R.id.lin_item_data3, false);
                helper.setGone(R.id.rv_data4, true);
                initHotVideo(helper, item);
                break;
            // Unhandled types change no visibility, so the row keeps whatever containers the
            // recycled holder last showed.
            default:
                break;
        }
    }
    /**
     * Builds a new horizontal LinearLayoutManager and a new HotVideoAdapter over a new ArrayList
     * on every bind. Nested scrolling is turned off so the horizontal strip does not take vertical
     * scroll from the outer list.
     */
    private void initHotVideo(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        RecyclerView rvData5 = helper.getView(R.id.rv_data4);
        rvData5.setHasFixedSize(false);
        rvData5.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvData5.setLayoutManager(manager);
        HotVideoAdapter mAdapter4 = new HotVideoAdapter(new ArrayList<>());
        rvData5.setAdapter(mAdapter4);
    }
    @Override
    public void onDataNoChanger(List<NewsListBean.DataBean.ListBean> list) {

        // setNewData swaps in the given list, and the explicit notifyDataSetChanged then rebinds
        // every visible row.
        setNewData(list);
        notifyDataSetChanged();
    }
    /*
     * 内部统一请求回调
     * @params InterfaceName 接口
     * @params 接口返回响应
     * */
    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {
    }
    /**
     * Fills the first sub-layout in three stages that run in order. First comes the picture block
     * for types 1 and 3, then the thumbnail and play icon for types 8 and 10, and last the resume
     * text and shared footer. A type outside 1, 3, 8 and 10 only reaches the final else of the
     * second stage.
     */
    private void setNewsData(BaseViewHolder helper, NewsListBean.DataBean.ListBean item, int layoutCode) {
        if (item.getType() == 1 || item.getType() == 3) {  //新闻 添加多图显示
            helper.setGone(R.id.img_start, false);
            helper.setGone(R.id.lin_main_top_data, true);
            helper.setGone(R.id.video_item_player, false);
            // Example: pics "a,b,c" with layoutCode 1 splits into 3 entries and takes the grid
            // branch. "a" alone, or any pics with layoutCode 2, falls to the single-image branch
            // instead.
            if (!TextUtils.isEmpty(item.getPics()) && layoutCode == 1 && item.getPics().split(",").length > 1) {
                helper.setGone(R.id.img_data, false);
                helper.setGone(R.id.rv_data, true);
                helper.setGone(R.id.cd_item, true);
                RecyclerView rvData = helper.getView(R.id.rv_data);
                // The span count equals the picture count, so all pictures sit in one row. Three
                // pictures give three columns.
                GridLayoutManager mGrid = new GridLayoutManager(mContext, item.getPics().split(",").length);
                rvData.setLayoutManager(mGrid);
                rvData.setNestedScrollingEnabled(false);
                rvData.setFocusable(false);
                // The grid's adapter receives the pics string split on commas by ArrayListTools.
                NewsContentListAdapter mAdapter = new NewsContentListAdapter(ArrayListTools.getInstance().string2ArrayList(item.getPics(), ","));
                rvData.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping any picture opens the item through IntentInforActivityTools with
                        // 0, the item id as a string and an empty string. The tapped position is
                        // not used.
                        IntentInforActivityTools.getInstance().toIntent(0, item.getId() + "", "");
                    }
                });
            } else if (!TextUtils.isEmpty(item.getPics())) {
                helper.setGone(R.id.img_data, true);
                helper.setGone(R.id.cd_item, true);
                helper.setGone(R.id.lin_main_top_data, true);
                helper.setGone(R.id.video_item_player, false);
                helper.setGone(R.id.rv_data, false);
                // With a limit of 2, split stops after the first comma and index 0 is the text
                // before it. So "a,b,c" gives "a", and "a" with no comma gives "a".
                String firstPic = item.getPics().split(",", 2)[0];
                // Glide is given the application context, so the request is tied to the app's
                // lifetime rather than to an activity.
                Glide.with(App.context).load(firstPic + Config.imgPath).into((ImageView) helper.getView(R.id.img_data));
                LogUtil.e("首页列表图片", firstPic + Config.imgPath);
            } else if (TextUtils.isEmpty(item.getPics())) {
                helper.setGone(R.id.rv_data, false);
                helper.setGone(R.id.cd_item, false);
                helper.setGone(R.id.lin_main_top_data, true);
                helper.setGone(R.id.video_item_player, false);
            }
        }
        // Type 10 hides tv_title and type 8 shows it. Both show img_data with the play icon and
        // load getVideos() plus Config.videoPath as the image.
        if (item.getType() == 8 || item.getType() == 10) {
            if (item.getType() == 10) {
                helper.setGone(R.id.tv_title, false);
            } else {
                helper.setGone(R.id.tv_title, true);
            }
            helper.setGone(R.id.lin_main_top_data, true);
            helper.setGone(R.id.img_data, true);
            helper.setGone(R.id.video_item_player, false);
            helper.setGone(R.id.img_start, true);
            Glide.with(App.context).load(item.getVideos() + Config.videoPath).into((ImageView) helper.getView(R.id.img_data));
        } else {
            // Every other type keeps the title visible and hides the play icon.
            helper.setGone(R.id.tv_title, true);
            helper.setGone(R.id.img_start, false);
            //可以让开始播放按钮隐藏
        }

        if (layoutCode == 2) {
            helper.setText(R.id.tv_content, item.getResume());
        }
        // The footer is filled last, after the type-specific views.
        setBottomData(helper, item);
    }
    /**
     * Mirrors setNewsData on the views suffixed with 2 in the second sub-layout.
     * lin_main_top_data, tv_title and the footer views set by setBottomData are shared ids.
     */
    private void setNewsData2(BaseViewHolder helper, NewsListBean.DataBean.ListBean item, int layoutCode) {
        if (item.getType() == 1 || item.getType() == 3) {  //新闻 添加多图显示
            helper.setGone(R.id.img_start2, false);
            helper.setGone(R.id.lin_main_top_data, true);
            helper.setGone(R.id.video_item_player2, false);
            if (!TextUtils.isEmpty(item.getPics()) && layoutCode == 1 && item.getPics().split(",").length > 1) {
                helper.setGone(R.id.img_data2, false);
                helper.setGone(R.id.rv_data2, true);
                helper.setGone(R.id.cd_item2, true);
                RecyclerView rvData = helper.getView(R.id.rv_data2);
                GridLayoutManager mGrid = new GridLayoutManager(mContext, item.getPics().split(",").length);
                rvData.setLayoutManager(mGrid);
                rvData.setNestedScrollingEnabled(false);
                rvData.setFocusable(false);
                NewsContentListAdapter mAdapter = new NewsContentListAdapter(ArrayListTools.getInstance().string2ArrayList(item.getPics(), ","));
                rvData.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            } else if (!TextUtils.isEmpty(item.getPics())) {
                helper.setGone(R.id.img_data2, true);
                helper.setGone(R.id.cd_item2, true);
                helper.setGone(R.id.lin_main_top_data, true);
                helper.setGone(R.id.video_item_player2, false);
                helper.setGone(R.id.rv_data, false);
                String firstPic = item.getPics().split(",", 2)[0];
                Glide.with(App.context).load(firstPic + Config.imgPath).into((ImageView) helper.getView(R.id.img_data2));
                LogUtil.e("首页列表图片", firstPic + Config.imgPath);
            } else if (TextUtils.isEmpty(item.getPics())) {
                helper.setGone(R.id.rv_data2, false);
                helper.setGone(R.id.cd_item2, false);
                helper.setGone(R.id.lin_main_top_data, true);
                helper.setGone(R.id.video_item_player2, false);
            }
        }

        // Type 8 shows both tv_title and tv_title2, while type 10 hides only tv_title2.
        if (item.getType() == 8 || item.getType() == 10) {
            if (item.getType() == 10) {
                helper.setGone(R.id.tv_title2, false);
            } else {
                helper.setGone(R.id.tv_title, true);
                helper.setGone(R.id.tv_title2, true);
            }
            helper.setGone(R.id.lin_main_top_data, true);
            helper.setGone(R.id.img_data2, true);
            helper.setGone(R.id.video_item_player2, false);
            helper.setGone(R.id.img_start2, true);
            Glide.with(App.context).load(item.getVideos() + Config.videoPath).into((ImageView) helper.getView(R.id.img_data2));
        } else {
            helper.setGone(R.id.img_start2, false);
            //可以让开始播放按钮隐藏
        }


        if (layoutCode == 2) {
            helper.setText(R.id.tv_content2, item.getResume());
        }
        setBottomData(helper, item);
    }
    //公用底部数据
    private void setBottomData(BaseViewHolder helper,  NewsListBean.DataBean.ListBean item) {

        // The avatar is drawn cropped to a circle through ImageLoader.
        ImageLoader.with(mContext).load(item.getHeadImg()).circle().into((ImageView) helper.getView(R.id.img_main_item_user));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_main_username, item.getNickName());
        // Each count is followed by a fixed label. The like count is read from the item on every
        // bind, so after a toggle and rebind it shows the changed value.
        helper.setText(R.id.tv_scan_num, item.getPv() + "浏览");
        helper.setText(R.id.tv_commit_num, item.getComment() + "评论");
        helper.setText(R.id.tv_dianzan_num, item.getLikeSum() + "点赞");
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // binds.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // hasLike picks both the icon and the listener. A liked item shows img_dianzan and its
        // click removes the like; an unliked item shows img_dianzan_h and its click adds one.
        if (item.isHasLike()) {
            helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan);
            helper.setOnClickListener(R.id.lin_dianzan, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点赞取消
                    // likedel is sent with the item id and "4". The item is changed only when the
                    // response reports isSucc; for example, likeSum 5 becomes 4 and hasLike
                    // becomes false.
                    RetrofitManager.getInstance().getWebApi().likedel(item.getId(), "4").enqueue(new BaseRetrofitCallback<BaseBean>() {

                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());
                                helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan_h);
                                item.setLikeSum(item.getLikeSum() - 1);
                                item.setHasLike(false);
                                // The rebind reruns convertData, which replaces this listener with
                                // the add-like one, because hasLike is now false.
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
        } else {//添加点赞
            helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan_h);
            helper.setOnClickListener(R.id.lin_dianzan, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//添加点赞
                    // The like-add call is sent with the same id and "4". On success, likeSum 5
                    // becomes 6 and hasLike becomes true, and the rebind installs the remove-like
                    // listener.
                    RetrofitManager.getInstance().getWebApi().likeadd(item.getId(), "4").enqueue(new BaseRetrofitCallback<BaseBean>() {

                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());
                                helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan);
                                item.setLikeSum(item.getLikeSum() + 1);
                                item.setHasLike(true);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
        }
        helper.setOnClickListener(R.id.img_main_item_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile, with personId passed as a string.
                UserInforActivity.start(mContext, "" + item.getPersonId());
            }
        });
        // publishTime is parsed as "yyyy-MM-dd HH:mm:ss" and shown as ToMyTime text. Any
        // exception, such as a different format, falls back to the raw string.
        try {
            Date da = sim.parse(item.getPublishTime());
            helper.setText(R.id.tv_time, ToMyTime.getTimeFormatText(da));
        } catch (Exception e) {
            helper.setText(R.id.tv_time, item.getPublishTime());
            e.printStackTrace();
        }

    }
}
