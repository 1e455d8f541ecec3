/*
 * Gson model of a list of types, each with a string id, a name and a select flag.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class IndTypeListBean extends BaseBean {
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
            private String id;
            private String name;
            /**
             * select starts false unless sent and is changed through setSelect on the parsed item;
             * nothing here limits how many items are selected.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
