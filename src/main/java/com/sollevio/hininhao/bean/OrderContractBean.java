/*
 * Response model whose data holds one contract: address, content, start and end time Strings and a
 * double amount, each read through its getter only.
 */
package com.sollevio.hininhao.bean;

public class OrderContractBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String addr;
        /**
         * Primitive, so an absent amount reads as 0.0, not null.
         */
        private double amount;
        private String content;
        private String endTime;
        private String startTime;

        public String getAddr() {
            return addr;
        }

        public double getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
