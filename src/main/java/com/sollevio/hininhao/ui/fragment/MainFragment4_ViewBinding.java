/*
 * Binds twelve views of an inflated layout to fields of a MainFragment4 and later releases them.
 * The constructor looks up each view by resource id under the source view and casts it to the
 * field's type; findRequiredViewAsType fails with an exception naming the field if the view is
 * absent or of another type. The target reference is the only state. After unbind clears it, a
 * second unbind throws.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nanchen.wavesidebar.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.youth.banner.Banner;

public class MainFragment4_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MainFragment4 target;

  /**
   * The source must be the root, or an ancestor, of every bound id. Each lookup runs in order, so
   * the first missing view stops the binding with the fields before it already assigned.
   */
  public MainFragment4_ViewBinding(MainFragment4 target, View source) {
    this.target = target;

    target.imgUserBg = Utils.findRequiredViewAsType(source, R.id.img_user_bg, "field 'imgUserBg'", ImageView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", SearchEditText.class);
    target.tvSearchQy = Utils.findRequiredViewAsType(source, R.id.tv_search_qy, "field 'tvSearchQy'", TextView.class);
    target.mainMsg = Utils.findRequiredViewAsType(source, R.id.main_msg, "field 'mainMsg'", ImageView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvData1 = Utils.findRequiredViewAsType(source, R.id.rv_data1, "field 'rvData1'", RecyclerView.class);
    target.srlData1 = Utils.findRequiredViewAsType(source, R.id.srl_data1, "field 'srlData1'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, because the field is cleared before the view fields are
    // reset.
    MainFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no references into the released layout.
    target.imgUserBg = null;
    target.tvDw = null;
    target.mainSearch = null;
    target.tvSearchQy = null;
    target.mainMsg = null;
    target.linTop = null;
    target.banner = null;
    target.collapsingToolbar = null;
    target.tvMainMessage = null;
    target.appBarLayout = null;
    target.rvData1 = null;
    target.srlData1 = null;
  }
}
