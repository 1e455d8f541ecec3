/*
 * Looks up the map-loading screen's title-bar views and its map view by id, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one, which does the lookups. unbind works once; a second
 * call throws.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sollevio.hininhao.R;

public class MapLoadingActivity_ViewBinding implements Unbinder {
  private MapLoadingActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   */
  public MapLoadingActivity_ViewBinding(MapLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapLoadingActivity_ViewBinding(MapLoadingActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, Butter Knife's
    // Utils throws, and the quoted field name appears in the error.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    MapLoadingActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, including the map view.
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.map = null;
  }
}
