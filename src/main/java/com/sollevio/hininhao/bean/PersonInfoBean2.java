/*
 * Response model whose data pairs profile Strings with a double balance and the Strings orderSum,
 * curDayAmountSum and preMonthAmountSum.
 */
package com.sollevio.hininhao.bean;

public class PersonInfoBean2 extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        /**
         * The only numeric field; it reads 0.0 when absent, while the sums below are Strings that
         * read null.
         */
        private double balance;
        private String curDayAmountSum;
        private String headImg;
        /**
         * Spelled nickName here but nickname in PersonInfoBean, so the two shapes are not
         * interchangeable.
         */
        private String nickName;
        private String orderSum;
        private String preMonthAmountSum;
        private String sex;
        private String sign;

        public String getAddress() {
            return address;
        }

        public double getBalance() {
            return balance;
        }

        public String getCurDayAmountSum() {
            return curDayAmountSum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrderSum() {
            return orderSum;
        }

        public String getPreMonthAmountSum() {
            return preMonthAmountSum;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }
    }
}
