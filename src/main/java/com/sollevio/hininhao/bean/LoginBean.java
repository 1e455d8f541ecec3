/*
 * Login reply whose data holds the access and refresh tokens, the person id and the improve flag.
 */
package com.sollevio.hininhao.bean;

public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accessToken;
        private String personId;
        private String refreshToken;
        /**
         * improve reads as false when the reply omits it.
         */
        private boolean improve;

        public String getAccessToken() {
            return accessToken;
        }

        public String getPersonId() {
            return personId;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public boolean isImprove() {
            return improve;
        }
    }
}
