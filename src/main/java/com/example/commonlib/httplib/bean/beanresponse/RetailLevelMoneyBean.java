/*
 * Maps a retail level response: base response fields, an untyped list and a DataBean with amounts,
 * a current level id, an order price total and a SettingBean of three tiers. Each tier, vip,
 * family and retail, carries a type, a level id and a min and max amount. Every class is a static
 * nested holder with bare accessors, so values arrive as sent and nothing here compares amounts
 * against the tiers.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class RetailLevelMoneyBean extends BaseResponseBean {

    /**
     * data : {"family_amount":10101,"level_id":2,"setting":{"vip":{"type":1,"level_id":1,"max_amount":10000,"min_amount":5001},"family":{"type":2,"level_id":2,"max_amount":10001,"min_amount":5001},"retail":{"type":3,"level_id":2,"max_amount":null,"min_amount":10001}},"total_order_price":1111,"vip_amount":10}
     * list : []
     */

    private DataBean data;
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * family_amount and total_order_price are long while vip_amount and level_id are int, so only
     * the first two can exceed 2,147,483,647; the sample values 10101, 1111 and 10 are far from
     * either limit.
     */
    public static class DataBean {
        /**
         * family_amount : 10101
         * level_id : 2
         * setting : {"vip":{"type":1,"level_id":1,"max_amount":10000,"min_amount":5001},"family":{"type":2,"level_id":2,"max_amount":10001,"min_amount":5001},"retail":{"type":3,"level_id":2,"max_amount":null,"min_amount":10001}}
         * total_order_price : 1111
         * vip_amount : 10
         */

        private long family_amount;
        /**
         * level_id is 2 in the sample, matching the level_id of the family and retail tiers there;
         * nothing here picks a tier from it.
         */
        private int level_id;
        private SettingBean setting;
        private long total_order_price;
        /**
         * vip_amount is 10 in the sample and, as an int, reads 0 when unset.
         */
        private int vip_amount;

        public long getFamily_amount() {
            return family_amount;
        }

        public void setFamily_amount(long family_amount) {
            this.family_amount = family_amount;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        public long getTotal_order_price() {
            return total_order_price;
        }

        public void setTotal_order_price(long total_order_price) {
            this.total_order_price = total_order_price;
        }

        public int getVip_amount() {
            return vip_amount;
        }

        public void setVip_amount(int vip_amount) {
            this.vip_amount = vip_amount;
        }

        /**
         * family is typed as VipBean, the same class as vip, while retail uses RetailBean with the
         * same four fields, so a retail tier cannot be passed where a VipBean is expected.
         */
        public static class SettingBean {
            /**
             * vip : {"type":1,"level_id":1,"max_amount":10000,"min_amount":5001}
             * family : {"type":2,"level_id":2,"max_amount":10001,"min_amount":5001}
             * retail : {"type":3,"level_id":2,"max_amount":null,"min_amount":10001}
             */

            private VipBean vip;
            private VipBean family;
            private RetailBean retail;

            public VipBean getFamily() {
                return family;
            }

            public void setFamily(VipBean family) {
                this.family = family;
            }

            public RetailBean getRetail() {
                return retail;
            }

            public void setRetail(RetailBean retail) {
                this.retail = retail;
            }

            public VipBean getVip() {
                return vip;
            }

            public void setVip(VipBean vip) {
                this.vip = vip;
            }

            /**
             * In the sample, type is 1 for vip and 2 for family, both tiers share min_amount 5001,
             * and their max_amount values are 10000 and 10001.
             */
            public static class VipBean {
                /**
                 * type : 1
                 * level_id : 1
                 * max_amount : 10000
                 * min_amount : 5001
                 */

                private int type;
                private int level_id;
                /**
                 * max_amount and min_amount are ints, so they hold up to 2,147,483,647 and read 0
                 * when unset.
                 */
                private int max_amount;
                private int min_amount;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getLevel_id() {
                    return level_id;
                }

                public void setLevel_id(int level_id) {
                    this.level_id = level_id;
                }

                public int getMax_amount() {
                    return max_amount;
                }

                public void setMax_amount(int max_amount) {
                    this.max_amount = max_amount;
                }

                public int getMin_amount() {
                    return min_amount;
                }

                public void setMin_amount(int min_amount) {
                    this.min_amount = min_amount;
                }
            }

            /**
             * In the sample the retail tier has type 3, min_amount 10001 and max_amount null.
             */
            public static class RetailBean {
                /**
                 * type : 3
                 * level_id : 2
                 * max_amount : null
                 * min_amount : 10001
                 */

                private int type;
                private int level_id;
                /**
                 * max_amount is a primitive int and cannot hold null, so for a null in the
                 * response it keeps whatever value the deserializer leaves, which is 0 if the
                 * field is never assigned.
                 */
                private int max_amount;
                private int min_amount;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getLevel_id() {
                    return level_id;
                }

                public void setLevel_id(int level_id) {
                    this.level_id = level_id;
                }

                public int getMax_amount() {
                    return max_amount;
                }

                public void setMax_amount(int max_amount) {
                    this.max_amount = max_amount;
                }

                public int getMin_amount() {
                    return min_amount;
                }

                public void setMin_amount(int min_amount) {
                    this.min_amount = min_amount;
                }
            }
        }
    }
}
