/*
 * Gson model of a news feed page whose rows are both list data and adapter items; the row type an
 * adapter sees comes straight from the layout value, and setters let a row's like, follow and
 * author fields change after parsing.
 */
package com.sollevio.hininhao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class NewsListBean extends BaseBean {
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
         * The reply's layout (0-4) picks the row view. Serializable: HotContextActivity passes
         * a list of these in an Intent.
         */
        public static class ListBean implements MultiItemEntity, Serializable {
            /**
             * comment, pv and publishTime are strings kept as sent, while likeSum is an int.
             */
            private String comment;
            private String headImg;
            private String id;
            /**
             * layout has no setter, so a row's view type is fixed by the reply; a missing key
             * gives 0.
             */
            private int layout;
            /**
             * likeSum reads 0 when absent and can be rewritten with setLikeSum, for example 12
             * becomes 13 if a caller adds one after a like.
             */
            private int likeSum;
            private String name;
            private String nickName;
            private String personId;
            /**
             * pics and videos are single strings; videos has a setter, pics does not.
             */
            private String pics;
            private String publishTime;
            private String pv;
            private String resume;
            private String title;
            /**
             * type is separate from layout: changing type through setType does not change the view
             * type.
             */
            private int type;
            private String videos;
            /**
             * Both flags read false when absent and have setters.
             */
            private boolean hasLike;
            private boolean hasPersonFollow;

            public String getComment() {
                return comment;
            }

            public String getHeadImg() {
                return headImg;
            }

            /**
             * headImg, id, nickName and personId also have setters, so a row can be filled in by
             * code as well as by Gson.
             */
            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getLayout() {
                return layout;
            }

            public int getLikeSum() {
                return likeSum;
            }

            public void setLikeSum(int likeSum) {
                this.likeSum = likeSum;
            }

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPersonId() {
                return personId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public String getPics() {
                return pics;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getPv() {
                return pv;
            }

            public String getResume() {
                return resume;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getVideos() {
                return videos;
            }

            public void setVideos(String videos) {
                this.videos = videos;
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

            public void setHasPersonFollow(boolean hasPersonFollow) {
                this.hasPersonFollow = hasPersonFollow;
            }

            /**
             * Returning layout directly ties the view type to that reply value with no mapping
             * step.
             */
            @Override
            public int getItemType() {
                return layout;
            }
        }
    }
}
