/*
 * Binds NearbyPersonFragment's two view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id and fails if a view is missing or of the wrong type. unbind
 * nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.ui.MultipleStatusView;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class NearbyPersonFragment_ViewBinding implements Unbinder {
  private NearbyPersonFragment target;

  public NearbyPersonFragment_ViewBinding(NearbyPersonFragment target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.listPageRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_page_recyclerView, "field 'listPageRecyclerView'", ContentRecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.listPageRecyclerView = null;
  }
}
