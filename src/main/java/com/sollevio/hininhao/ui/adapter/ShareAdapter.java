/*
 * Binds share targets given as label strings, mapping each of three known labels to its icon and
 * caption.
 */
package com.sollevio.hininhao.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;

import java.util.List;

public class ShareAdapter extends BaseDataAdapter<String, BaseViewHolder> {
    public ShareAdapter(List data) {
        super(R.layout.item_share, data);
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {
    }

    @Override
    protected Class getThisClass() {
        return ShareAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, String item) {
        // Labels must match exactly, and each check is independent. Any other string, including
        // null, sets neither icon nor name, because equals on a literal is false for it.
        if ("微信".equals(item)) {
            helper.setImageResource(R.id.img, R.mipmap.img_wx);
            helper.setText(R.id.tv_name, "微信");
        }
        if ("朋友圈".equals(item)) {
            helper.setImageResource(R.id.img, R.mipmap.img_pyq);
            helper.setText(R.id.tv_name, "朋友圈");
        }
        if ("支付宝".equals(item)) {
            helper.setImageResource(R.id.img, R.mipmap.login_zfb);
            helper.setText(R.id.tv_name, "支付宝");
        }
    }
}
