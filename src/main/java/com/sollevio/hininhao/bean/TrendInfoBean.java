package com.sollevio.hininhao.bean;

/**
 * data is one personNews/get item, the same shape as a TrendDataBean list item.
 */
public class TrendInfoBean extends BaseBean {
    private TrendDataBean.DataBean.ListBean data;

    public TrendDataBean.DataBean.ListBean getData() {
        return data;
    }
}
