/*
 * Response model whose data holds a single token String; data or token may be null when absent.
 */
package com.sollevio.hininhao.bean;

public class QiniuTokenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
