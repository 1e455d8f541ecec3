/*
 * Gson model of a dictionary list, each entry pairing dictKey with dictValue and carrying a color,
 * a logo and a settable selected flag.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class DictListBean extends BaseBean {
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
            private String color;
            private String dictKey;
            private String dictValue;
            private String logo;
            /**
             * selected is false unless the reply sets it; setSelected changes it in place on the
             * parsed entry, so several entries can end up selected unless callers clear the
             * others.
             */
            private boolean selected;

            public String getColor() {
                return color;
            }

            public String getDictKey() {
                return dictKey;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
