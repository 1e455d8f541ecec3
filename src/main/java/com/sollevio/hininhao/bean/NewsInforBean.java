/*
 * Gson model of one post's detail: author fields (name, nickname, avatar, age, sex, idcard, person
 * id), the post's title, content, pics, videos, type and publish time, and hasLike, hasFavorite
 * and hasPersonFollow flags.
 */
package com.sollevio.hininhao.bean;

public class NewsInforBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String content;
        private String headImg;
        private String id;
        /**
         * idcard and age are strings, so no number check happens on parse.
         */
        private String idcard;
        private String name;
        private String nickname;
        private String personId;
        /**
         * pics and videos are single strings rather than lists; splitting them is left to callers.
         */
        private String pics;
        private String publishTime;
        private String sex;
        private String title;
        /**
         * type is an int and reads as 0 when missing.
         */
        private int type;
        private String videos;
        /**
         * hasFavorite and hasLike have setters so they can be flipped on the parsed bean;
         * hasPersonFollow has none and only changes by parsing a new reply.
         */
        private boolean hasFavorite;
        private boolean hasLike;
        private boolean hasPersonFollow;

        public String getAge() {
            return age;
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

        public String getIdcard() {
            return idcard;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonId() {
            return personId;
        }

        public String getPics() {
            return pics;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getSex() {
            return sex;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getVideos() {
            return videos;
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

        public boolean isHasPersonFollow() {
            return hasPersonFollow;
        }
    }
}
