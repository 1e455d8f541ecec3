package com.sollevio.hininhao.ui.activity;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The preview opened from posts and media grids; the same screen as VideoImgActivity, except
 * that a video can start playing as soon as it opens.
 */
public class MyVideoImgActivity extends VideoImgActivity {

    public static void start(Context context, ArrayList<String> urls, int position, boolean isVideo) {
        start(context, urls, position, isVideo, false);
    }

    public static void start(Context context, ArrayList<String> urls, int position, boolean isVideo, boolean autoPlay) {
        Intent intent = intent(context, MyVideoImgActivity.class, urls, position, isVideo);
        intent.putExtra(EXTRA_AUTO_PLAY, autoPlay);
        context.startActivity(intent);
    }
}
