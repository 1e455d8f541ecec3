/*
 * Response model whose data is one person's profile, held entirely as Strings: addr, age, edu,
 * headImg, likes, nickname, phone, sex and sign.
 */
package com.sollevio.hininhao.bean;

public class PersonInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String addr;
        /**
         * age is a String, not a number, so a missing age reads as null and sorting or comparing
         * needs parsing.
         */
        private String age;
        private String edu;
        private String headImg;
        private String likes;
        private String nickname;
        private String phone;
        /**
         * sex is a free String; no values are checked here.
         */
        private String sex;
        private String sign;

        public String getAddr() {
            return addr;
        }

        public String getAge() {
            return age;
        }

        public String getEdu() {
            return edu;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getLikes() {
            return likes;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }
    }
}
