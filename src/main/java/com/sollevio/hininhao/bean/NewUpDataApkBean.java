/*
 * Update check reply: data gives the latest versionCode, the APK url and notes, and force and
 * silent update flags.
 */
package com.sollevio.hininhao.bean;

public class NewUpDataApkBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The two flags are ints, not booleans, and read as 0 when absent, so callers compare them
         * to numbers.
         */
        private int isForceUpdate;
        private int isSilentUpdate;
        private String updataApkContent;
        private String updataApkUrl;
        private int versionCode;

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public int getIsSilentUpdate() {
            return isSilentUpdate;
        }

        public String getUpdataApkContent() {
            return updataApkContent;
        }

        public String getUpdataApkUrl() {
            return updataApkUrl;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
