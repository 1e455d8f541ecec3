/*
 * Gson model of a list of bank cards, each with a numeric id, a number string and a type string.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class BankListBean extends BaseBean {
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
            /**
             * id is an int, so a missing key reads as 0 rather than null.
             */
            private int id;
            private String num;
            private String type;

            public int getId() {
                return id;
            }

            public String getNum() {
                return num;
            }

            public String getType() {
                return type;
            }
        }
    }
}
