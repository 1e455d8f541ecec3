/*
 * Binds a list of skill certifications in which the add item is an editable form, with a name
 * field, a proficiency dropdown and a certificate upload area. Every other item is read-only with
 * a delete button. The dropdown choice goes into two static fields, which the upload click then
 * hands to LoadtDataListener together with the typed name. The delete click hands the item id to
 * DelectDataListener. Both listeners must be set through their setters before the user taps, since
 * the clicks call them directly.
 */
package com.sollevio.hininhao.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.DictListBean;
import com.sollevio.hininhao.bean.SkillCertificationBean;
import com.sollevio.hininhao.tools.EditTextTools;
import com.sollevio.hininhao.tools.LogUtil;

import java.util.List;

public class SkillCertificationAdapter extends BaseDataAdapter<SkillCertificationBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * These are static, so the last proficiency picked is shared across all instances and outlives
     * this adapter. Binding the add item sets them to its shown level, the dropdown click writes
     * them and the upload click reads them. Both are null while no level is chosen.
     */
    public static String skill_proficiency_Name;
    public static String skill_proficiency_key;
    /**
     * Receives the id of a read-only row when its delete icon is tapped.
     */
    public DelectDataListener mDelectDataListener;
    public LoadtDataListener mLoadtDataListener;
    /**
     * The proficiency dictionary. It feeds the dropdown rows and the lookup from a row's level
     * text to its key, and the dropdown click indexes it by position.
     */
    List<DictListBean.DataBean.ListBean> dictList;

    public interface DelectDataListener {
        void delectItem(int id);
    }

    public interface LoadtDataListener {
        /**
         * levelKey and levelName come from the static selection at click time. They are null when
         * no level was chosen or matched.
         */
        void loadItem(String name, String levelKey, String levelName);
    }

    public SkillCertificationAdapter(List<SkillCertificationBean.DataBean.ListBean> data, List<DictListBean.DataBean.ListBean> dictList) {
        super(R.layout.item_contact_skill, data);
        this.dictList = dictList;
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {
    }

    @Override
    protected Class getThisClass() {
        return ContactPersonsAdapter.class;
    }

    @Override
    protected void convertData(final BaseViewHolder helper, final SkillCertificationBean.DataBean.ListBean item) {
        final TextInputEditText etname = (TextInputEditText) helper.getView(R.id.et_name);
        // Holders are not recycled, so each row keeps its own nested list, edit state and click
        // listeners instead of inheriting another row's.
        helper.setIsRecyclable(false);
        // The add item is bound as an editable form and returns early; every other item falls
        // through to the read-only binding below.
        if (item.isAddItem()) {
            EditTextTools.editYes(etname);
            final RecyclerView rvData = (RecyclerView) helper.getView(R.id.rv_data);
            rvData.setLayoutManager(new LinearLayoutManager(this.mContext));
            SkillItemAdapter itemAdapter = new SkillItemAdapter(this.dictList);
            rvData.setAdapter(itemAdapter);
            helper.setText(R.id.et_name, "" + item.getName());
            // The selection is cleared on every bind of the add item, then restored only if the
            // item's level equals a dictionary value, and if several match, the last wins. For
            // example, level "B" matching value "B" with key 2 gives key "2" and name "B".
            SkillCertificationAdapter.skill_proficiency_key = null;
            SkillCertificationAdapter.skill_proficiency_Name = null;
            if (!TextUtils.isEmpty(item.getLevel())) {
                helper.setText(R.id.tv_skill_proficiency, "" + item.getLevel());
                if (this.dictList != null) {
                    for (DictListBean.DataBean.ListBean dict : this.dictList) {
                        if (item.getLevel().equals(dict.getDictValue())) {
                            SkillCertificationAdapter.skill_proficiency_key = "" + dict.getDictKey();
                            SkillCertificationAdapter.skill_proficiency_Name = "" + dict.getDictValue();
                        }
                    }
                }
            }
            helper.setOnClickListener(R.id.fl_skill_proficiency, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 is View.VISIBLE, so tapping the proficiency field opens the dropdown.
                    rvData.setVisibility(0);
                }
            });
            // With no certificate URL, the tv_load placeholder shows instead of the image. Once a
            // URL is set, the image loads and the placeholder hides.
            if (TextUtils.isEmpty(item.getCert())) {
                helper.setGone(R.id.img, false);
                helper.setGone(R.id.tv_load, true);
            } else {
                LogUtil.e("图片显示1", item.getCert());
                Glide.with(this.mContext).load(item.getCert()).into((ImageView) helper.getView(R.id.img));
                helper.setGone(R.id.img, true);
                helper.setGone(R.id.tv_load, false);
            }
            helper.setOnClickListener(R.id.fl_load, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the current text of the name field together with the static selection,
                    // which may be null.
                    SkillCertificationAdapter.this.mLoadtDataListener.loadItem(etname.getText().toString(), SkillCertificationAdapter.skill_proficiency_key, SkillCertificationAdapter.skill_proficiency_Name);
                }
            });
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    rvData.setVisibility(8);
                    // The position indexes dictList directly, which matches the dropdown because
                    // itemAdapter was built on the same list. 8 (View.GONE) closes the dropdown.
                    helper.setText(R.id.tv_skill_proficiency, SkillCertificationAdapter.this.dictList.get(position).getDictValue());
                    SkillCertificationAdapter.skill_proficiency_key = "" + SkillCertificationAdapter.this.dictList.get(position).getDictKey();
                    SkillCertificationAdapter.skill_proficiency_Name = "" + SkillCertificationAdapter.this.dictList.get(position).getDictValue();
                }
            });
            // 4 is View.INVISIBLE, so the add item keeps the delete icon's space but shows no icon
            // to tap.
            helper.getView(R.id.img_delect).setVisibility(4);
            return;
        }
        // Read-only rows lock the name field and show the stored level as text without looking it
        // up in the dictionary.
        EditTextTools.block(etname);
        helper.setText(R.id.et_name, "" + item.getName());
        helper.setText(R.id.tv_skill_proficiency, "" + item.getLevel());
        if (TextUtils.isEmpty(item.getCert())) {
            helper.setGone(R.id.img, false);
            helper.setGone(R.id.tv_load, true);
            // Also empties the placeholder text, so a read-only row without a certificate shows a
            // blank area rather than the placeholder's default text.
            helper.setText(R.id.tv_load, "");
        } else {
            LogUtil.e("图片显示2", item.getCert());
            Glide.with(this.mContext).load(item.getCert()).into((ImageView) helper.getView(R.id.img));
            helper.setGone(R.id.img, true);
            helper.setGone(R.id.tv_load, false);
        }
        helper.getView(R.id.img_delect).setVisibility(0);
        helper.setOnClickListener(R.id.img_delect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the bean's id; this adapter does not remove the row itself.
                SkillCertificationAdapter.this.mDelectDataListener.delectItem(item.getId());
            }
        });
    }

    /**
     * Dropdown rows showing each dictionary entry's dictValue. Their clicks are handled by the
     * listener that convertData attaches.
     */
    private class SkillItemAdapter extends BaseQuickAdapter<DictListBean.DataBean.ListBean, BaseViewHolder> {
        public SkillItemAdapter(List<DictListBean.DataBean.ListBean> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DictListBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getDictValue());
        }
    }

    public void setDelectDataListener(DelectDataListener delectDataListener) {
        this.mDelectDataListener = delectDataListener;
    }

    public void setLoadtDataListener(LoadtDataListener mLoadtDataListener) {
        this.mLoadtDataListener = mLoadtDataListener;
    }
}
