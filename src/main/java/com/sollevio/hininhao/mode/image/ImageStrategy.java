/*
 * Contract for a strategy that carries out a load described by an ImageLoader.
 */
package com.sollevio.hininhao.mode.image;

/**
 * 图片加载策略
 */
public interface ImageStrategy {

    void load(ImageLoader imageLoader);
}
