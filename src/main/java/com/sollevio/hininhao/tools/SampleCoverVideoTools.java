/*
 * Holds one eagerly created shared instance whose setVideo points a GSY standard player at a
 * VideoModel's URL and title, logs the URL under the page tag plus list position, and starts
 * playback only when autoPlay is true.
 */
package com.sollevio.hininhao.tools;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sollevio.hininhao.view.video.VideoModel;

/**
 * 详情页、列表页视频播放器的统一设置
 */
public class SampleCoverVideoTools {
    private static final SampleCoverVideoTools instance = new SampleCoverVideoTools();

    public static SampleCoverVideoTools getInstance() {
        return instance;
    }

    /**
     * @param tag      播放器所在页面
     * @param position 在列表中的位置
     * @param autoPlay 设置后是否立即播放（页面一般自己延时调用startPlayLogic）
     */
    public void setVideo(Activity activity, StandardGSYVideoPlayer player, VideoModel model, String tag, int position, boolean autoPlay) {
        LogUtil.e(tag + "视频" + position, model.getUrl());
        player.setUp(model.getUrl(), true, model.getTitle());
        if (autoPlay) {
            player.startPlayLogic();
        }
    }
}
