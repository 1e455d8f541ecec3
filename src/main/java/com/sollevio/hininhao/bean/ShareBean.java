/*
 * Response model whose data holds one String, base64Img, passed on as text; this class does not
 * decode it.
 */
package com.sollevio.hininhao.bean;

public class ShareBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String base64Img;

        public String getBase64Img() {
            return base64Img;
        }
    }
}
