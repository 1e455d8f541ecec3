/*
 * Assigns BaseDataListFragment's five @BindView fields from views found in the inflated layout,
 * and clears them again in unbind. ButterKnife.bind in BaseDataFragment reaches this class for
 * BaseDataListFragment and its subclasses.
 */
package com.sollevio.hininhao.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;

public class BaseDataListFragment_ViewBinding implements Unbinder {
  private BaseDataListFragment target;

  public BaseDataListFragment_ViewBinding(BaseDataListFragment target, View source) {
    this.target = target;

    // If an id is missing or the view has another type, findRequiredViewAsType throws an exception
    // naming the field.
    target.commonIv = Utils.findRequiredViewAsType(source, R.id.common_iv, "field 'commonIv'", ImageView.class);
    target.commonTv = Utils.findRequiredViewAsType(source, R.id.common_tv, "field 'commonTv'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseDataListFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIv = null;
    target.commonTv = null;
    target.linNoData = null;
    target.rvData = null;
    target.srlData = null;
  }
}
