/*
 * Gson model of a list of comment rows with bizId, avatar, imgs, nickname, person id, resume text,
 * a numeric subType and time.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class MyCommentListBean extends BaseBean {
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
         * Like LikeListBean.ListBean plus resume; the two are separate types, so a field added to
         * one is not in the other.
         */
        public static class ListBean {
            private String bizId;
            private String headImg;
            /**
             * imgs is a single string; the reply's format decides how callers split it.
             */
            private String imgs;
            private String nickName;
            private String personId;
            private String resume;
            private int subType;
            private String updateTime;

            public String getBizId() {
                return bizId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getImgs() {
                return imgs;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPersonId() {
                return personId;
            }

            public String getResume() {
                return resume;
            }

            public int getSubType() {
                return subType;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
