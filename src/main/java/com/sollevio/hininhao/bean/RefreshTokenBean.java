/*
 * Response model whose data carries an accessToken and a refreshToken String pair, each readable
 * only through its getter.
 */
package com.sollevio.hininhao.bean;

public class RefreshTokenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
