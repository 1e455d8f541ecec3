/*
 * Binds a two-level comment list. Each top-level row shows the commenter's avatar, nickname, text
 * and time, and hosts a nested RecyclerView of its replies, driven by the inner
 * CommentItemAdapter. A tap on a comment or on a reply goes to the one CommentListener set through
 * setCommentListener, which receives a reply title and the target id as a string. A collapse
 * control on each row hides or shows that row's reply list and flips its label and arrow.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.CommentListBean;

import java.util.List;

/**
 * 评论适配器
 */
public class CommentAdapter extends BaseDataAdapter<CommentListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Rows inflate item_comment_list, and the list passed in becomes the adapter's data set.
     */
    public CommentAdapter(List<CommentListBean.DataBean.ListBean> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected Class getThisClass() {
        return CommentAdapter.class;
    }


    @Override
    protected void convertData(BaseViewHolder helper, CommentListBean.DataBean.ListBean item) {
        // The avatar is circle-cropped by Glide before it fills img_icon.
        Glide.with(mContext).load(item.getPartyBHeadImg())
                .apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_icon));

        helper.setText(R.id.tv_nick_name, item.getPartyBNickname());
        helper.setText(R.id.tv_item_content, item.getContent());
        // String concatenation turns a null update time into the text "null".
        helper.setText(R.id.tv_time_lat, "" + item.getUpdateTime());

        helper.getView(R.id.lin_item_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is "回复" followed by party A's nickname, even though the row shows
                // party B's name. setCommentListener must have been called before any tap.
                mCommentListener.commentResData("回复" + item.getPartyANickname(), "" + item.getId());

            }
        });

        // A fresh layout manager and CommentItemAdapter are built on every bind, so a recycled row
        // never keeps the previous comment's replies.
        RecyclerView rvData = helper.getView(R.id.rv_item_data2);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        // With focus and nested scrolling turned off, the inner list neither takes focus nor
        // scrolls on its own inside the outer list.
        rvData.setFocusable(false);
        rvData.setNestedScrollingEnabled(false);
        CommentItemAdapter mAdapter = new CommentItemAdapter(R.layout.item_comment_item, item.getSubList());
        rvData.setAdapter(mAdapter);
        // Every bind forces the replies visible, so a row that was collapsed opens again when it
        // is rebound.
        rvData.setVisibility(View.VISIBLE);

        helper.getView(R.id.lin_zk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own list visibility decides the toggle, so each row keeps its own state.
                if (rvData.getVisibility() == View.VISIBLE) {
                    helper.setText(R.id.tv_zk_comment, "展开回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.img_down_r);
                    // Rotation 0 points the arrow down for the collapsed state, and rotation 180
                    // turns it up when the list is open.
                    helper.getView(R.id.img_zk_comment).setRotation(0);
                    rvData.setVisibility(View.GONE);
                    type = 2;
                } else {
                    if (rvData.getVisibility() != View.VISIBLE) {
                        helper.setText(R.id.tv_zk_comment, "收回回复");
                        helper.setImageResource(R.id.img_zk_comment, R.mipmap.img_down_r);
                        helper.getView(R.id.img_zk_comment).setRotation(180);
                        rvData.setVisibility(View.VISIBLE);
                        type = 0;

                    }
                }
            }
        });
    }

    /**
     * 2 means the replies were last hidden, so the next tap shows them. 0 means they were last
     * shown. The toggle itself reads each row's list visibility, not this field.
     */
    int type = 2;

    /**
     * Non-static inner adapter for one comment's replies, using the layout id the caller passes.
     * Its reply taps report through the outer adapter's mCommentListener, with the title and id
     * built the same way as the parent's.
     */
    class CommentItemAdapter extends BaseDataAdapter<CommentListBean.DataBean.ListBean.SubListBean, BaseViewHolder> {


        public CommentItemAdapter(int layoutResId, List<CommentListBean.DataBean.ListBean.SubListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected Class getThisClass() {
            return CommentItemAdapter.class;
        }

        @Override
        protected void convertData(BaseViewHolder helper, CommentListBean.DataBean.ListBean.SubListBean item) {
            Glide.with(mContext).load(item.getPartyBHeadImg())
                    .apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_icon));

            helper.setText(R.id.tv_nick_name, item.getPartyBNickname());
            helper.setText(R.id.tv_item_content, item.getContent());
            helper.setText(R.id.tv_time_lat, "" + item.getUpdateTime());

            helper.getView(R.id.lin_item_to_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommentListener.commentResData("回复" + item.getPartyANickname(), "" + item.getId());

                }
            });
        }

        @Override
        public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

        }
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }

    public CommentListener mCommentListener;

    public void setCommentListener(CommentListener commentListener) {
        this.mCommentListener = commentListener;
    }

    public interface CommentListener {
        /**
         * 回复返回内容
         * @param replyTitle
         * @param commentId
         */
        void commentResData(String replyTitle, String commentId);
    }
}
