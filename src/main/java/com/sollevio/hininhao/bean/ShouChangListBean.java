/*
 * Response model whose data wraps a list of entries, each with a headImg, id, nickName, an int
 * subType and an updateTime String.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class ShouChangListBean extends BaseBean {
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
            private String id;
            private String nickName;
            /**
             * int, read as 0 when absent; the meaning of each value is not defined here.
             */
            private int subType;
            /**
             * A String, so ordering by time needs parsing.
             */
            private String updateTime;

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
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
