/*
 * Response model whose data holds remainingAmount, serviceAmount and serviceRate, all as Strings.
 */
package com.sollevio.hininhao.bean;

public class RateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Strings, so computing with these values needs parsing first, and an absent one reads as
         * null.
         */
        private String remainingAmount;
        private String serviceAmount;
        private String serviceRate;

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public String getServiceRate() {
            return serviceRate;
        }
    }
}
