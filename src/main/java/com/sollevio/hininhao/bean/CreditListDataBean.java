/*
 * Gson model of a ranked credit list split into head and body entries, plus a time string.
 * BodyBean adds grade, levelName and a settable show flag to the fields HeadBean shares, so the
 * two lists are read with different types.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class CreditListDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * head and body stay null when their keys are absent, so callers must check each list
         * separately.
         */
        private List<BodyBean> body;
        private List<HeadBean> head;
        private String time;

        public List<BodyBean> getBody() {
            return body;
        }

        public List<HeadBean> getHead() {
            return head;
        }

        public String getTime() {
            return time;
        }

        public static class BodyBean {
            /**
             * grade is an int, reading as 0 when missing, while score stays a string.
             */
            private int grade;
            private String headImg;
            private String levelName;
            private String nickName;
            private String personId;
            private String score;
            private String vipName;
            /**
             * show starts false when the reply omits it and can be changed later through setShow,
             * so it can carry per-row state after parsing.
             */
            private boolean show;

            public int getGrade() {
                return grade;
            }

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

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }

        /**
         * HeadBean lacks grade, levelName and show, so those keys are ignored for head entries.
         */
        public static class HeadBean {
            private String headImg;
            private String nickName;
            private String personId;
            private String score;
            private String vipName;

            public String getHeadImg() {
                return headImg;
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
