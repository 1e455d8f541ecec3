/*
 * Assigns TrendDataFragment2's three view fields from the inflated layout and clears them again in
 * unbind. No click listeners are bound here, because the fragment sets the send button's listener
 * itself in initBaseView.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class TrendDataFragment2_ViewBinding implements Unbinder {
  private TrendDataFragment2 target;

  public TrendDataFragment2_ViewBinding(TrendDataFragment2 target, View source) {
    this.target = target;

    // Throws if source lacks the ID or the view has a different type, and the quoted text names
    // the field.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", ContentRecyclerView.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
    target.tvSendTrend = Utils.findRequiredViewAsType(source, R.id.tv_send_trend, "field 'tvSendTrend'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is nulled before the fields, so a second unbind throws instead of running again.
    TrendDataFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlData = null;
    target.tvSendTrend = null;
  }
}
