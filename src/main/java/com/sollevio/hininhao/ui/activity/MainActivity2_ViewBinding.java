/*
 * Connects MainActivity2's view fields to views in its layout by ID and routes taps on the five
 * tab and map views to onViewClicked. The constructor looks each view up from the root it is
 * given; findRequiredView fails with an exception naming the field if the ID is missing. unbind
 * reverses everything, clearing the fields and click listeners, and may be called once only.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class MainActivity2_ViewBinding implements Unbinder {
  private MainActivity2 target;

  private View homeLlView;

  private View trendLlView;

  private View messageLlView;

  private View myLlView;

  private View mapIvView;

  /**
   * With only the activity given, the lookup root is the window's decor view, so the activity's
   * content view must already be set.
   */
  public MainActivity2_ViewBinding(MainActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    this.target = target;

    target.home_iv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'home_iv'", ImageView.class);
    target.my_iv = Utils.findRequiredViewAsType(source, R.id.my_iv, "field 'my_iv'", ImageView.class);
    target.my_tv = Utils.findRequiredViewAsType(source, R.id.my_tv, "field 'my_tv'", TextView.class);
    target.home_tv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'home_tv'", TextView.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
    View view;
    // Clickable views are kept in their own fields as well as on the target, so unbind can remove
    // their listeners after clearing the target's references.
    view = Utils.findRequiredView(source, R.id.home_ll, "field 'homeLl' and method 'onViewClicked'");
    target.homeLl = Utils.castView(view, R.id.home_ll, "field 'homeLl'", LinearLayout.class);
    homeLlView = view;
    // DebouncingOnClickListener ignores clicks that arrive immediately after an earlier one, so a
    // double tap leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trendIv = Utils.findRequiredViewAsType(source, R.id.trend_iv, "field 'trendIv'", ImageView.class);
    target.trendTv = Utils.findRequiredViewAsType(source, R.id.trend_tv, "field 'trendTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trend_ll, "field 'trendLl' and method 'onViewClicked'");
    target.trendLl = Utils.castView(view, R.id.trend_ll, "field 'trendLl'", LinearLayout.class);
    trendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_ll, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.message_ll, "field 'messageLl'", LinearLayout.class);
    messageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll, "field 'myLl' and method 'onViewClicked'");
    target.myLl = Utils.castView(view, R.id.my_ll, "field 'myLl'", LinearLayout.class);
    myLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapIv, "field 'mapIv' and method 'onViewClicked'");
    target.mapIv = Utils.castView(view, R.id.mapIv, "field 'mapIv'", ImageView.class);
    mapIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity2 target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_iv = null;
    target.my_iv = null;
    target.my_tv = null;
    target.home_tv = null;
    target.contentFl = null;
    target.homeLl = null;
    target.trendIv = null;
    target.trendTv = null;
    target.trendLl = null;
    target.messageIv = null;
    target.messageTv = null;
    target.messageLl = null;
    target.myLl = null;
    target.mapIv = null;

    // Listeners are removed so the views no longer refer back to the activity through the
    // anonymous listener classes.
    homeLlView.setOnClickListener(null);
    homeLlView = null;
    trendLlView.setOnClickListener(null);
    trendLlView = null;
    messageLlView.setOnClickListener(null);
    messageLlView = null;
    myLlView.setOnClickListener(null);
    myLlView = null;
    mapIvView.setOnClickListener(null);
    mapIvView = null;
  }
}
