/*
 * Reply to an ID check whose data holds idNo and name; a missing data object leaves getData null.
 */
package com.sollevio.hininhao.bean;

public class CheckIdCardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String idNo;
        private String name;

        public String getIdNo() {
            return idNo;
        }

        public String getName() {
            return name;
        }
    }
}
