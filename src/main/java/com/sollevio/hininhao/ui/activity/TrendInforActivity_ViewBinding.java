/*
 * Looks up every view the trend-detail screen uses inside one root view, stores each in the
 * matching field of TrendInforActivity, and clears those fields again on unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one as the root, so the
 * activity's layout must already be set when binding runs. Every lookup is required, so a layout
 * that lacks any of these ids, or holds a view of another type at one of them, stops construction
 * with an error naming the field. unbind may run only once: it drops the activity reference first
 * and then sets every field to null.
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

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.view.SampleCoverVideo;

public class TrendInforActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor, and unbind clears it, so
   * it also shows whether the bindings are still live.
   */
  private TrendInforActivity target;

  /**
   * Constructor for an activity. Because it searches the whole window hierarchy, it finds views
   * from the content layout and from the decor around it.
   */
  public TrendInforActivity_ViewBinding(TrendInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so the same lookups can run on any view tree that holds these
   * ids. source must be non-null because every lookup reads from it.
   */
  public TrendInforActivity_ViewBinding(TrendInforActivity target, View source) {
    this.target = target;

    // Each lookup resolves a view by id and checks it against the given class. The quoted text
    // only labels the error raised when the id is absent or the type does not match. Lookups run
    // in order, so the first failure stops the rest and leaves the fields already assigned in
    // place.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.linAddress2 = Utils.findRequiredViewAsType(source, R.id.lin_address2, "field 'linAddress2'", LinearLayout.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    // The player is checked against SampleCoverVideo, so the view at this id must be that class or
    // a subclass.
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", SampleCoverVideo.class);
    target.imgData = Utils.findRequiredViewAsType(source, R.id.img_data, "field 'imgData'", ImageView.class);
    target.rvItemData = Utils.findRequiredViewAsType(source, R.id.rv_item_data, "field 'rvItemData'", RecyclerView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
    target.imgDianzan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'imgDianzan'", ImageView.class);
    target.tvDianzanNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.linDianzan = Utils.findRequiredViewAsType(source, R.id.lin_dianzan, "field 'linDianzan'", LinearLayout.class);
    target.tvPinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
    target.linPinglun = Utils.findRequiredViewAsType(source, R.id.lin_pinglun, "field 'linPinglun'", LinearLayout.class);
    target.tvDashangNum = Utils.findRequiredViewAsType(source, R.id.tv_dashang_num, "field 'tvDashangNum'", TextView.class);
    target.linDashang = Utils.findRequiredViewAsType(source, R.id.lin_dashang, "field 'linDashang'", LinearLayout.class);
    target.linFenxiang = Utils.findRequiredViewAsType(source, R.id.lin_fenxiang, "field 'linFenxiang'", LinearLayout.class);
    target.linTrendBottom = Utils.findRequiredViewAsType(source, R.id.lin_trend_bottom, "field 'linTrendBottom'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgUserSex = Utils.findRequiredViewAsType(source, R.id.img_user_sex, "field 'imgUserSex'", ImageView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // The type check requires an EditText here, so a plain TextView at this id would fail
    // construction.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.imgHeadlinesLike = Utils.findRequiredViewAsType(source, R.id.img_headlines_like, "field 'imgHeadlinesLike'", ImageView.class);
    target.imgHeadlinesShoucang = Utils.findRequiredViewAsType(source, R.id.img_headlines_shoucang, "field 'imgHeadlinesShoucang'", ImageView.class);
    target.imgDashang = Utils.findRequiredViewAsType(source, R.id.img_dashang, "field 'imgDashang'", ImageView.class);
    target.imgHeadlinesShare = Utils.findRequiredViewAsType(source, R.id.img_headlines_share, "field 'imgHeadlinesShare'", ImageView.class);
    target.linEtRight1 = Utils.findRequiredViewAsType(source, R.id.lin_et_right1, "field 'linEtRight1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before the field is cleared. This lets the statements
    // below still reach the activity while this binding already reports itself as unbound.
    TrendInforActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, and any activity code that
    // reads these fields after unbind gets null. No listeners were attached by this binding, so
    // nothing else needs detaching.
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.tvNikeName = null;
    target.tvAge = null;
    target.tvTime = null;
    target.tvAddress2 = null;
    target.linAddress2 = null;
    target.tvAddress1 = null;
    target.linAddress = null;
    target.tvItemTitle = null;
    target.videoItemPlayer = null;
    target.imgData = null;
    target.rvItemData = null;
    target.imgStart = null;
    target.imgDianzan = null;
    target.tvDianzanNum = null;
    target.linDianzan = null;
    target.tvPinglunNum = null;
    target.linPinglun = null;
    target.tvDashangNum = null;
    target.linDashang = null;
    target.linFenxiang = null;
    target.linTrendBottom = null;
    target.img = null;
    target.imgUserSex = null;
    target.linItem = null;
    target.rvComment = null;
    target.etComment = null;
    target.tvSend = null;
    target.imgHeadlinesLike = null;
    target.imgHeadlinesShoucang = null;
    target.imgDashang = null;
    target.imgHeadlinesShare = null;
    target.linEtRight1 = null;
  }
}
