/*
 * Gson model of a reply listing account flow rows, each with amount, balance, title, a numeric
 * type with its name, and update time.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

/**
 * A missing data or list key leaves that reference null, so callers must check before iterating.
 */
public class AmounFlowListBean extends BaseBean {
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
             * amount and balance stay strings, so no rounding happens while parsing; callers
             * format or parse them.
             */
            private String amount;
            private String balance;
            private String title;
            private int type;
            private String typeName;
            private String updateTime;

            public String getAmount() {
                return amount;
            }

            public String getBalance() {
                return balance;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
