/*
 * Binds wallet flow records into item_purse_flow rows. Text fields are filled from the record, and
 * the row icon is chosen from its numeric type.
 */
package com.sollevio.hininhao.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.AmounFlowListBean;

import java.util.List;

public class PurseFlowAdapter extends BaseDataAdapter<AmounFlowListBean.DataBean.ListBean, BaseViewHolder> {
    public PurseFlowAdapter(List<AmounFlowListBean.DataBean.ListBean> data) {
        super(R.layout.item_purse_flow, data);
    }

    @Override
    protected Class getThisClass() {
        return PurseFlowAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, AmounFlowListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, item.getUpdateTime());
        // The amount gets a currency sign prefix and the balance a fixed label. Both values are
        // joined as strings, unformatted.
        helper.setText(R.id.tv_price, "￥" + item.getAmount());
        helper.setText(R.id.tv_ye_price, "余额:" + item.getBalance());
        // Concatenating with "" turns getTypeName's value into a String for setText.
        helper.setText(R.id.tv_liushui_type, "" + item.getTypeName());
        // Type 1 shows img_lius0 and type 12 shows img_lius1. Every other value, 0 included, shows
        // img_lius2.
        if (item.getType() == 1) {

            ((ImageView) helper.getView(R.id.img)).setImageResource(R.mipmap.img_lius0);
        } else if (item.getType() == 12) {

            ((ImageView) helper.getView(R.id.img)).setImageResource(R.mipmap.img_lius1);
        } else {

            ((ImageView) helper.getView(R.id.img)).setImageResource(R.mipmap.img_lius2);
        }
    }

    /*
     * 内部统一请求回调
     * @params InterfaceName 接口
     * @params 接口返回响应
     * */
    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }

}
