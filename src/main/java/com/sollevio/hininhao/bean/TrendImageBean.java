/*
 * Only the nested DataBean holds state: one url String, fixed once constructed.
 */
package com.sollevio.hininhao.bean;

public class TrendImageBean {

    public static class DataBean {
        private String url;

        public DataBean(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
