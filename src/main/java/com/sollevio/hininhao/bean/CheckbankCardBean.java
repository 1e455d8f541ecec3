/*
 * Reply to a bank card check whose data gives bankName; getData is null if data is absent.
 */
package com.sollevio.hininhao.bean;

public class CheckbankCardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankName;

        public String getBankName() {
            return bankName;
        }
    }
}
