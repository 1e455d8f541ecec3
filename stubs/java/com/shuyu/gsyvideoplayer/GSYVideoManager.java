package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: holds the
 * player that played last and pauses, resumes or releases it. This stand-in has no full-screen
 * window, so backFromWindowFull never has one to leave.
 */
public class GSYVideoManager {
    private static GSYBaseVideoPlayer sCurrent;

    public static void setCurrent(GSYBaseVideoPlayer player) {
        if (sCurrent != null && sCurrent != player) {
            sCurrent.release();
        }
        sCurrent = player;
    }

    public static void onPause() {
        if (sCurrent != null) {
            sCurrent.onVideoPause();
        }
    }

    public static void onResume() {
        if (sCurrent != null) {
            sCurrent.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.release();
            sCurrent = null;
        }
    }

    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
