/*
 * Bottom sheet that shows industry category entries in a three-column grid and hands the entry the
 * user picks to a DialogCallback. The entries come from the DictListBean passed to the constructor
 * or, when that is null, from the "INDTYPE" dictionary request made in init. Tapping an item marks
 * it as the single selected entry and redraws the grid. The confirm button then dismisses the
 * sheet and passes that entry on, or shows a toast if nothing is selected.
 */
package com.sollevio.hininhao.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.vondear.rxtool.view.RxToast;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.DictListBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;

import java.util.List;

import retrofit2.Call;

public class SelectedCategoryDialog extends BottomPopupView implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private CategoryAdapter mCategoryAdapter;

    DialogCallback mCallback;
    /**
     * Preloaded data; when null, init fetches the list from the server instead.
     */
    DictListBean mBean;

    public DialogCallback getCallback() {
        return mCallback;
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public SelectedCategoryDialog setCallback(DialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public SelectedCategoryDialog(Context context, DictListBean bean) {
        super(context);
        mBean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.selected_category_dialog;
    }

    @Override
    public void init() {
        super.init();
        mRecyclerView = findViewById(R.id.recyclerView_selected_category);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // A supplied bean skips the network request entirely.
        if (mBean != null) {
            setAdapter(mBean);
        } else {
            // The request is asynchronous, so mCategoryAdapter stays null until onSuccess runs,
            // and until then the confirm button returns early.
            RetrofitManager.getInstance().getWebApi()
                    .dictList("INDTYPE")
                    .enqueue(new BaseRetrofitCallback<DictListBean>() {
                        @Override
                        protected void onSuccess(Call<DictListBean> call, DictListBean response) {
                            setAdapter(response);
                        }
                    });
        }


        findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    private void setAdapter(DictListBean bean) {
        // The adapter works on the bean's own list, so the selected flags set below are written
        // into those ListBean objects.
        mCategoryAdapter = new CategoryAdapter(R.layout.selected_category_dialog_item, bean.getData().getList());
        mRecyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DictListBean.DataBean.ListBean> data = mCategoryAdapter.getData();
                // Keeps exactly one entry selected: tapping position 2 in a list of 5 sets index 2
                // to true and the other four to false.
                for (int i = 0; i < data.size(); i++) {
                    DictListBean.DataBean.ListBean listBean = data.get(i);
                    if (i == position) {
                        listBean.setSelected(true);
                    } else {
                        listBean.setSelected(false);
                    }
                }

                // Full refresh, because the previously selected cell may be anywhere in the list
                // and must be redrawn as unselected.
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (mCategoryAdapter == null) {
            return;
        }
        List<DictListBean.DataBean.ListBean> data = mCategoryAdapter.getData();
        // Item clicks leave a single entry selected, so the loop below finds one match, dismisses
        // the sheet, then calls back with it; nothing happens if no callback is set.
        if (isSelect(data)) {
            for (DictListBean.DataBean.ListBean item : data) {
                if (item.isSelected()) {
                    if (mCallback != null) {
                        dismiss();
                        mCallback.action(item);
                    }
                }
            }
        } else {
            RxToast.showToast("请选择行业分类!");
        }
    }

    private boolean isSelect(List<DictListBean.DataBean.ListBean> data) {
        for (DictListBean.DataBean.ListBean item : data) {
            if (item.isSelected()) {
                return true;
            }
        }

        return false;
    }

    class CategoryAdapter extends BaseQuickAdapter<DictListBean.DataBean.ListBean, BaseViewHolder> {

        CategoryAdapter(int layoutResId, List<DictListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DictListBean.DataBean.ListBean item) {
            // The text view's selected state carries the highlight, so the item layout's selector
            // decides how a selected cell looks.
            helper.setText(R.id.text, item.getDictValue());
            View viewById = helper.itemView.findViewById(R.id.text);
            viewById.setSelected(item.isSelected());
        }
    }
}
