/*
 * Looks up views in a layout by resource id and stores each one in a matching field of the
 * help-info activity, then clears those fields again on unbind. Construction does all the lookups
 * at once. unbind() may be called once only, and after it the activity's view fields are null.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.sollevio.hininhao.R;
import com.youth.banner.Banner;

public class HelpOthersInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private HelpOthersInfoActivity target;

  public HelpOthersInfoActivity_ViewBinding(HelpOthersInfoActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HelpOthersInfoActivity_ViewBinding(HelpOthersInfoActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id in source that can be cast to the given class. If
    // it is missing or of another type, construction fails, and the quoted field name is used to
    // identify the failing binding.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'nicknameTv'", TextView.class);
    target.tvUserNameA = Utils.findRequiredViewAsType(source, R.id.tv_user_name_a, "field 'tvUserNameA'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.imgHeadlinesLike = Utils.findRequiredViewAsType(source, R.id.img_headlines_like, "field 'imgHeadlinesLike'", ImageView.class);
    target.imgHeadlinesShoucang = Utils.findRequiredViewAsType(source, R.id.img_headlines_shoucang, "field 'imgHeadlinesShoucang'", ImageView.class);
    target.imgHeadlinesShare = Utils.findRequiredViewAsType(source, R.id.img_headlines_share, "field 'imgHeadlinesShare'", ImageView.class);
    target.linEtRight1 = Utils.findRequiredViewAsType(source, R.id.lin_et_right1, "field 'linEtRight1'", LinearLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null below.
    HelpOthersInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so duplicate unbinding shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    // Dropping every view reference means the activity no longer holds these views after
    // unbinding. Code that reads these fields afterwards gets null.
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.banner = null;
    target.videoplayer = null;
    target.headImg = null;
    target.nicknameTv = null;
    target.tvUserNameA = null;
    target.tvEndTime = null;
    target.contentTv = null;
    target.etComment = null;
    target.tvSend = null;
    target.imgHeadlinesLike = null;
    target.imgHeadlinesShoucang = null;
    target.imgHeadlinesShare = null;
    target.linEtRight1 = null;
    target.rvComment = null;
  }
}
