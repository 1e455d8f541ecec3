package com.sollevio.hininhao.bean;

/**
 * A JPush custom message {tag, id, title, content, topic}, read with Gson.
 */
public class MyReceiverMessageBean {
    private String content;
    private long id;
    private String tag;
    private String title;
    private String topic;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }
}
