/*
 * Binds system messages as title, content and time rows. A tap opens a detail screen through
 * IntentInforActivityTools, using the extras stored on the message.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.tools.IntentInforActivityTools;

import java.util.List;

public class SysMessageAdapter extends BaseDataAdapter<SystemMessageBean.ListBean, BaseViewHolder> {
    public SysMessageAdapter(List<SystemMessageBean.ListBean> data) {
        super(R.layout.item_sys_message, data);
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {
    }

    @Override
    protected Class getThisClass() {
        return SysMessageAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, final SystemMessageBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The time is shown in its plain string form, with no formatting.
        helper.setText(R.id.tv_time, "" + item.getTime());
        helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A message stored without extras (no customize bean), or of any type other than 1,
                // makes the click do nothing.
                if (item.getCustomizeBean() != null && item.getCustomizeBean().getType() == 1) {
                    // Forwards the extras' type, its business id as a string and its person id.
                    IntentInforActivityTools.getInstance().toIntent(item.getCustomizeBean().getType(), "" + item.getCustomizeBean().getBizId(), item.getCustomizeBean().getPersonId());
                }
            }
        });
    }
}
