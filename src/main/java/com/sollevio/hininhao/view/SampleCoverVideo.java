package com.sollevio.hininhao.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player view in detail pages; SampleCoverVideoTools sets it up.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
