/*
 * Lets the user pick a category from server-supplied lists shown in three-column grids, and hands
 * the choice back to the caller as an activity result. The int extra "type" picks the flow. With
 * type 2, one list is loaded from indTypeList("2") and the first tap finishes. With type 1,
 * indTypeList("1") fills rvData; tapping an item selects it and loads that item's children, by its
 * id, into rvData2, where a tap finishes. Both final taps return the item's id and name as strings
 * under "mCategory" and "mCategoryName" with RESULT_OK.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.IndTypeListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.LogUtil;

import java.util.List;

import retrofit2.Call;

public class OccupationClassificationActivity extends BaseActivity {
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
    @BindView(R.id.rv_data2)
    RecyclerView rvData2;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Adapter for the top grid, rebuilt on each successful top-level load; mCategoryAdapter2 is
     * rebuilt for rvData2 on each child load.
     */
    CategoryAdapter mCategoryAdapter;
    CategoryAdapter mCategoryAdapter2;
    private IndTypeListBean mResponse;
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_occupation_classification;
    }

    @Override
    public void initData() {
        super.initData();
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("选择分类");
        rvData.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvData2.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The launching intent must carry extras, since getExtras() is used without a check; a
        // type other than 1 or 2 starts no request and leaves both grids empty.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            tv2.setVisibility(View.VISIBLE);
            // The single request code "1" or "2" selects which top-level list the server returns;
            // child lists reuse the same endpoint keyed by a parent id.
            RetrofitManager.getInstance().getWebApi().indTypeList("1").enqueue(new BaseRetrofitCallback<IndTypeListBean>() {
                @Override
                protected void onSuccess(Call<IndTypeListBean> call, IndTypeListBean response) {
                    mResponse = response;
                    setAdapter(mResponse);

                }
            });
        }else if(type == 2){
            tv2.setVisibility(View.GONE);
            RetrofitManager.getInstance().getWebApi().indTypeList("2").enqueue(new BaseRetrofitCallback<IndTypeListBean>() {
                @Override
                protected void onSuccess(Call<IndTypeListBean> call, IndTypeListBean response) {
                    mResponse = response;
                    mCategoryAdapter = new CategoryAdapter(R.layout.selected_category_dialog_item, response.getData().getList());
                    rvData.setAdapter(mCategoryAdapter);
                    mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Finds the tapped position, marks it selected and redraws, then
                            // returns its id and name; the break after finish stops the loop once
                            // the result is set.
                            List<IndTypeListBean.DataBean.ListBean> data = mCategoryAdapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                IndTypeListBean.DataBean.ListBean listBean = data.get(i);
                                if (i == position) {
                                    listBean.setSelect(true);
                                    mCategoryAdapter.notifyDataSetChanged();
                                    Intent view1 = new Intent();
                                    // Both values are turned into strings with "" + so the caller
                                    // always reads String extras, even for a numeric id.
                                    view1.putExtra("mCategory", "" + listBean.getId());
                                    view1.putExtra("mCategoryName", "" + listBean.getName());
                                    LogUtil.e("分类选择内容", "" + listBean.getName());
                                    setResult(RESULT_OK, view1);
                                    finish();
                                    break;
                                }
                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * Fills the top grid for the two-level flow. A tap sets isSelect true only on the tapped item
     * and false on every other item, so the flag always marks the current parent, and then starts
     * the child request. For example, tapping position 2 after position 0 clears item 0, sets item
     * 2 and requests item 2's children.
     */
    private void setAdapter(IndTypeListBean bean) {
        mCategoryAdapter = new CategoryAdapter(R.layout.selected_category_dialog_item, bean.getData().getList());
        rvData.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IndTypeListBean.DataBean.ListBean> data = mCategoryAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    IndTypeListBean.DataBean.ListBean listBean = data.get(i);
                    if (i == position) {
                        listBean.setSelect(true);
                        setAdapter2(listBean);
                    } else {
                        listBean.setSelect(false);
                    }
                }
                // One refresh after the loop redraws both the newly selected item and the cleared
                // one.
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The callback keeps a reference to the parent bean so that, on arrival, it can tell whether
     * that parent is still the selected one.
     */
    private void setAdapter2(IndTypeListBean.DataBean.ListBean bean) {
        RetrofitManager.getInstance().getWebApi().indTypeList("" + bean.getId()).enqueue(new BaseRetrofitCallback<IndTypeListBean>() {
            @Override
            protected void onSuccess(Call<IndTypeListBean> call, IndTypeListBean response) {
                // Drops a child response whose parent was deselected by a later tap before the
                // response came back. For example, if A and then B are tapped quickly and A's
                // reply arrives late, A.isSelect is false, so B's children are not overwritten.
                if (!bean.isSelect()) {
                    return;
                }
                rvData2.setVisibility(View.VISIBLE);
                mCategoryAdapter2 = new CategoryAdapter(R.layout.selected_category_dialog_item, response.getData().getList());
                rvData2.setAdapter(mCategoryAdapter2);
                mCategoryAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<IndTypeListBean.DataBean.ListBean> data = mCategoryAdapter2.getData();
                        for (int i = 0; i < data.size(); i++) {
                            IndTypeListBean.DataBean.ListBean listBean = data.get(i);
                            if (i == position) {
                                listBean.setSelect(true);
                                mCategoryAdapter2.notifyDataSetChanged();
                                Intent view1 = new Intent();
                                view1.putExtra("mCategory", "" + listBean.getId());
                                view1.putExtra("mCategoryName", "" + listBean.getName());
                                LogUtil.e("分类选择内容", "" + listBean.getName());
                                setResult(RESULT_OK,view1);
                                finish();
                                break;
                            }
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding after super.onCreate; until
        // this call those fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Shows each item's name in R.id.text and copies isSelect onto that view's selected state, so
     * selected styling follows the flag after each notifyDataSetChanged.
     */
    class CategoryAdapter extends BaseQuickAdapter<IndTypeListBean.DataBean.ListBean, BaseViewHolder> {

        CategoryAdapter(int layoutResId, List<IndTypeListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IndTypeListBean.DataBean.ListBean item) {
            helper.setText(R.id.text, item.getName());
            View viewById = helper.itemView.findViewById(R.id.text);
            viewById.setSelected(item.isSelect());
        }
    }
}
