/*
 * Fills a nine-grid image layout using Glide. When there are several images, each loads straight
 * into its cell. A single image is first fetched as a bitmap, so its cell can be sized from the
 * bitmap's shape before it is displayed. Clicking an image opens VideoImgActivity with the full
 * URL list at the tapped index.
 */
package com.sollevio.hininhao.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.ui.activity.VideoImgActivity;

import java.util.ArrayList;
import java.util.List;

public class MyNineGridLayout2 extends NineGridLayout {

    public MyNineGridLayout2(Context context) {
        super(context);
    }

    public MyNineGridLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height-to-width ratio above which a single image counts as very tall.
     */
    protected static final int MAX_W_H_RATIO = 3;

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int w = resource.getWidth();
                int h = resource.getHeight();
                int newW, newH;
                // Example with parentWidth 900: a 100x400 image is more than 3 times as tall as it
                // is wide, so its cell is 450x750. A 400x300 image is wider than tall, giving
                // 600x400. A 300x300 image falls through to 450x450.
                if (h > w * MAX_W_H_RATIO) {//h:w = 5:3
                    newW = parentWidth / 2;
                    newH = newW * 5 / 3;
                } else if (h < w) {//h:w = 2:3
                    newW = parentWidth * 2 / 3;
                    newH = newW * 2 / 3;
                } else {//保持原图宽高比
                    newW = parentWidth / 2;
                    // Here h lies between w and 3w, so newH lies between newW and 3*newW;
                    // multiplying before dividing keeps integer precision.
                    newH = newW * h / w;
                }
                setOneImageLayoutParams(imageView, newW, newH);
                imageView.setImageBitmap(resource);
            }
        };

        // Caches data on disk with strategy ALL; the logo serves both as placeholder and as error
        // image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.logo).dontAnimate()
                .error(R.drawable.logo);
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(target);

        // Returns before the bitmap arrives; sizing and display happen later in onResourceReady.
        return false;
    }


    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.logo).dontAnimate();
        Glide.with(mContext)
                .load(url)
                .apply(options).into(imageView);
    }


    @Override
    protected void onClickImage(int i, String url, List<String> list) {
        Log.e("点击了图片", url);
        // The list is cast to ArrayList, so callers must pass an ArrayList or this throws
        // ClassCastException.
        VideoImgActivity.start(mContext, (ArrayList<String>) list, i, false);
    }


}
