/*
 * Contract for a factory that supplies an image-loading strategy of type T, placeholder and error
 * drawables, and memory and disk cache clearing.
 */
package com.sollevio.hininhao.mode.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 图片加载策略工厂
 */

public interface ImageFactory<T extends ImageStrategy> {

    T createImageStrategy();

    Drawable createPlaceholder(Context context);

    Drawable createError(Context context);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);
}
