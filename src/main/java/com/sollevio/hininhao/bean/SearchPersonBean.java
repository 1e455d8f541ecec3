/*
 * Response model for a person search: data wraps a list of ListBean results, each with profile
 * Strings, a personId, a list of skillNames and doubles x and y.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class SearchPersonBean extends BaseBean {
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
            /**
             * age is a String, matching PersonInfoBean.
             */
            private String age;
            private String headImg;
            private String nickname;
            private String personId;
            /**
             * A real List of Strings, unlike the single-String pics fields elsewhere; it may be
             * null or empty.
             */
            private List<String> skillNames;
            /**
             * Primitives that read 0.0 when absent.
             */
            private double x;
            private double y;

            public String getAddr() {
                return addr;
            }

            public String getAge() {
                return age;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPersonId() {
                return personId;
            }

            public List<String> getSkillNames() {
                return skillNames;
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
