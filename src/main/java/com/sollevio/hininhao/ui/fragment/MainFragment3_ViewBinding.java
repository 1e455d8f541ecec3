/*
 * Binds the views of a MainFragment3 instance from an inflated layout and later releases them. The
 * constructor looks up each required view by resource id and stores it, cast to the expected
 * class, in the matching field of the fragment. unbind sets those same fields back to null. The
 * constructor must run before the fragment uses any of these fields, and unbind works only once,
 * because a second call finds no target and throws.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nanchen.wavesidebar.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the fragment can call unbind on this object without knowing which fields
 * it filled.
 */
public class MainFragment3_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set in the constructor and cleared by unbind, so null means the
   * bindings are already released.
   */
  private MainFragment3 target;

  public MainFragment3_ViewBinding(MainFragment3 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from source or the view is
    // not of the given class, and the quoted field description is the text used in that error.
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", SearchEditText.class);
    target.tvSearchQy = Utils.findRequiredViewAsType(source, R.id.tv_search_qy, "field 'tvSearchQy'", TextView.class);
    target.mainMsg = Utils.findRequiredViewAsType(source, R.id.main_msg, "field 'mainMsg'", ImageView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
    target.ctabLayout = Utils.findRequiredViewAsType(source, R.id.ctab_layout, "field 'ctabLayout'", SlidingTabLayout.class);
    target.rvData1 = Utils.findRequiredViewAsType(source, R.id.rv_data1, "field 'rvData1'", RecyclerView.class);
    target.rvData2 = Utils.findRequiredViewAsType(source, R.id.rv_data2, "field 'rvData2'", RecyclerView.class);
    target.rvData3 = Utils.findRequiredViewAsType(source, R.id.rv_data3, "field 'rvData3'", RecyclerView.class);
    target.rvData4 = Utils.findRequiredViewAsType(source, R.id.rv_data4, "field 'rvData4'", RecyclerView.class);
    target.rvData6 = Utils.findRequiredViewAsType(source, R.id.rv_data6, "field 'rvData6'", RecyclerView.class);
    target.srlData1 = Utils.findRequiredViewAsType(source, R.id.srl_data1, "field 'srlData1'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgUserBg = Utils.findRequiredViewAsType(source, R.id.img_user_bg, "field 'imgUserBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any views are cleared, so a
    // repeated call hits the null check and throws instead of clearing twice.
    MainFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The seventeen fields assigned in the constructor are all cleared here, so the fragment keeps
    // no references to views from the bound layout.
    target.tvDw = null;
    target.mainSearch = null;
    target.tvSearchQy = null;
    target.mainMsg = null;
    target.linTop = null;
    target.banner = null;
    target.collapsingToolbar = null;
    target.tvMainMessage = null;
    target.ctabLayout = null;
    target.rvData1 = null;
    target.rvData2 = null;
    target.rvData3 = null;
    target.rvData4 = null;
    target.rvData6 = null;
    target.srlData1 = null;
    target.appBarLayout = null;
    target.imgUserBg = null;
  }
}
