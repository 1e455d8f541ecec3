/*
 * Reply shape with a succ flag, a msg string and a nested DataBean of six integer scores. When
 * read with Gson, which the base classes keep in their gson field, JSON keys map straight onto
 * these field names. Absent keys leave the Java defaults: succ false, msg and data null, and every
 * score 0.
 */
package com.sollevio.hininhao.bean;

public class UploadPersonLatlonBean {

    private boolean succ;
    private String msg;
    private DataBean data;

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * May be null when the reply has no data object, so check it before reading scores.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer instance.
     */
    public static class DataBean {


        /**
         * Each score is 0 when the reply does not include it.
         */
        private int tipScore;
        private int personFollowScore;
        private int likeScore;
        private int commentScore;
        private int favoriteScore;
        private int traceScore;


        public int getTipScore() {
            return tipScore;
        }

        public void setTipScore(int tipScore) {
            this.tipScore = tipScore;
        }

        public int getPersonFollowScore() {
            return personFollowScore;
        }

        public void setPersonFollowScore(int personFollowScore) {
            this.personFollowScore = personFollowScore;
        }

        public int getLikeScore() {
            return likeScore;
        }

        public void setLikeScore(int likeScore) {
            this.likeScore = likeScore;
        }

        public int getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(int commentScore) {
            this.commentScore = commentScore;
        }

        public int getFavoriteScore() {
            return favoriteScore;
        }

        public void setFavoriteScore(int favoriteScore) {
            this.favoriteScore = favoriteScore;
        }

        public int getTraceScore() {
            return traceScore;
        }

        public void setTraceScore(int traceScore) {
            this.traceScore = traceScore;
        }
    }
}
