/*
 * Gson model of a flat page of credit ranking rows, each with avatar, level and VIP names,
 * nickname, person id and score.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class CreditListDataItemBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Same fields as CreditListDataBean.BodyBean without grade and show, so those keys are
         * ignored if sent.
         */
        public static class ListBean {
            private String headImg;
            private String levelName;
            private String nickName;
            private String personId;
            /**
             * score is a string, so ordering rows by it needs parsing first.
             */
            private String score;
            private String vipName;

            public String getHeadImg() {
                return headImg;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPersonId() {
                return personId;
            }

            public String getScore() {
                return score;
            }

            public String getVipName() {
                return vipName;
            }
        }
    }
}
