/*
 * Reply whose data holds one string, key; data is null if the reply has no data object.
 */
package com.sollevio.hininhao.bean;

public class AliAuthInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
