/*
 * Gson model of the contact list: each row has an id, name and phone, plus a local flag for the
 * add tile.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class ContactPersonsListBean extends BaseBean {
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
         * isaddData marks the local "add a contact" tile that ends the list; it is not in the reply.
         */
        public static class ListBean {
            private int id;
            private String name;
            private String phone;
            private boolean isaddData;

            /**
             * Without a no-argument constructor Gson builds parsed rows without calling this one,
             * so their isaddData stays false; only code calling this with true makes the add tile.
             */
            public ListBean(boolean isaddData) {
                this.isaddData = isaddData;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public boolean isIsaddData() {
                return isaddData;
            }
        }
    }
}
