package com.sollevio.hininhao.bean;

/**
 * The EventBus payload passed between screens: message names the event, and the bean that goes
 * with it (if any) is set before posting. T is the payload kind the poster had in mind.
 */
public class MessageEvent<T> {
    private String message;
    private VipInterestsBean.DataBean.ListBean listBean;
    private TrendDataBean trendDataBean;
    private UploadPersonLatlonBean uploadPersonLatlonBean;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public VipInterestsBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(VipInterestsBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public TrendDataBean getTrendDataBean() {
        return trendDataBean;
    }

    public void setTrendDataBean(TrendDataBean trendDataBean) {
        this.trendDataBean = trendDataBean;
    }

    public UploadPersonLatlonBean getUploadPersonLatlonBean() {
        return uploadPersonLatlonBean;
    }

    public void setUploadPersonLatlonBean(UploadPersonLatlonBean uploadPersonLatlonBean) {
        this.uploadPersonLatlonBean = uploadPersonLatlonBean;
    }
}
