/*
 * Binds each post in a feed to a row: the author's avatar, age, sex icon, name, time, places and
 * text, the comment and like counts, and either a video thumbnail or a grid of pictures. Like and
 * unlike taps call the web API. On success they change the post's count and flag, then rebind the
 * list, which swaps the listener the row carries. Picture rows build a new nested ImageItemAdapter
 * on every bind. Its cell heights follow the same picture count that picks the grid's column
 * count. Taps on the avatar, the row, the tip button and the media open other screens or a dialog.
 */
package com.sollevio.hininhao.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.TrendDataBean;
import com.sollevio.hininhao.bean.TrendImageBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.BaseTools;
import com.sollevio.hininhao.tools.IntentInforActivityTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ShareTools;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.MyVideoImgActivity;
import com.sollevio.hininhao.ui.activity.UserInforActivity;
import com.sollevio.hininhao.ui.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TrendDataAdapter extends BaseDataAdapter<TrendDataBean.DataBean.ListBean, BaseViewHolder> {

    public TrendDataAdapter(List<TrendDataBean.DataBean.ListBean> data) {
        super(R.layout.item_trend_data, data);
    }

    @Override
    protected Class getThisClass() {
        return TrendDataAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, final TrendDataBean.DataBean.ListBean item) {

        //头像
        Glide.with(mContext).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.img));

        // Tapping the avatar opens that author's profile, passing personId as a string.
        helper.setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInforActivity.start(mContext, item.getPersonId()+"");
            }
        });

        // The raw sex value is logged before the check below. That check compares its text form
        // with "男", so any other value gets the other icon, including null, which concatenates to
        // "null".
        LogUtil.e("动态列表中sex字段",item.getSex()+"");

        //年龄
        helper.setText(R.id.tv_age, item.getAge() + "岁");
        //性别
        if ("男".equals(item.getSex() + "")) {
            ((ImageView) helper.getView(R.id.img_user_sex)).setImageResource(R.mipmap.img_sex_man);
        } else {
            ((ImageView) helper.getView(R.id.img_user_sex)).setImageResource(R.mipmap.img_sex_wuman);
        }
        //分享
        helper.setOnClickListener(R.id.lin_fenxiang, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                ShareTools.getInstance().toShare(mContext);
            }
        });

        //评论数量
        helper.setText(R.id.tv_pinglun_num, "评论" + item.getCommentSum());
        //点赞数量
        helper.setText(R.id.tv_dianzan_num, item.getLikeSum() + "");
        //点击进入详情
        helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row passes the post id as a string to toIntent, along with an empty
                // string.
                IntentInforActivityTools.getInstance().toIntent(3, item.getId() + "", "");
            }
        });

        //打赏点击
        helper.setOnClickListener(R.id.lin_dashang, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext must be a FragmentActivity, or this cast throws when the tip button is
                // tapped.
                PayDialog payDialog = new PayDialog((FragmentActivity) mContext);
                payDialog.setDaShangData(2, item.getId() + "", 3,1);
                payDialog.show();
            }
        });

        // Both the icon and the listener are chosen from hasLike at bind time. Example: with
        // likeSum 5 and hasLike true, a successful tap leaves 4 and false. The rebind then
        // attaches the likeadd listener, so the next tap likes again.
        LogUtil.e("动态列表是否点赞",item.isHasLike()+"");

        //是否已经点赞了
        if (item.isHasLike()) {
            helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan);
            helper.setOnClickListener(R.id.lin_dianzan, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RetrofitManager.getInstance().getWebApi().likedel(item.getId(), "3").enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            // Only a successful response changes anything. Otherwise there is no
                            // toast and the post's state stays as it was.
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());
                                //取消点赞
                                helper.setImageResource(R.id.img_dianzan, R.mipmap.img_dianzan_h);
                                item.setLikeSum(item.getLikeSum() - 1);
                                item.setHasLike(false);
                                // This rebinds every row, not only this one, so the new hasLike
                                // picks the matching branch above.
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
                public void onClick(View view) {
                    RetrofitManager.getInstance().getWebApi().likeadd(item.getId(), "3").enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            // Mirrors the unlike path: count goes up by one, the flag becomes
                            // true, and the rebind attaches the likedel listener.
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());
                                //点赞成功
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


        //名字
        try {
            // Appending "" turns a null field into the text "null". Each field has its own try, so
            // one failing setText does not stop the others.
            helper.setText(R.id.tv_nike_name, item.getNickname() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //发布时间
        try {
            helper.setText(R.id.tv_time, item.getPublishTime() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //地址
        try {
            // addr and site fill two separate labels.
            helper.setText(R.id.tv_address1, item.getAddr() + "");
            helper.setText(R.id.tv_address2, item.getSite() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            helper.setText(R.id.tv_item_title, item.getContent() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        RecyclerView rvData = helper.getView(R.id.rv_item_data);
        // A non-empty videos string picks the video layout. An empty or null one picks the picture
        // grid.
        if (!TextUtils.isEmpty(item.getVideos())) {//视频
            rvData.setVisibility(View.GONE);
            // setGone(id, true) shows a view and false hides it. Here the player stays hidden, the
            // play marker and thumbnail show, and the grid is gone.
            helper.setGone(R.id.video_item_player, false);
            helper.setGone(R.id.img_start, true);
            helper.setGone(R.id.img_data,true);
            // The thumbnail URL is the videos value with Config.videoPath appended. Loading
            // through App.context ties the request to the application's lifetime rather than to
            // this screen's.
            Glide.with(App.context).load(item.getVideos() + Config.videoPath).into((ImageView) helper.getView(R.id.img_data));
            helper.setOnClickListener(R.id.img_data, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(item.getVideos());
                    // The viewer gets a one-entry list that starts at index 0.
                    MyVideoImgActivity.start(mContext,urls,0,true,true);
                }
            });
        } else {
            rvData.setVisibility(View.VISIBLE);
            rvData.setFocusable(false);
            helper.setGone(R.id.img_data,false);
            // The nested grid neither takes focus nor nested-scrolls, so the outer list scrolls as
            // one.
            rvData.setNestedScrollingEnabled(false);
            helper.setGone(R.id.img_start, false);
            helper.setGone(R.id.video_item_player, false);

            List<TrendImageBean.DataBean> list = new ArrayList<>();
            // A null pics list leaves this list empty, which falls through to the 3-column branch
            // with no cells.
            if (item.getPics() != null) {
                for (int i = 0; i < item.getPics().size(); i++) {
                    list.add(new TrendImageBean.DataBean(item.getPics().get(i)));
                }
            }

            rvData.setHasFixedSize(false);
            rvData.setFocusable(false);

            // Column counts by picture number: 1 gives 1 column, 2 gives 2, and 4 gives 2, making
            // a 2×2 grid. 3, 5 or more give 3 columns.
            if (list.size() == 1) {
                rvData.setLayoutManager(new GridLayoutManager(mContext, 1));
            } else if (list.size() == 2 || list.size() == 4) {
                rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                rvData.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            // A new adapter and layout manager on each bind keep a recycled row from showing the
            // previous post's pictures.
            ImageItemAdapter mAdapter = new ImageItemAdapter(list);
            rvData.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ArrayList<String> urls = new ArrayList<>();
                    // The viewer receives every picture URL plus the tapped position, so it opens
                    // on that picture.
                    urls.addAll(item.getPics());
                    MyVideoImgActivity.start(mContext,urls,position,false);
                }
            });
        }

    }

    /**
     * Renders one picture cell. The cell's height depends on how many pictures share the grid,
     * matching the column count the outer adapter chose.
     */
    public class ImageItemAdapter extends BaseDataAdapter<TrendImageBean.DataBean, BaseViewHolder> {
        /**
         * Kept so convertData can size each cell by the total picture count.
         */
        List<TrendImageBean.DataBean> data;

        public ImageItemAdapter(List<TrendImageBean.DataBean> data) {
            super(R.layout.item_trend_img, data);
            this.data = data;
        }

        @Override
        protected Class getThisClass() {
            return ImageItemAdapter.class;
        }

        @Override
        protected void convertData(BaseViewHolder helper, final TrendImageBean.DataBean item) {
            // Example: if getWindowsWidth returns 1080 and dip2px(50.0) returns 150, two or four
            // pictures get (1080 - 150) / 2 = 465 per cell, and three get 310.
            if (data.size() == 1) {//1张图片
                // A lone picture gets a fixed height from dip2px(180.0) instead of one derived
                // from the window width.
                BaseTools.setThisHeight(helper.getView(R.id.img_data), BaseTools.dip2px(mContext, 180.0));
            } else if (data.size() == 2 || data.size() == 4) {//两张或者4张，一排2张
                // mContext must be an Activity here, or the cast throws.
                BaseTools.setThisHeight(helper.getView(R.id.img_data), (BaseTools.getWindowsWidth((Activity) mContext) - BaseTools.dip2px(mContext, 50.0)) / 2);
            } else {//其他情况，一排3张
                BaseTools.setThisHeight(helper.getView(R.id.img_data), (BaseTools.getWindowsWidth((Activity) mContext) - BaseTools.dip2px(mContext, 50.0)) / 3);
            }
            Glide.with(mContext).load(item.getUrl()).into((ImageView) helper.getView(R.id.img_data));
        }

        @Override
        public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

        }
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
