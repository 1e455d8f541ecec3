/*
 * Each item_main_data row hosts a whole adapter as its item: the row's nested RecyclerView gets a
 * vertical LinearLayoutManager and that adapter. onDataNoChanger only defers to the base class.
 */
package com.sollevio.hininhao.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;

import java.util.List;

public class MainItemAdapter extends BaseDataAdapter<BaseMultiItemQuickAdapter, BaseViewHolder> {
    @Override
    protected Class getThisClass() {
        return MainItemAdapter.class;
    }


    public MainItemAdapter(List<BaseMultiItemQuickAdapter> data) {
        super(R.layout.item_main_data, data);
    }

    @Override
    protected void convertData(BaseViewHolder helper, BaseMultiItemQuickAdapter item) {

        // Every bind replaces both the layout manager and the adapter, so a recycled row shows
        // only the adapter of the item it is now bound to.
        RecyclerView rv_data = helper.getView(R.id.rv_data);

        rv_data.setLayoutManager(new LinearLayoutManager(mContext));
        rv_data.setHasFixedSize(true);
        rv_data.setAdapter(item);
    }


    @Override
    public void onDataNoChanger(List<BaseMultiItemQuickAdapter> list) {
        super.onDataNoChanger(list);
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
