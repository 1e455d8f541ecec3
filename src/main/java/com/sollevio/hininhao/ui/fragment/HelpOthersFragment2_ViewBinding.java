/*
 * Binds and releases the three views that HelpOthersFragment2 uses. The constructor looks each one
 * up by id in the inflated source view and writes it into the fragment's field, and unbind clears
 * them again.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class HelpOthersFragment2_ViewBinding implements Unbinder {
  private HelpOthersFragment2 target;

  public HelpOthersFragment2_ViewBinding(HelpOthersFragment2 target, View source) {
    this.target = target;

    target.tvSendHelp = Utils.findRequiredViewAsType(source, R.id.tv_send_help, "field 'tvSendHelp'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", ContentRecyclerView.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HelpOthersFragment2 target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendHelp = null;
    target.rvData = null;
    target.srlData = null;
  }
}
