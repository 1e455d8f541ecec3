/*
 * Holds a video's URL, title and background image string. Each setter returns the same instance,
 * so updates can be chained, e.g. model.setTitle(t).setUrl(u).
 */
package com.sollevio.hininhao.view.video;

public class VideoModel {

    /**
     * Package-private, so classes in this package can read or write it directly.
     */
    String url;

    String title;

    String imgBg;

    public VideoModel(String url, String title, String imgBg) {
        this.url = url;
        this.title = title;
        this.imgBg = imgBg;
    }

    public String getImgBg() {
        return imgBg;
    }

    public VideoModel setImgBg(String imgBg) {
        this.imgBg = imgBg;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public VideoModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VideoModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
