/*
 * Lists contact persons as name and phone fields whose mode depends on each bean's isIsaddData
 * flag. Rows flagged true are editable and show no delete button, while other rows are locked
 * through EditTextTools and offer delete. A delete is only reported, by id, to the
 * DelectDataListener; the adapter itself does not change its list.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.ContactPersonsListBean;
import com.sollevio.hininhao.tools.EditTextTools;

import java.util.List;

/**
 * 通讯列表
 */
public class ContactPersonsAdapter extends BaseDataAdapter<ContactPersonsListBean.DataBean.ListBean, BaseViewHolder> {

    public DelectDataListener mDelectDataListener;

    public ContactPersonsAdapter(List<ContactPersonsListBean.DataBean.ListBean> data) {
        super(R.layout.item_contact_persons, data);
    }

    @Override
    protected Class getThisClass() {
        return ContactPersonsAdapter.class;
    }

    @Override
    protected void convertData(BaseViewHolder helper, ContactPersonsListBean.DataBean.ListBean item) {
        TextInputEditText etname = helper.getView(R.id.et_name);
        TextInputEditText etmobile = helper.getView(R.id.et_mobile);

        // Recycled views carry over state, so each branch resets the edit mode, the text and the
        // delete visibility.
        if (item.isIsaddData()) {
            EditTextTools.editYes(etname);
            EditTextTools.editYes(etmobile);
            helper.setText(R.id.et_name, item.getName());
            helper.setText(R.id.et_mobile, item.getPhone());
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            helper.getView(R.id.img_delect).setVisibility(View.INVISIBLE);
        } else {
            EditTextTools.block(etname);
            EditTextTools.block(etmobile);
            // Concatenation shows the text "null" when a name or phone is missing on a locked row.
            helper.setText(R.id.et_name, "" + item.getName());
            helper.setText(R.id.et_mobile, "" + item.getPhone());
            helper.getView(R.id.img_delect).setVisibility(View.VISIBLE);

            // The delete handler is attached only in this branch, because on editable rows the
            // icon is invisible.
            helper.setOnClickListener(R.id.img_delect, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setDelectDataListener must be called before a delete tap. The id passed is
                    // the bean's own id.
                    mDelectDataListener.delectItem(item.getId());
                }
            });
        }
    }

    public void setDelectDataListener(DelectDataListener delectDataListener) {
        this.mDelectDataListener = delectDataListener;
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }

    public interface DelectDataListener {
        void delectItem(int id);
    }
}
