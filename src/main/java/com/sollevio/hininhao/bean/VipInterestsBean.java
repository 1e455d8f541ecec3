/*
 * Response model for VIP options: data wraps one ListBean per VIP type, holding String settings
 * and a list of price options. Each price option carries a select flag with a setter, the only
 * mutable field, which lets an option be marked as chosen locally.
 */
package com.sollevio.hininhao.bean;

import java.util.List;

public class VipInterestsBean extends BaseBean {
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
            private String followNumVip;
            private String pushTypeVip;
            /**
             * rateVip is a String and needs parsing before any arithmetic.
             */
            private String rateVip;
            /**
             * May be null or empty; each entry is one price option for this VIP type.
             */
            private List<VipExpensesBeansBean> vipExpensesBeans;
            private String vipTypeName;

            public String getFollowNumVip() {
                return followNumVip;
            }

            public String getPushTypeVip() {
                return pushTypeVip;
            }

            public String getRateVip() {
                return rateVip;
            }

            public List<VipExpensesBeansBean> getVipExpensesBeans() {
                return vipExpensesBeans;
            }

            public String getVipTypeName() {
                return vipTypeName;
            }

            public static class VipExpensesBeansBean {
                /**
                 * double price; it reads 0.0 if absent.
                 */
                private double price;
                private int type;
                private String typeName;
                /**
                 * Starts false; setSelect changes only this option, so keeping a single option
                 * selected means clearing the others.
                 */
                private boolean select;

                public double getPrice() {
                    return price;
                }

                public int getType() {
                    return type;
                }

                public String getTypeName() {
                    return typeName;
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
}
