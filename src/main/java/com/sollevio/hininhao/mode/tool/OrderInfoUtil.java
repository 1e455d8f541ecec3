/*
 * Helpers for order detail screens. They show a banner of order pictures that opens a full preview
 * on click, count the days remaining before an expiry time, and turn progress titles into
 * ProgressMode items.
 */
package com.sollevio.hininhao.mode.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevio.hininhao.bean.ProgressMode;
import com.sollevio.hininhao.ui.activity.VideoImgActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情页共用的方法
 */
public class OrderInfoUtil {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * 订单图片轮播，点击某页时从该页开始预览全部图片
     */
    public static void bannerSetting(Banner banner, Activity activity, String[] pics) {
        // One list feeds both the banner and the click listener, so the position the banner
        // reports indexes the same pictures that VideoImgActivity receives.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(pics));
        banner.setImages(urls)
                .setImageLoader(new ImageLoaderInterface() {
                    @Override
                    public void displayImage(Context context, Object path, View imageView) {
                        Glide.with(context).load(path).into((ImageView) imageView);
                    }

                    @Override
                    public View createImageView(Context context) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }
                })
                .setOnBannerListener(position -> VideoImgActivity.start(activity, urls, position, false))
                .setDelayTime(3000)
                .start();
    }

    /**
     * 有效期剩余天数（不足一天按一天算，已过期为0）。endTime格式为yyyy-MM-dd HH:mm:ss
     */
    public static String days(String endTime) {
        try {
            // A string that does not match the pattern throws ParseException, and the method then
            // returns "0".
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(endTime).getTime();
            long left = end - System.currentTimeMillis();
            // Ceiling division. With 1.5 days left, (1.5 days + 1 day − 1 ms) / 1 day gives 2.
            // Exactly one day left gives 1, and any zero or negative remainder gives 0.
            return "" + (left <= 0 ? 0 : (left + DAY - 1) / DAY);
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 进度标题转成进度条目。传入的都是已走过的步骤，所以都不是待进行（isProgress为false，显示主题色）
     */
    public static List<ProgressMode> getProgressModes(List<String> titles) {
        // Title order is kept, and an empty list yields an empty list.
        List<ProgressMode> modes = new ArrayList<>();
        for (String title : titles) {
            modes.add(new ProgressMode(title, false));
        }
        return modes;
    }
}
