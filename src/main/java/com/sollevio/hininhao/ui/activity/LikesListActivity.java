/*
 * Shows a list of likes fetched from the server in a pull-to-refresh RecyclerView. initView sets
 * up the title, the back button, the refresh listener and the adapter, then issues the first
 * request. getData sends page number num and size nums, and hands the list from a successful
 * result to the adapter. Pulling down resets the size and pulling up grows it by 8, each time
 * re-requesting from page 1, so more rows are loaded by asking for a bigger first page. The inner
 * adapter binds each like to a row and opens its detail on tap.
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
import com.sollevio.hininhao.bean.LikeListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.IntentInforActivityTools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LikesListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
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

    LikesListAdapter mAdapter;
    /**
     * Page number sent to likelist; nothing here changes it, so every request asks for page 1.
     */
    int num = 1;
    /**
     * Page size sent to likelist. It starts at 8, onLoadMore adds 8 and onRefresh puts it back to
     * 8, so after two pull-ups the call is likelist("1", "24").
     */
    int nums = 8;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_data;
    }

    @Override
    public void initView() {
        tvTitle.setText("点赞列表");

        flLeft.setOnClickListener(v -> {
            finish();
        });
        srlData.setOnRefreshLoadMoreListener(this);

        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setHasFixedSize(false);
        mAdapter = new LikesListAdapter(new ArrayList<>());
        // Empty view that the adapter shows while its list has no items.
        View vs = View.inflate(mContext, R.layout.empty_view, null);
        mAdapter.setEmptyView(vs);
        rvData.setAdapter(mAdapter);

        getData();
    }

    private void getData() {
        // Both numbers go as strings. Only a response whose isSucc() is true reaches the adapter;
        // on any other reply the list keeps what it already showed.
        RetrofitManager.getInstance().getWebApi().likelist(num + "", nums + "").enqueue(new BaseRetrofitCallback<LikeListBean>() {
            @Override
            protected void onSuccess(Call<LikeListBean> call, LikeListBean response) {
                if (response.isSucc()) {
                    mAdapter.onDataNoChanger(response.getData().getList());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        nums = 8;
        getData();
        // The refresh indicator closes at once, not when the response arrives, since getData only
        // enqueues the request.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Grows the requested size instead of the page number, so the whole list is loaded again
        // from the first item.
        nums += 8;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Binds one like to an item_likes row: nickname, time, avatar, first content image and a tap
     * handler.
     */
    private class LikesListAdapter extends BaseDataAdapter<LikeListBean.DataBean.ListBean, BaseViewHolder> {


        public LikesListAdapter(List<LikeListBean.DataBean.ListBean> data) {
            super(R.layout.item_likes, data);
        }

        @Override
        protected void convertData(BaseViewHolder helper, LikeListBean.DataBean.ListBean item) {
            // Concatenating with "" turns any value type into text for setText.
            helper.setText(R.id.tv_nike_name, "" + item.getNickName());
            helper.setText(R.id.tv_time, "" + item.getUpdateTime());
            Glide.with(mContext).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.img));
            try {
                // Only the first comma-separated entry is shown. If getImgs() returns null, the
                // split throws and the catch loads a null model, so a recycled row does not keep
                // an earlier image.
                String[] imgs = item.getImgs().split(",");
                Glide.with(mContext).load(imgs[0]).into((ImageView) helper.getView(R.id.img_content));
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.img_content));
            }

            helper.setOnClickListener(R.id.lin_item, v -> {
                // Opens the screen that IntentInforActivityTools picks from the item's subType,
                // passing bizId and personId as strings.
                IntentInforActivityTools.getInstance().toIntent(item.getSubType(), item.getBizId() + "", item.getPersonId() + "");
            });
        }

        @Override
        protected Class getThisClass() {
            return LikesListAdapter.class;
        }

        @Override
        public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

        }
    }
}
