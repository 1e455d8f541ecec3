/*
 * Opens a full-screen viewer for a list of image or video paths passed in the intent. initView
 * reads the list and the is_video flag and shows one of two views. In video mode it hides the
 * pager and counter and plays the first path in the VideoView. In image mode it hides the
 * VideoView and pages through every path with ImgPagerAdapter, keeping a "current/total" counter
 * in step. onPause pauses the VideoView in both modes.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen preview of local files or URLs: images page in a pager starting at the given
 * position, a video (the first entry) plays in a VideoView with playback controls. Tapping an
 * image closes the preview.
 */
public class VideoImgActivity extends BaseActivity {
    /**
     * Intent keys shared by intent() and initView. intent() sets every key except EXTRA_AUTO_PLAY,
     * so playback starts by itself only when a caller adds that extra.
     */
    static final String EXTRA_URLS = "urls";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_IS_VIDEO = "is_video";
    static final String EXTRA_AUTO_PLAY = "auto_play";

    ViewPager vp;
    VideoView videoView;
    TextView tvNum;
    ArrayList<String> mUrls;

    public static void start(Context context, ArrayList<String> urls, int position, boolean isVideo) {
        context.startActivity(intent(context, VideoImgActivity.class, urls, position, isVideo));
    }

    /**
     * Package-level, so other screens in this package can build the same extras for another
     * activity class. position is read only in image mode.
     */
    static Intent intent(Context context, Class<?> cls, ArrayList<String> urls, int position, boolean isVideo) {
        Intent intent = new Intent(context, cls);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_IS_VIDEO, isVideo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_img;
    }

    @Override
    public void initView() {
        vp = findViewById(R.id.vp);
        videoView = findViewById(R.id.video_view);
        tvNum = findViewById(R.id.tv_num);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // Video mode needs at least one path: only mUrls.get(0) is played, and any further paths
        // are ignored.
        if (getIntent().getBooleanExtra(EXTRA_IS_VIDEO, false)) {
            vp.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoPath(mUrls.get(0));
            if (getIntent().getBooleanExtra(EXTRA_AUTO_PLAY, false)) {
                videoView.start();
            }
        } else {
            videoView.setVisibility(View.GONE);
            vp.setAdapter(new ImgPagerAdapter());
            vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tvNum.setText((position + 1) + "/" + mUrls.size());
                }
            });
            // Selecting page 0 while the pager is already on 0 fires no onPageSelected, so the
            // counter is also set directly. For position 2 of 5 paths it reads 3/5.
            int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
            vp.setCurrentItem(position);
            tvNum.setText((position + 1) + "/" + mUrls.size());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The VideoView is found in both modes, so this also runs while it is hidden; pausing
        // stops a playing video when the screen leaves the front.
        videoView.pause();
    }

    /**
     * Creates one ImageView per path on demand. isViewFromObject can compare by identity because
     * instantiateItem returns the view itself as the page key.
     */
    class ImgPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setOnClickListener(v -> finish());
            Glide.with(mContext).load(mUrls.get(position)).into(imageView);
            // The view is added at full size so the image fills the page; destroyItem removes this
            // same view when the pager drops the page.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
