/*
 * Looks up each @BindView field of DaShangListActivity by id and expected type when constructed,
 * and sets the fields back to null on unbind, which is allowed once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;

public class DaShangListActivity_ViewBinding implements Unbinder {
  private DaShangListActivity target;

  public DaShangListActivity_ViewBinding(DaShangListActivity target) {
    // Binding against the decor view searches the whole activity window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public DaShangListActivity_ViewBinding(DaShangListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, naming the field in
    // the message; the srl_data view must be a SmartRefreshLayout.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DaShangListActivity target = this.target;
    // Clearing target first makes any later unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, the views are no longer reachable through the activity.
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.rvData = null;
    target.srlData = null;
  }
}
