/*
 * Fills twelve view fields of HelpOthersFragment from its inflated layout and clears them again on
 * unbind. The constructor resolves each id against the source view with findRequiredViewAsType,
 * which fails at bind time if a view is missing or has another type. Each id here must therefore
 * exist in that fragment's layout with the class listed. unbind drops the fragment reference first
 * and then nulls every field, so the fragment holds no views after it runs.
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

public class HelpOthersFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private HelpOthersFragment target;

  public HelpOthersFragment_ViewBinding(HelpOthersFragment target, View source) {
    this.target = target;

    // The fields are assigned directly from this class in the same package, so none of them can be
    // private in HelpOthersFragment.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
    target.scrollDownLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'scrollDownLayout'", ScrollLayout.class);
    target.tvSendHelp = Utils.findRequiredViewAsType(source, R.id.tv_send_help, "field 'tvSendHelp'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
    target.imgToLocation = Utils.findRequiredViewAsType(source, R.id.imgToLocation, "field 'imgToLocation'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.tvSelectOrder = Utils.findRequiredViewAsType(source, R.id.tv_select_order, "field 'tvSelectOrder'", TextView.class);
    target.tvSelectUser = Utils.findRequiredViewAsType(source, R.id.tv_select_user, "field 'tvSelectUser'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpOthersFragment target = this.target;
    // A repeated unbind call throws IllegalStateException instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.srlData = null;
    target.scrollDownLayout = null;
    target.tvSendHelp = null;
    target.root = null;
    target.locationImg = null;
    target.imgToLocation = null;
    target.tvSelectAll = null;
    target.tvSelectOrder = null;
    target.tvSelectUser = null;
  }
}
