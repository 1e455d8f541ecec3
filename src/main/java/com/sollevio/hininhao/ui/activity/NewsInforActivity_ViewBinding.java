/*
 * Binds each view that NewsInforActivity declares as a field to the view with the matching id in
 * its layout, and sets those fields back to null in unbind. No listeners are attached, so the
 * class holds only the target reference. Views of app and library classes, such as a cover video
 * player, an expandable layout and content recycler views, are cast to those exact types. The
 * layout must therefore declare those classes or subclasses of them at each id.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.view.SampleCoverVideo;
import com.ycbjie.expandlib.ExpandLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class NewsInforActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private NewsInforActivity target;

  @UiThread
  public NewsInforActivity_ViewBinding(NewsInforActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsInforActivity_ViewBinding(NewsInforActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing from the
    // inflated layout. Binding then stops at the first missing view: earlier fields stay set and
    // later ones are never assigned.
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
    target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.linViolation = Utils.findRequiredViewAsType(source, R.id.lin_violation, "field 'linViolation'", LinearLayout.class);
    target.imgData = Utils.findRequiredViewAsType(source, R.id.img_data, "field 'imgData'", ImageView.class);
    // The cast fails unless the view at this id is a SampleCoverVideo or a subclass of it. The
    // same holds for ExpandLayout and ContentRecyclerView below.
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", SampleCoverVideo.class);
    target.linNewsTop = Utils.findRequiredViewAsType(source, R.id.lin_news_top, "field 'linNewsTop'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", LinearLayout.class);
    target.linWx = Utils.findRequiredViewAsType(source, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    target.linPyq = Utils.findRequiredViewAsType(source, R.id.lin_pyq, "field 'linPyq'", LinearLayout.class);
    target.linWb = Utils.findRequiredViewAsType(source, R.id.lin_wb, "field 'linWb'", LinearLayout.class);
    // rvData1 and rvData2 share a type, so exchanging their ids in the layout would still bind
    // without error, but each field would point at the other list.
    target.rvData1 = Utils.findRequiredViewAsType(source, R.id.rv_data1, "field 'rvData1'", ContentRecyclerView.class);
    target.rvData2 = Utils.findRequiredViewAsType(source, R.id.rv_data2, "field 'rvData2'", ContentRecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.imgHeadlinesLike = Utils.findRequiredViewAsType(source, R.id.img_headlines_like, "field 'imgHeadlinesLike'", ImageView.class);
    target.imgHeadlinesShoucang = Utils.findRequiredViewAsType(source, R.id.img_headlines_shoucang, "field 'imgHeadlinesShoucang'", ImageView.class);
    target.imgHeadlinesShare = Utils.findRequiredViewAsType(source, R.id.img_headlines_share, "field 'imgHeadlinesShare'", ImageView.class);
    target.linEtRight1 = Utils.findRequiredViewAsType(source, R.id.lin_et_right1, "field 'linEtRight1'", LinearLayout.class);
    target.tvSendNews = Utils.findRequiredViewAsType(source, R.id.tv_send_news, "field 'tvSendNews'", TextView.class);
    target.imgGuanggao1 = Utils.findRequiredViewAsType(source, R.id.img_guanggao1, "field 'imgGuanggao1'", ImageView.class);
    target.imgGuanggao2 = Utils.findRequiredViewAsType(source, R.id.img_guanggao2, "field 'imgGuanggao2'", ImageView.class);
    target.imgDashang = Utils.findRequiredViewAsType(source, R.id.img_dashang, "field 'imgDashang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInforActivity target = this.target;
    // A second unbind reaches this throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields only drops the activity's references to its views. It calls nothing on
    // them, so the video player and web view are not stopped here.
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight2 = null;
    target.imgRight2 = null;
    target.flRight2 = null;
    target.tvRight1 = null;
    target.imgRight1 = null;
    target.flRight1 = null;
    target.tvNewsTitle = null;
    target.tvNewsTime = null;
    target.imgUser = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.linViolation = null;
    target.imgData = null;
    target.videoItemPlayer = null;
    target.linNewsTop = null;
    target.webview = null;
    target.linContent = null;
    target.expand = null;
    target.tvType = null;
    target.btn = null;
    target.linWx = null;
    target.linPyq = null;
    target.linWb = null;
    target.rvData1 = null;
    target.rvData2 = null;
    target.etComment = null;
    target.tvSend = null;
    target.imgHeadlinesLike = null;
    target.imgHeadlinesShoucang = null;
    target.imgHeadlinesShare = null;
    target.linEtRight1 = null;
    target.tvSendNews = null;
    target.imgGuanggao1 = null;
    target.imgGuanggao2 = null;
    target.imgDashang = null;
  }
}
