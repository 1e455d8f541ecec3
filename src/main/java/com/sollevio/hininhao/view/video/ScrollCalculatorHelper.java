package com.sollevio.hininhao.view.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Plays the video of the first list row whose player sits inside the play band once scrolling
 * stops, and stops playback when the playing row leaves the band.
 */
public class ScrollCalculatorHelper {
    private final int mPlayId;
    private final int mRangeTop;
    private final int mRangeBottom;
    private GSYBaseVideoPlayer mPlaying;

    /**
     * @param playId      id of the player view inside each row
     * @param rangeTop    top of the play band, in screen pixels
     * @param rangeBottom bottom of the play band, in screen pixels
     */
    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        mPlayId = playId;
        mRangeTop = rangeTop;
        mRangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View player = view.getChildAt(i).findViewById(mPlayId);
            if (player instanceof GSYBaseVideoPlayer && player.getVisibility() == View.VISIBLE && inBand(player)) {
                if (player != mPlaying) {
                    mPlaying = (GSYBaseVideoPlayer) player;
                    mPlaying.startPlayLogic();
                }
                return;
            }
        }
    }

    /**
     * The row range is not needed: the playing player itself is checked against the band.
     */
    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (mPlaying != null && (!mPlaying.isAttachedToWindow() || !inBand(mPlaying))) {
            GSYVideoManager.releaseAllVideos();
            mPlaying = null;
        }
    }

    private boolean inBand(View player) {
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        int center = location[1] + player.getHeight() / 2;
        return center >= mRangeTop && center <= mRangeBottom;
    }
}
