/*
 * Binds the send-order screen's views by id into the activity's fields and clears them again on
 * unbind. No view gets a listener here; the activity attaches its own listeners in initView and
 * initData.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sollevio.hininhao.R;
import com.yinglan.scrolllayout.ScrollLayout;

public class SendOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which throws once it is already null.
     */
    private SendOrderActivity target;

    /**
     * Searches the whole window through the decor view; this is the form used when
     * ButterKnife.bind is given just the activity.
     */
    public SendOrderActivity_ViewBinding(SendOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id, or a view of another class, throws
     * IllegalStateException naming the quoted field. The layout must therefore contain all fifteen
     * ids, including the MapView and the ScrollLayout.
     */
    public SendOrderActivity_ViewBinding(SendOrderActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
        target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
        target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
        target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.scrollDownLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'scrollDownLayout'", ScrollLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
        target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
        target.imgToLocation = Utils.findRequiredViewAsType(source, R.id.imgToLocation, "field 'imgToLocation'", ImageView.class);
    }

    @Override
    public void unbind() {
        SendOrderActivity target = this.target;
        // Nulling target before the fields makes a second call throw here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's fields need clearing, because this binding attached no listeners and
        // kept no views of its own.
        target.tvTitle = null;
        target.imgRight2 = null;
        target.flRight2 = null;
        target.imgRight1 = null;
        target.flRight1 = null;
        target.map = null;
        target.viewPager = null;
        target.scrollDownLayout = null;
        target.root = null;
        target.flLeft = null;
        target.tvRight2 = null;
        target.tvRight1 = null;
        target.tvMainMessage = null;
        target.locationImg = null;
        target.imgToLocation = null;
    }
}
