/*
 * Binds the same news entries with a separate layout for each item type. BaseMultiItemQuickAdapter
 * inflates the layout registered for an item's type in the constructor, and convert dispatches on
 * the holder's view type. Types 0, 1 and 2 go through setNewsData, which sets the picture block,
 * like button, resume and footer in one pass. Type 3 shows a single image. Like clicks call the
 * web API, and on success they change the bound item and call notifyDataSetChanged, so every row
 * rebinds with the new state.
 */
package com.sollevio.hininhao.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.ArrayListTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToMyTime;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.data.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class OffenderListAdapter extends BaseMultiItemQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {
    public OffenderListAdapter(List<NewsListBean.DataBean.ListBean> data) {
        super(data);
        // Types 0 and 2 share item_news_data and differ only in the layoutCode that convert
        // passes.
        addItemType(0, R.layout.item_news_data);
        addItemType(1, R.layout.item_new_data2);
        addItemType(2, R.layout.item_news_data);
        addItemType(3, R.layout.item_gif);
    }



    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {

        // The holder's view type is the item type that selected its layout, so each case matches a
        // layout registered above.
        switch (helper.getItemViewType()) {
            case 0:
            case 1:
                // layoutCode 2 shows the resume text and keeps the multi-picture grid off.
                setNewsData(helper, item, 2);
                break;
            case 2:
                // layoutCode 1 allows the grid when pics has more than one entry.
                setNewsData(helper, item, 1);
                break;
            case 3:
                LogUtil.e("布局3", JSON.toJSONString(item));
                // Type 3 appends Config.imgPath to getPics and loads the result into img_data.
                Glide.with(App.context).load(item.getPics()+Config.imgPath).into((ImageView) helper.getView(R.id.img_data));
                helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
        }
    }
    public void onDataNoChanger(List<NewsListBean.DataBean.ListBean> list) {
        // setNewData replaces the backing list, and the notifyDataSetChanged at the end rebinds
        // every visible row.
        setNewData(list);
        DiffUtil.DiffResult diff=DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return 0;
            }

            @Override
            public int getNewListSize() {
                return 0;
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return false;
            }
        },true);
        diff.dispatchUpdatesTo(this);
        notifyDataSetChanged();
    }

    /**
     * This method does no type check. It first shows the top block and the card, and the picture
     * branches below then narrow what is visible.
     */
    private void setNewsData(BaseViewHolder helper, NewsListBean.DataBean.ListBean item, int layoutCode) {
        helper.setGone(R.id.lin_main_top_data, true);
        helper.setGone(R.id.cd_item, true);
        helper.setGone(R.id.video_item_player, false);
        // Example: pics "a,b" with layoutCode 1 gives a two-column, one-row grid. Any single
        // entry, or layoutCode 2, takes the single-image branch.
        if (!TextUtils.isEmpty(item.getPics()) && layoutCode == 1 && item.getPics().split(",").length > 1) {
            helper.setGone(R.id.img_data, false);
            helper.setGone(R.id.rv_data, true);
            RecyclerView rvData = helper.getView(R.id.rv_data);
            GridLayoutManager mGrid = new GridLayoutManager(mContext, item.getPics().split(",").length);
            rvData.setLayoutManager(mGrid);
            rvData.setNestedScrollingEnabled(false);
            rvData.setFocusable(false);
            NewsContentListAdapter mAdapter = new NewsContentListAdapter(ArrayListTools.getInstance().string2ArrayList(item.getPics(), ","));
            rvData.setAdapter(mAdapter);
        } else if (!TextUtils.isEmpty(item.getPics())) {
            helper.setGone(R.id.img_data, true);
            helper.setGone(R.id.lin_main_top_data, true);
            helper.setGone(R.id.video_item_player, false);
            helper.setGone(R.id.rv_data, false);
            // Only the text before the first comma is loaded, and no Config.imgPath suffix is
            // appended, unlike type 3.
            Glide.with(App.context).load(item.getPics().split(",", 2)[0]).into((ImageView) helper.getView(R.id.img_data));
        } else if (TextUtils.isEmpty(item.getPics())) {
            helper.setGone(R.id.rv_data, false);
            // With no pictures, the card shown above is hidden again.
            helper.setGone(R.id.cd_item, false);
            helper.setGone(R.id.lin_main_top_data, true);
            helper.setGone(R.id.video_item_player, false);
        }
        // The like toggle here uses "3" as its second argument. On success, likeSum moves by one,
        // for example from 5 to 4 on removal, hasLike flips, and the rebind swaps the listener.
        if (item.isHasLike()) {
            helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan);
            helper.setOnClickListener(R.id.lin_dianzan, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点赞取消
                    RetrofitManager.getInstance().getWebApi().likedel(item.getId(), "3").enqueue(new BaseRetrofitCallback<BaseBean>() {

                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());
                                helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan_h);
                                item.setLikeSum(item.getLikeSum() - 1);
                                item.setHasLike(false);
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
                    RetrofitManager.getInstance().getWebApi().likeadd(item.getId(), "3").enqueue(new BaseRetrofitCallback<BaseBean>() {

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

        if (layoutCode == 2) {
            helper.setText(R.id.tv_content, item.getResume());
        }
        ImageLoader.with(mContext).load(item.getHeadImg()).circle().into((ImageView) helper.getView(R.id.img_main_item_user));
        helper.setText(R.id.tv_main_username, item.getNickName());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_scan_num, item.getPv() + "浏览");
        helper.setText(R.id.tv_commit_num, item.getComment() + "评论");
        helper.setText(R.id.tv_dianzan_num, item.getLikeSum() + "点赞");
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time is parsed as "yyyy-MM-dd HH:mm:ss" and turned into ToMyTime text. Any exception
        // leaves the raw publishTime shown.
        try {
            Date da = sim.parse(item.getPublishTime());
            helper.setText(R.id.tv_time, ToMyTime.getTimeFormatText(da));
        } catch (Exception e) {
            helper.setText(R.id.tv_time, item.getPublishTime());
            e.printStackTrace();
        }
    }
}
