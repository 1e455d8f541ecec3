/*
 * Reply to placing an order paid by WeChat: data holds the order id and the prepay fields
 * noncestr, partnerid, prepayid, sign and timestamp.
 */
package com.sollevio.hininhao.bean;

public class CreateOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String noncestr;
        private String orderId;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * All six are strings; timestamp is not parsed, so it is passed on exactly as sent.
         */
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrderId() {
            return orderId;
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
}
