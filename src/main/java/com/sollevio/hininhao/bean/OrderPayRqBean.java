/*
 * Plain holder for four string fields, content, imgs, videos and grade, all set by the
 * constructor. Each setter returns this, so changes can be chained, as in new OrderPayRqBean(c, i,
 * v, g).setGrade(x).setImgs(y), and every getter returns the value last set.
 */
package com.sollevio.hininhao.bean;

public class OrderPayRqBean {

    private String content;
    private String imgs;
    private String videos;
    private String grade;

    public OrderPayRqBean(String content, String imgs, String videos, String grade) {
        this.content = content;
        this.imgs = imgs;
        this.videos = videos;
        this.grade = grade;
    }

    public String getContent() {
        return content;
    }

    public OrderPayRqBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getImgs() {
        return imgs;
    }

    public OrderPayRqBean setImgs(String imgs) {
        this.imgs = imgs;
        return this;
    }

    public String getVideos() {
        return videos;
    }

    public OrderPayRqBean setVideos(String videos) {
        this.videos = videos;
        return this;
    }

    public String getGrade() {
        return grade;
    }

    public OrderPayRqBean setGrade(String grade) {
        this.grade = grade;
        return this;
    }
}
