/*
 * Response model for a skill list: data wraps ListBean entries. The same ListBean also serves for
 * entries built locally, whose cert, level, name and picture path are edited through setters.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class SkillCertificationBean extends BaseBean {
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
         * addItem marks the local "add a skill" tile, whose name starts empty; reqImgData is the picked picture's local path.
         */
        public static class ListBean {
            private String cert;
            /**
             * No setter, so entries built through the constructor keep id 0.
             */
            private int id;
            private String level;
            private String name;
            private String reqImgData;
            /**
             * Fixed at construction; there is no setter.
             */
            private boolean addItem;

            /**
             * The only constructor; entries built here keep null cert, level and reqImgData until
             * they are set.
             */
            public ListBean(boolean addItem) {
                this.addItem = addItem;
                // Set to empty rather than null, so getName can be shown or compared without a
                // null check.
                this.name = "";
            }

            public String getCert() {
                return cert;
            }

            public void setCert(String cert) {
                this.cert = cert;
            }

            public int getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns null until setReqImgData is called.
             */
            public String getReqImgData() {
                return reqImgData;
            }

            public void setReqImgData(String reqImgData) {
                this.reqImgData = reqImgData;
            }

            public boolean isAddItem() {
                return addItem;
            }
        }
    }
}
