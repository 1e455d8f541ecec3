/*
 * Gson model of a comment list: each top-level comment has its text, id, author names and avatar,
 * time, and its replies in subList. SubListBean repeats those fields but has no subList of its
 * own, so this model keeps only one level of replies.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class CommentListBean extends BaseBean {
    /**
     * Gson sets private fields by name, so a field renamed here stops matching its key; a missing
     * key leaves the field null.
     */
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
            private String content;
            private String id;
            private String partyANickname;
            private String partyBHeadImg;
            private String partyBNickname;
            /**
             * Null, not empty, when the reply omits subList, so check before reading its size.
             */
            private List<SubListBean> subList;
            private String updateTime;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public String getPartyANickname() {
                return partyANickname;
            }

            public String getPartyBHeadImg() {
                return partyBHeadImg;
            }

            public String getPartyBNickname() {
                return partyBNickname;
            }

            public List<SubListBean> getSubList() {
                return subList;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Same fields as ListBean except subList; any replies the server nests under a reply
             * are not parsed.
             */
            public static class SubListBean {
                private String content;
                private String id;
                private String partyANickname;
                private String partyBHeadImg;
                private String partyBNickname;
                private String updateTime;

                public String getContent() {
                    return content;
                }

                public String getId() {
                    return id;
                }

                public String getPartyANickname() {
                    return partyANickname;
                }

                public String getPartyBHeadImg() {
                    return partyBHeadImg;
                }

                public String getPartyBNickname() {
                    return partyBNickname;
                }

                public String getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
