/*
 * Bottom sheet that lists the party-B people of an order in a three-column grid of round avatars
 * with nicknames, and returns the chosen person's id through a DialogCallback. The list comes only
 * from the constructor and is bound in init, with no network call. Tapping a cell marks it as the
 * one selected entry and enlarges its avatar. The confirm button dismisses the sheet and passes
 * that entry's id on, or shows a toast when none is chosen.
 */
package com.sollevio.hininhao.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.vondear.rxtool.view.RxToast;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.OrderInfoBean;
import com.sollevio.hininhao.mode.image.ImageLoader;

import java.util.List;

public class SelectedPartyBDialog extends BottomPopupView implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private PersonAdapter mAdapter;

    DialogCallback mCallback;
    /**
     * Rows to show; the adapter is built directly on this list, so selection flags are written
     * into these beans.
     */
    List<OrderInfoBean.DataBean.PartyBListBean> mBean;

    public DialogCallback getCallback() {
        return mCallback;
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public SelectedPartyBDialog setCallback(DialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public SelectedPartyBDialog(Context context, List<OrderInfoBean.DataBean.PartyBListBean> bean) {
        super(context);
        mBean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.selected_paty_b_dialog;
    }

    @Override
    public void init() {
        super.init();
        mRecyclerView = findViewById(R.id.recyclerView_selected_person);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Runs here, so mAdapter is set before the confirm listener is attached on the next step.
        setAdapter(mBean);

        findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    private void setAdapter(List<OrderInfoBean.DataBean.PartyBListBean> bean) {
        // Uses the party A item layout; convert looks up person_nick_iv and person_head_iv in it.
        mAdapter = new PersonAdapter(R.layout.selected_party_a_dialog_item, bean);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderInfoBean.DataBean.PartyBListBean> data = mAdapter.getData();
                // Single-choice rule: the tapped index becomes selected and every other entry is
                // cleared, e.g. tapping 0 after 3 moves the mark from 3 to 0.
                for (int i = 0; i < data.size(); i++) {
                    OrderInfoBean.DataBean.PartyBListBean listBean = data.get(i);
                    if (i == position) {
                        listBean.setSelected(true);
                    } else {
                        listBean.setSelected(false);
                    }
                }

                // Redraws all cells so the old selection shrinks back while the new one grows.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        List<OrderInfoBean.DataBean.PartyBListBean> data = mAdapter.getData();
        if (isSelect(data)) {
            for (OrderInfoBean.DataBean.PartyBListBean item : data) {
                if (item.isSelected()) {
                    if (mCallback != null) {
                        dismiss();
                        // Only the id is handed back, not the whole bean; nothing happens unless a
                        // callback is set.
                        mCallback.action(item.getId());
                    }
                }
            }
        } else {
            RxToast.showToast("请选择合作人!");
        }
    }

    private boolean isSelect(List<OrderInfoBean.DataBean.PartyBListBean> data) {
        for (OrderInfoBean.DataBean.PartyBListBean item : data) {
            if (item.isSelected()) {
                return true;
            }
        }

        return false;
    }

    class PersonAdapter extends BaseQuickAdapter<OrderInfoBean.DataBean.PartyBListBean, BaseViewHolder> {

        PersonAdapter(int layoutResId, List<OrderInfoBean.DataBean.PartyBListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderInfoBean.DataBean.PartyBListBean item) {
            helper.setText(R.id.person_nick_iv, item.getNickname());
            ImageView headImg = helper.itemView.findViewById(R.id.person_head_iv);
            // The avatar is loaded as a circle into the recycled image view each time a row binds.
            ImageLoader.with(mContext)
                    .circle()
                    .load(item.getHeadImg()).into(headImg);


            // Selected avatars animate to 110% scale and the others back to 100%, so the rebinding
            // after notifyDataSetChanged animates the change.
            if (item.isSelected()) {
                headImg.animate().scaleX(1.1f).scaleY(1.1f).start();
            } else {
                headImg.animate().scaleX(1.0f).scaleY(1.0f).start();
            }
        }
    }
}
