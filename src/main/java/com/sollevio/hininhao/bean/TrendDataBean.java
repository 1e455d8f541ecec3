/*
 * Response model for a feed of posts: data wraps ListBean items with author profile fields,
 * content, media, counts and two flags. Only likeSum, hasLike and hasFavorite have setters, so
 * those three can be changed on an item in place. Every other field is read-only here.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class TrendDataBean extends BaseBean {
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
            private String addr;
            private String age;
            /**
             * commentSum is a String while likeSum is an int, so only likeSum can be adjusted
             * arithmetically.
             */
            private String commentSum;
            private String content;
            private String headImg;
            private String id;
            /**
             * Reads 0 when absent.
             */
            private int likeSum;
            private String nickname;
            private String personId;
            /**
             * A List of Strings, unlike the single-String pics in SearchOrderBean; it may be null
             * or empty.
             */
            private List<String> pics;
            private String publishTime;
            private String sex;
            private String site;
            /**
             * videos stays a single String.
             */
            private String videos;
            private double x;
            private double y;
            /**
             * Both flags start false and change only through their setters.
             */
            private boolean hasFavorite;
            private boolean hasLike;

            public String getAddr() {
                return addr;
            }

            public String getAge() {
                return age;
            }

            public String getCommentSum() {
                return commentSum;
            }

            public String getContent() {
                return content;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public int getLikeSum() {
                return likeSum;
            }

            /**
             * Stores the given count as is; raising or lowering it by one, with hasLike kept in
             * step, is the caller's job.
             */
            public void setLikeSum(int likeSum) {
                this.likeSum = likeSum;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPersonId() {
                return personId;
            }

            public List<String> getPics() {
                return pics;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getSex() {
                return sex;
            }

            public String getSite() {
                return site;
            }

            public String getVideos() {
                return videos;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public boolean isHasFavorite() {
                return hasFavorite;
            }

            public void setHasFavorite(boolean hasFavorite) {
                this.hasFavorite = hasFavorite;
            }

            public boolean isHasLike() {
                return hasLike;
            }

            public void setHasLike(boolean hasLike) {
                this.hasLike = hasLike;
            }
        }
    }
}
