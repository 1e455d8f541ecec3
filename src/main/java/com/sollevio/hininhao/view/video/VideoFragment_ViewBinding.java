/*
 * Wires the fragment's video player, right-hand RelativeLayout and DrawerLayout fields to views
 * found by id in source. Each lookup throws if its view is absent or has the wrong type. unbind
 * sets the three fields back to null and may run only once.
 */
package com.sollevio.hininhao.view.video;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        target.txvVideo = Utils.findRequiredViewAsType(source, R.id.txv_video, "field 'txvVideo'", MyVideoPlayer.class);
        target.rlBackRight = Utils.findRequiredViewAsType(source, R.id.rl_back_right, "field 'rlBackRight'", RelativeLayout.class);
        target.dlBackPlay = Utils.findRequiredViewAsType(source, R.id.dl_back_play, "field 'dlBackPlay'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw instead of clearing the fields
        // again.
        this.target = null;

        target.txvVideo = null;
        target.rlBackRight = null;
        target.dlBackPlay = null;
    }
}
