/*
 * Fills each view field of TrendDataOthersFragment by looking up its required view id in the
 * inflated layout and casting it to the field's type, and unbind sets all those fields back to
 * null.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.yinglan.scrolllayout.ScrollLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TrendDataOthersFragment_ViewBinding implements Unbinder {
  private TrendDataOthersFragment target;

  /**
   * Utils.findRequiredViewAsType fails if an id is missing from the layout or has the wrong view
   * type, so every id here must exist in fragment_help_others.
   */
  public TrendDataOthersFragment_ViewBinding(TrendDataOthersFragment target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field \'magicIndicator\'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field \'srlData\'", SmartRefreshLayout.class);
    target.scrollDownLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field \'scrollDownLayout\'", ScrollLayout.class);
    target.tvSendHelp = Utils.findRequiredViewAsType(source, R.id.tv_send_help, "field \'tvSendHelp\'", TextView.class);
    target.root=Utils.findRequiredViewAsType(source, R.id.root, "field \'root\'", LinearLayout.class);

    target.locationImg=Utils.findRequiredViewAsType(source, R.id.location_img, "field \'locationImg\'", ImageView.class);
    target.imgToLocation=Utils.findRequiredViewAsType(source, R.id.imgToLocation, "field \'imgToLocation\'", ImageView.class);

    target.tvSelectAll=Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field \'tvSelectAll\'", TextView.class);
    target.tvSelectOrder=Utils.findRequiredViewAsType(source,R.id.tv_select_order,"field \'tvSelectOrder\'",TextView.class);
    target.tvSelectUser=Utils.findRequiredViewAsType(source,R.id.tv_select_user,"field \'tvSelectUser\'",TextView.class);

  }


  @Override
  public void unbind() {
    TrendDataOthersFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets them be collected while the fragment instance lives on.
    target.map = null;
    target.magicIndicator=null;
    target.viewPager=null;
    target.srlData=null;
    target.scrollDownLayout=null;
    target.tvSendHelp=null;
    target.root=null;
    target.locationImg=null;
    target.imgToLocation=null;

    target.tvSelectAll=null;

    target.tvSelectOrder=null;
    target.tvSelectUser=null;

  }
}
