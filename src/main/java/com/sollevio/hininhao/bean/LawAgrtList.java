/*
 * Reads agreement rows through two nested data levels, DataBeanX then DataBean; a missing level
 * makes the next getData return null.
 */
package com.sollevio.hininhao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * lawAgrt/list replies {data: {data: {rows: [{TITLE, CONTENT}]}}}.
 */
public class LawAgrtList extends BaseBean {
    /**
     * The outer data is DataBeanX because the inner level is also named data and uses the DataBean
     * type.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * Serializable: ProtocolDetailsActivity gets it as an Intent extra.
             */
            public static class RowsBean implements Serializable {
                /**
                 * These upper-case names match the upper-case keys in the reply, since Gson fills
                 * fields by name.
                 */
                private String TITLE;
                private String CONTENT;

                public String getTITLE() {
                    return TITLE;
                }

                public String getCONTENT() {
                    return CONTENT;
                }
            }
        }
    }
}
