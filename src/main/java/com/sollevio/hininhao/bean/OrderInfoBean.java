/*
 * Response model for one order's details: data groups the order itself, party A, party A's rate, a
 * list of party B entries and party B's rate. All values are read through getters. The one
 * exception is the selected flag on each party B entry, which has a setter so entries can be
 * marked locally. Any nested bean or the list can be null when absent, so callers check before
 * reading.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class OrderInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;
        private PartyABean partyA;
        private PartyARateBean partyARate;
        /**
         * May be null or empty; each entry keeps its own selected flag.
         */
        private List<PartyBListBean> partyBList;
        private PartyBRateBean partyBRate;

        public OrderBean getOrder() {
            return order;
        }

        public PartyABean getPartyA() {
            return partyA;
        }

        public PartyARateBean getPartyARate() {
            return partyARate;
        }

        public List<PartyBListBean> getPartyBList() {
            return partyBList;
        }

        public PartyBRateBean getPartyBRate() {
            return partyBRate;
        }

        public static class OrderBean {
            private String addr;
            private String endTime;
            private String indTypeName;
            /**
             * Amounts are Strings here, unlike the double amount in OrderContractBean, so callers
             * parse them before any arithmetic.
             */
            private String maxAmount;
            private String minAmount;
            /**
             * pics and videos are each one String, not a list.
             */
            private String pics;
            private String title;
            private String videos;

            public String getAddr() {
                return addr;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getIndTypeName() {
                return indTypeName;
            }

            public String getMaxAmount() {
                return maxAmount;
            }

            public String getMinAmount() {
                return minAmount;
            }

            public String getPics() {
                return pics;
            }

            public String getTitle() {
                return title;
            }

            public String getVideos() {
                return videos;
            }
        }

        public static class PartyABean {
            private String addr;
            private String age;
            private String headImg;
            /**
             * An int id, while PartyBListBean uses a String id, so comparing the two needs a
             * conversion.
             */
            private int id;
            private String nickname;
            /**
             * int, so a missing value reads as 0.
             */
            private int processState;

            public String getAddr() {
                return addr;
            }

            public String getAge() {
                return age;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getProcessState() {
                return processState;
            }
        }

        /**
         * Same four fields as PartyBRateBean, but a separate type, so code written for one does
         * not accept the other.
         */
        public static class PartyARateBean {
            private String content;
            /**
             * grade is an int and defaults to 0 when not filled.
             */
            private int grade;
            private String imgs;
            private String videos;

            public String getContent() {
                return content;
            }

            public int getGrade() {
                return grade;
            }

            public String getImgs() {
                return imgs;
            }

            public String getVideos() {
                return videos;
            }
        }

        /**
         * One party B entry; selected is the only field in OrderInfoBean with a setter.
         */
        public static class PartyBListBean {
            private String headImg;
            private String id;
            private String nickname;
            private int processState;
            /**
             * Starts false on each instance and is changed only through setSelected.
             */
            private boolean selected;

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getProcessState() {
                return processState;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Changes only this entry; clearing the other entries' flags, for a single choice, is
             * up to the caller.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Mirrors PartyARateBean field by field.
         */
        public static class PartyBRateBean {
            private String content;
            private int grade;
            private String imgs;
            private String videos;

            public String getContent() {
                return content;
            }

            public int getGrade() {
                return grade;
            }

            public String getImgs() {
                return imgs;
            }

            public String getVideos() {
                return videos;
            }
        }
    }
}
