/*
 * Shows the user's favorites list and lets a tap open the favorited entry. initView sets up the
 * list and fires the first request. Each request sends page number num and page size nums; a
 * successful response's list goes to the adapter through onDataNoChanger. Pull-to-refresh resets
 * the size to 8, and load-more grows it by 8, so more rows arrive in one bigger page rather than
 * by advancing the page. Each row shows a nickname, a formatted update time and the first image of
 * its headImg value.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.ShouChangListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.IntentInforActivityTools;
import com.sollevio.hininhao.tools.ToMyTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class MyShouChangListActivity extends BaseActivity implements OnRefreshLoadMoreListener {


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
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    /**
     * num is only ever read here, so every request asks for page 1. nums is the page size that
     * refresh and load-more change.
     */
    int num=1;
    int nums=8;

    ShouchangListAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_data;
    }

    @Override
    public void initView() {
        tvTitle.setText("收藏列表");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlData.setOnRefreshLoadMoreListener(this);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setHasFixedSize(false);
        // The adapter starts with no rows, so the empty view set next is what shows until the
        // first response fills it.
        mAdapter = new ShouchangListAdapter(new ArrayList<>());
        View v = View.inflate(mContext, R.layout.empty_view, null);
        mAdapter.setEmptyView(v);
        rvData.setAdapter(mAdapter);
getData();
    }

    @Override
    public void initData() {

    }

    private void getData() {
        // Both numbers go out as strings, and the first argument is an empty string. Only a
        // response with isSucc true changes the list; anything else leaves the current rows as
        // they are.
        RetrofitManager.getInstance().getWebApi()
                .favoritelist("",""+num,""+nums)
                .enqueue(new BaseRetrofitCallback<ShouChangListBean>() {
                    @Override
                    protected void onSuccess(Call<ShouChangListBean> call, ShouChangListBean response) {
                        if (response.isSucc()){
                            mAdapter.onDataNoChanger(response.getData().getList());
                        }
                    }
                });

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 8 shrinks the single page back to its first size. For example, after two
        // load-mores (24), a refresh asks for 8 again.
        nums = 8;
        getData();
        // This runs right after the request is queued, so the indicator closes before the response
        // comes back.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The size grows by 8 each time: 8, then 16, then 24. Each call re-requests page 1 with
        // the larger size, so the earlier rows come back in the same response.
        nums += 8;
        getData();
        refreshLayout.finishLoadMore();
    }

   /**
    * Binds each favorite into the item_likes row layout.
    */
   private class ShouchangListAdapter extends BaseDataAdapter<ShouChangListBean.DataBean.ListBean, BaseViewHolder> {

        public ShouchangListAdapter(List<ShouChangListBean.DataBean.ListBean> data) {
            super(R.layout.item_likes, data);
        }

        @Override
        protected Class getThisClass() {
            return MyShouChangListActivity.ShouchangListAdapter.class;
        }

        @Override
        protected void convertData(BaseViewHolder helper, ShouChangListBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_nike_name, "" + item.getNickName());
            try {
                // Times must match "yyyy-MM-dd HH:mm:ss" to be turned into ToMyTime's text. A
                // value that fails to parse, including null, is shown as the raw string instead.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = simpleDateFormat.parse(item.getUpdateTime());
                helper.setText(R.id.tv_time, ToMyTime.getTimeFormatText(date));
            } catch (Exception e) {
                helper.setText(R.id.tv_time, item.getUpdateTime());
                e.printStackTrace();
            }
            try {
                // headImg is a comma-separated list, and only the first entry is loaded into both
                // image views. A null value lands in the catch, which clears both, so the row still
                // binds its text.
                String[] imgs = item.getHeadImg().split(",");
                Glide.with(mContext).load(imgs[0]).into((ImageView) helper.getView(R.id.img));
                Glide.with(mContext).load(imgs[0]).into((ImageView) helper.getView(R.id.img_content));
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.img));
                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.img_content));
            }
            // The row click passes subType and the id, as a string, to IntentInforActivityTools,
            // which decides what to open.
            helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentInforActivityTools.getInstance().toIntent(item.getSubType(), "" + item.getId(), null);

                }
            });
        }

        @Override
        public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

        }
    }
}
