/*
 * Fills the picture grid inside a news row: each string is an image URL, loaded into item_img with
 * Config.imgPath appended. NewsListAdapter.setNewsData builds this adapter from the comma-split
 * pics string and sets the grid's column count to the number of images.
 */
package com.sollevio.hininhao.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.tools.data.Config;

import java.util.List;

public class NewsContentListAdapter extends BaseDataAdapter<String, BaseViewHolder> {

    @Override
    protected Class getThisClass() {
        return NewsContentListAdapter.class;
    }


    public NewsContentListAdapter(List<String> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convertData(BaseViewHolder helper, String item) {
        Glide.with(App.context).load(item + Config.imgPath).into((ImageView) helper.getView(R.id.img_data));
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
