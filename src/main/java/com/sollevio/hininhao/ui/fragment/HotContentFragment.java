/*
 * Shows the comment list for one item, loaded on demand: the host calls resultData with an id,
 * which empties the adapter and fetches that id's comments. Taps inside CommentAdapter come back
 * through commentResData and go to the host's finishCommentListener, as the close button does.
 * That listener must be set with setFinishCommentListener before either can fire. Pull-to-refresh
 * is turned off and load more only closes its indicator, so the list holds whatever the last fetch
 * returned.
 */
package com.sollevio.hininhao.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.CommentListBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.adapter.CommentAdapter;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;

public class HotContentFragment extends BaseDataFragment implements CommentAdapter.CommentListener, OnLoadMoreListener {
    @BindView(R.id.img_comment_finish)
    ImageView imgCommentFinish;
    @BindView(R.id.rv_comment)
    ContentRecyclerView rvComment;
    @BindView(R.id.srl_data2)
    SmartRefreshLayout srlData2;
    CommentAdapter mCommentAdapter;

    /**
     * Callbacks to the host: finishComment when the close image is tapped, and commentResData with
     * the hint text and parent comment id chosen in the adapter.
     */
    public interface finishCommentListener {
        void finishComment();

        void commentResData(String hintData, String parentId);
    }

    finishCommentListener finishCommentListener;

    @Override
    protected Class getThisClass() {
        return HotContentFragment.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_hot_content;
    }

    public static HotContentFragment getInstance() {
        HotContentFragment sf = new HotContentFragment();
        Bundle bundle = new Bundle();
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initBaseView(View view) {
        rvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        mCommentAdapter = new CommentAdapter(new ArrayList());
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        mCommentAdapter.setEmptyView(emptyView);
        mCommentAdapter.setCommentListener(this);
        rvComment.setAdapter(mCommentAdapter);

        srlData2.setEnableRefresh(false);
        srlData2.setOnLoadMoreListener(this);

        imgCommentFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dereferences the listener directly, so a tap before setFinishCommentListener has
                // been called throws NullPointerException.
                finishCommentListener.finishComment();
            }
        });
    }

    public void setFinishCommentListener(HotContentFragment.finishCommentListener finishCommentListener) {
        this.finishCommentListener = finishCommentListener;
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    /**
     * Clearing first removes the previous id's comments at once. If the fetch returns an empty
     * list, the cleared list and its empty view stay.
     */
    public void resultData(String id) {
        mCommentAdapter.onDataNoChanger(new ArrayList<>());
        getCommitList(id);
    }

    @Override
    public void commentResData(String hintData, String parentId) {
        LogUtil.e("点击评论进行子评论");
        finishCommentListener.commentResData(hintData, parentId);
    }

    private void getCommitList(String id) {
        LogUtil.e("评论列表", "id:" + id + ";" + "类型:" + "10");
        // The second argument "10" is a fixed value sent with every request, and the log line
        // above records it too.
        RetrofitManager.getInstance().getWebApi().commentlist(id, "10").enqueue(new BaseRetrofitCallback<CommentListBean>() {
            @Override
            protected void onSuccess(Call<CommentListBean> call, CommentListBean response) {
                if (response.isSucc()) {
                    // Only a successful, non-empty list replaces the adapter data.
                    if (response.getData().getList().size() > 0) {
                        mCommentAdapter.onDataNoChanger(response.getData().getList());
                    }
                }
            }
        });


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No further page is fetched; this call only stops the load-more animation.
        refreshLayout.finishLoadMore();
    }

}
