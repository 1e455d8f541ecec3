package com.sollevio.hininhao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of the full-screen hot-video pages (HotContextActivity); the same view as
 * SampleCoverVideo.
 */
public class SampleCoverNoBottomVideo extends SampleCoverVideo {

    public SampleCoverNoBottomVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
