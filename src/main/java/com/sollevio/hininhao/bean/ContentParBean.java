/*
 * Reply whose data carries one content string; getData is null when data is absent.
 */
package com.sollevio.hininhao.bean;

public class ContentParBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
