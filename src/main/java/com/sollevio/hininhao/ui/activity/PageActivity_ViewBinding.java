/*
 * Binds the vertical pager and the refresh layout of PageActivity by resource id, searching the
 * window's decor view unless another root is given. It clears both fields in unbind, which throws
 * if called a second time.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.view.VerticalViewPager;

public class PageActivity_ViewBinding implements Unbinder {
  private PageActivity target;

  public PageActivity_ViewBinding(PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PageActivity_ViewBinding(PageActivity target, View source) {
    this.target = target;

    target.vvpBackPlay = Utils.findRequiredViewAsType(source, R.id.vvp_back_play, "field 'vvpBackPlay'", VerticalViewPager.class);
    target.srlPage = Utils.findRequiredViewAsType(source, R.id.srl_page, "field 'srlPage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PageActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvpBackPlay = null;
    target.srlPage = null;
  }
}
