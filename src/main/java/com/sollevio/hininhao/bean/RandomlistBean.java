/*
 * Response model whose data wraps one String, itself also named data, so reading it takes
 * getData().getData().
 */
package com.sollevio.hininhao.bean;

public class RandomlistBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
