/*
 * Binds each followed violation entry, a news list item, to an item_gjperson_violation row,
 * showing its name and loading its picture with Glide when one is present; OnResultData ignores
 * network results.
 */
package com.sollevio.hininhao.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.NewsListBean;

import java.util.List;

/**
 * 跟进的违规网红
 */
public class GJpersonViolationAdapter extends BaseDataAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {
    @Override
    protected Class getThisClass() {
        return GJpersonViolationAdapter.class;
    }


    public GJpersonViolationAdapter(List<NewsListBean.DataBean.ListBean> data) {
        super(R.layout.item_gjperson_violation, data);
    }

    @Override
    protected void convertData(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        // Prefixing with "" makes a null name show as the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.tv_name, "" + item.getName());
        // The image load is skipped for a null or empty pics string, so a recycled row keeps
        // whatever picture its ImageView last held.
        if (!TextUtils.isEmpty(item.getPics())) Glide.with(mContext).load(item.getPics()).into((ImageView) helper.getView(R.id.img_icon));
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }
}
