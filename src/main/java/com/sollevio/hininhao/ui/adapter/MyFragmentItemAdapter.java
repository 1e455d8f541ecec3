/*
 * Builds a menu-style list from maps: each map supplies a "name" value shown as text and an
 * Integer drawable resource id under "img" used as the icon.
 */
package com.sollevio.hininhao.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;

import java.util.HashMap;
import java.util.List;

public class MyFragmentItemAdapter extends BaseDataAdapter<HashMap<String, Object>, BaseViewHolder> {

    @Override
    protected Class getThisClass() {
        return MyFragmentItemAdapter.class;
    }


    public MyFragmentItemAdapter(List<HashMap<String, Object>> data) {
        super(R.layout.item_my_fragment_item, data);
    }

    @Override
    protected void convertData(BaseViewHolder helper, HashMap<String, Object> item) {
        // A missing "name" key makes toString throw, and a non-Integer "img" value fails the cast,
        // so every map needs both entries.
        helper.setText(R.id.tv_name, item.get("name").toString());
        helper.setImageResource(R.id.img, (Integer) item.get("img"));
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
