/*
 * Gson model of a follow list; each row has avatar, nickname, person id, sex, sign and a fllow
 * flag.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class FollowListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String headImg;
            private String nickname;
            private String personId;
            /**
             * sex is a string, not a number or enum, so comparisons are against the exact text the
             * server sends.
             */
            private String sex;
            private String sign;
            /**
             * Read-only: no setter, and a missing key reads as false.
             */
            private boolean fllow;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPersonId() {
                return personId;
            }

            public String getSex() {
                return sex;
            }

            public String getSign() {
                return sign;
            }

            public boolean isFllow() {
                return fllow;
            }
        }
    }
}
