/*
 * Sets and clears the @BindView fields of MapAddressActivity by looking up each view id in a root
 * view. The one-argument constructor uses the window's decor view as that root. Each lookup fails
 * with an exception if the id is missing or the view has a different type. unbind nulls every
 * field and can be called only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sollevio.hininhao.R;

public class MapAddressActivity_ViewBinding implements Unbinder {
  private MapAddressActivity target;

  /**
   * The decor view covers the whole window, so every id in the activity's layout can be found.
   */
  public MapAddressActivity_ViewBinding(MapAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapAddressActivity_ViewBinding(MapAddressActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class. The quoted field name is
    // used only in the error message if the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.mapSearchEt = Utils.findRequiredViewAsType(source, R.id.map_search_et, "field 'mapSearchEt'", EditText.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
    target.listLocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_location_recycler_view, "field 'listLocationRecyclerView'", RecyclerView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgToLocation = Utils.findRequiredViewAsType(source, R.id.imgToLocation, "field 'imgToLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind call fails at once
    // with IllegalStateException.
    MapAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.map = null;
    target.mapSearchEt = null;
    target.locationImg = null;
    target.listLocationRecyclerView = null;
    target.flLeft = null;
    target.tvRight2 = null;
    target.tvRight1 = null;
    target.imgToLocation = null;
  }
}
