/*
 * Response model for an order search: data wraps a list of ListBean results, each with text
 * fields, ids as Strings and two doubles x and y.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class SearchOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when the response has no list; callers check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String headImg;
            private String id;
            private String indTypeName;
            /**
             * partyAId is a String here, while the PartyABean id in OrderInfoBean is an int.
             */
            private String partyAId;
            /**
             * pics is one String, not a list as in TrendDataBean.
             */
            private String pics;
            private String publishTime;
            private String title;
            /**
             * Primitive doubles, so absent values read as 0.0 and cannot be told apart from a real
             * 0.0.
             */
            private double x;
            private double y;

            public String getContent() {
                return content;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public String getIndTypeName() {
                return indTypeName;
            }

            public String getPartyAId() {
                return partyAId;
            }

            public String getPics() {
                return pics;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getTitle() {
                return title;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }
        }
    }
}
