/*
 * Connects a ReceivingOrderActivity's view fields to the views in its layout, then later
 * disconnects them. A constructor looks up each view by resource id under a root view and casts it
 * to the field's type. It then writes the result straight into the activity's fields, so the
 * activity's content view must already be set. unbind clears those same fields and this object's
 * reference to the activity, and it can succeed only once for each binding.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class ReceivingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks this binding as already
   * cleared.
   */
  private ReceivingOrderActivity target;

  public ReceivingOrderActivity_ViewBinding(ReceivingOrderActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window, including views outside the activity's own content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingOrderActivity_ViewBinding(ReceivingOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not of the given class. The quoted field text names the field in that error. Lookups
    // run in this order, so a failure leaves earlier fields set and later ones untouched.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    // Only the reference is stored here; the map view's own lifecycle is not touched by this
    // binding.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollDownLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'scrollDownLayout'", ScrollLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
    target.imgToLocation = Utils.findRequiredViewAsType(source, R.id.imgToLocation, "field 'imgToLocation'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.tvSelectOrder = Utils.findRequiredViewAsType(source, R.id.tv_select_order, "field 'tvSelectOrder'", TextView.class);
    target.tvSelectUser = Utils.findRequiredViewAsType(source, R.id.tv_select_user, "field 'tvSelectUser'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivingOrderActivity target = this.target;
    // A second unbind fails loudly here, because the first call already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so this object keeps no reference to the activity
    // after the call even though the local copy is still used below.
    this.target = null;

    target.tvTitle = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    // Dropping the reference does not pause or destroy the map view; only the field becomes null.
    target.map = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.scrollDownLayout = null;
    target.root = null;
    target.flLeft = null;
    target.tvRight2 = null;
    target.tvRight1 = null;
    target.srlData = null;
    target.locationImg = null;
    target.imgToLocation = null;
    target.tvSelectAll = null;
    target.tvSelectOrder = null;
    // After this the activity's bound fields are all null, so any later use of them in the
    // activity gives a NullPointerException.
    target.tvSelectUser = null;
  }
}
