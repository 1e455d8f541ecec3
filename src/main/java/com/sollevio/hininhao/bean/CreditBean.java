/*
 * Gson model of a credit summary: a total, a list of credit items with current and maximum values,
 * and a list of profile items flagged as perfect or not.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class CreditBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CreditListBean> creditList;
        /**
         * creditTotal is a string while item values are ints, so the total is not summed from the
         * items here.
         */
        private String creditTotal;
        private List<PersonInfolistBean> personInfolist;

        public List<CreditListBean> getCreditList() {
            return creditList;
        }

        public String getCreditTotal() {
            return creditTotal;
        }

        public List<PersonInfolistBean> getPersonInfolist() {
            return personInfolist;
        }

        public static class CreditListBean {
            /**
             * curVal and maxVal are ints; a missing key reads as 0, so a ratio of the two needs a
             * zero check on maxVal.
             */
            private int curVal;
            private String icon;
            private int maxVal;
            private String name;
            private String type;

            public int getCurVal() {
                return curVal;
            }

            public String getIcon() {
                return icon;
            }

            public int getMaxVal() {
                return maxVal;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }

        public static class PersonInfolistBean {
            /**
             * Unlike CreditListBean, maxVal here is a string.
             */
            private String maxVal;
            private String name;
            private boolean perfect;

            public String getMaxVal() {
                return maxVal;
            }

            public String getName() {
                return name;
            }

            public boolean isPerfect() {
                return perfect;
            }
        }
    }
}
