/*
 * Links the @BindView fields of RankingActivity to its layout views: the back frame, the
 * update-time text, three avatars, the list, and a score, type and name text for each of the three
 * top slots. The two-argument constructor does every lookup under one root view. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls the same fields and works
 * only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // The activity's layout must already be in place, since every id is searched for under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // Each call throws if its id is absent or if the view is not of the stated class. The quoted
    // field name identifies the failure in that message.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRankingUpdataTime = Utils.findRequiredViewAsType(source, R.id.tv_ranking_updata_time, "field 'tvRankingUpdataTime'", TextView.class);
    // The avatar lookups run in the order 2, 1, 3. Each lookup is independent, so the order
    // changes nothing.
    target.imgUserRanking2 = Utils.findRequiredViewAsType(source, R.id.img_user_ranking2, "field 'imgUserRanking2'", ImageView.class);
    target.imgUserRanking1 = Utils.findRequiredViewAsType(source, R.id.img_user_ranking1, "field 'imgUserRanking1'", ImageView.class);
    target.imgUserRanking3 = Utils.findRequiredViewAsType(source, R.id.img_user_ranking3, "field 'imgUserRanking3'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // Every top slot needs all three texts (score, type and name) in the layout; any missing id
    // stops construction.
    target.tvJfNum2 = Utils.findRequiredViewAsType(source, R.id.tv_jf_num_2, "field 'tvJfNum2'", TextView.class);
    target.tvUserType2 = Utils.findRequiredViewAsType(source, R.id.tv_user_type_2, "field 'tvUserType2'", TextView.class);
    target.tvNikeName2 = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_2, "field 'tvNikeName2'", TextView.class);
    target.tvJfNum1 = Utils.findRequiredViewAsType(source, R.id.tv_jf_num_1, "field 'tvJfNum1'", TextView.class);
    target.tvUserType1 = Utils.findRequiredViewAsType(source, R.id.tv_user_type_1, "field 'tvUserType1'", TextView.class);
    target.tvNikeName1 = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_1, "field 'tvNikeName1'", TextView.class);
    target.tvJfNum3 = Utils.findRequiredViewAsType(source, R.id.tv_jf_num_3, "field 'tvJfNum3'", TextView.class);
    target.tvUserType3 = Utils.findRequiredViewAsType(source, R.id.tv_user_type_3, "field 'tvUserType3'", TextView.class);
    target.tvNikeName3 = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_3, "field 'tvNikeName3'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any unbind that follows hits the check above.
    this.target = null;

    // The fields are cleared in the same order they were bound, and no view is left held through
    // the activity.
    target.flLeft = null;
    target.tvRankingUpdataTime = null;
    target.imgUserRanking2 = null;
    target.imgUserRanking1 = null;
    target.imgUserRanking3 = null;
    target.rvData = null;
    target.tvJfNum2 = null;
    target.tvUserType2 = null;
    target.tvNikeName2 = null;
    target.tvJfNum1 = null;
    target.tvUserType1 = null;
    target.tvNikeName1 = null;
    target.tvJfNum3 = null;
    target.tvUserType3 = null;
    target.tvNikeName3 = null;
  }
}
