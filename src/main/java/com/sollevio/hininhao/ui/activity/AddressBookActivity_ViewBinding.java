/*
 * ButterKnife view binding for AddressBookActivity. It finds each view by id under the source
 * view, checks its type and assigns it to the matching field; this includes the RecyclerView, the
 * WaveSideBarView and the root RelativeLayout. No click handlers are wired. unbind nulls the
 * fields and can run only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nanchen.wavesidebar.WaveSideBarView;
import com.sollevio.hininhao.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type; the quoted text names the
    // field.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    // The layout element must be a WaveSideBarView, or binding throws.
    target.mainSideBar = Utils.findRequiredViewAsType(source, R.id.main_side_bar, "field 'mainSideBar'", WaveSideBarView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    // Only fields are cleared; there are no listeners to detach.
    target.mainRecycler = null;
    target.mainSideBar = null;
    target.activityMain = null;
  }
}
