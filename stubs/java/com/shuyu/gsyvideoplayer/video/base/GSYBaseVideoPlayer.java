package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: a FrameLayout
 * over android.widget.VideoView keeping the url, title and looping. startPlayLogic() plays the
 * url and makes this the player GSYVideoManager pauses, resumes and releases; a tap pauses or
 * resumes.
 */
public class GSYBaseVideoPlayer extends FrameLayout {
    protected final VideoView mVideoView;
    protected String mUrl;
    protected String mTitle;
    protected boolean mLooping;
    private boolean mPausedByManager;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(mp -> mp.setLooping(mLooping));
        setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        });
    }

    /**
     * cacheWithPlay is ignored here, so nothing is cached while playing as GSYVideoPlayer does.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    public void onVideoPause() {
        mPausedByManager = mVideoView.isPlaying();
        mVideoView.pause();
    }

    public void onVideoResume() {
        if (mPausedByManager) {
            mPausedByManager = false;
            mVideoView.start();
        }
    }

    public void release() {
        mVideoView.stopPlayback();
    }
}
