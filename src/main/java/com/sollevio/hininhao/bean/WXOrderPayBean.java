/*
 * Response model whose data holds two payment parameter groups: ali as a ZFBBean with one key
 * String, and wx as a WxBean with noncestr, partnerid, prepayid, sign and timestamp Strings.
 */
package com.sollevio.hininhao.bean;

public class WXOrderPayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either group may be null when absent; callers check the one they use.
         */
        private ZFBBean ali;
        private WxBean wx;

        public ZFBBean getAli() {
            return ali;
        }

        public WxBean getWx() {
            return wx;
        }

        public static class WxBean {
            private String noncestr;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * timestamp is a String here, not a number.
             */
            private String timestamp;

            public String getNoncestr() {
                return noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }

        public static class ZFBBean {
            private String key;

            public String getKey() {
                return key;
            }
        }
    }
}
