/*
 * Fluent image loader. with creates a fresh instance for each request, load and circle only record
 * options, and into builds the Glide request, adding a circle-crop transform when circle was
 * called. Because every chain starts from a new object, options never carry over from one load to
 * the next.
 */
package com.sollevio.hininhao.mode.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载：ImageLoader.with(context).load(url或File).circle().into(imageView)，由Glide完成
 */
public class ImageLoader {
    private final Context mContext;
    private Object mModel;
    private boolean mCircle;

    private ImageLoader(Context context) {
        mContext = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    //图片地址、File等Glide可加载的对象
    public ImageLoader load(Object model) {
        mModel = model;
        return this;
    }

    //显示为圆形
    public ImageLoader circle() {
        mCircle = true;
        return this;
    }

    public void into(ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(mModel);
        if (mCircle) {
            builder = builder.apply(RequestOptions.circleCropTransform());
        }
        builder.into(imageView);
    }
}
