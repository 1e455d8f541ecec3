/*
 * Looks up MainActivity's views by resource ID under a given root view, stores them in the
 * activity's fields, and sends clicks on five of them to the activity's single onViewClicked
 * method. The constructor does every lookup and listener attachment in one pass, and unbind
 * reverses both. The five clickable views are also kept in this object's own fields, so unbind can
 * still detach their listeners after it has nulled the activity's fields. Each lookup is required,
 * so construction fails if the layout lacks any of these IDs.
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

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null here means the bindings were already cleared, which is how a
     * second unbind is detected.
     */
    private MainActivity target;

    /**
     * These references exist only so unbind can remove the click listeners; the activity's own
     * fields are nulled before that step.
     */
    private View homeLlView;
    private View trendLlView;
    private View messageLlView;
    private View myLlView;
    private View mapIvView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.home_iv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'home_iv'", ImageView.class);
        target.my_iv = Utils.findRequiredViewAsType(source, R.id.my_iv, "field 'my_iv'", ImageView.class);
        target.my_tv = Utils.findRequiredViewAsType(source, R.id.my_tv, "field 'my_tv'", TextView.class);
        target.home_tv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'home_tv'", TextView.class);
        target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
        // One lookup serves both the field and the click handler, and the description names both
        // so a missing view reports which bindings depended on it.
        view = Utils.findRequiredView(source, R.id.home_ll, "field 'homeLl' and method 'onViewClicked'");
        target.homeLl = Utils.castView(view, R.id.home_ll, "field 'homeLl'", LinearLayout.class);
        homeLlView = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this one handler, and the activity tells them
                // apart by the ID of the view passed in.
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
        // Unlike the four tab rows, which are cast to LinearLayout, this clickable view is cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.mapIv, "field 'mapIv' and method 'onViewClicked'");
        target.mapIv = Utils.castView(view, R.id.mapIv, "field 'mapIv'", ImageView.class);
        mapIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Unbinding is one-shot: a second call throws instead of silently doing nothing.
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
        target.tvMessageNum = null;

        // Detaching the listeners means the views no longer hold the anonymous listeners, each of
        // which references the activity.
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
