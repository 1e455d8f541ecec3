/*
 * Shows dictionary entries as plain text rows in item_text, one entry value per row, with no click
 * handling.
 */
package com.sollevio.hininhao.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.DictListBean;

import java.util.List;

public class DictListAdapter extends BaseDataAdapter<DictListBean.DataBean.ListBean, BaseViewHolder> {

    public DictListAdapter(List<DictListBean.DataBean.ListBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected Class getThisClass() {
        return DictListAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, DictListBean.DataBean.ListBean item) {
        // Only the dict value is displayed; no other field of the entry is read here.
        helper.setText(R.id.tv_name, item.getDictValue());
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
