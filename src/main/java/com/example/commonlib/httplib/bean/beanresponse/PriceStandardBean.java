/*
 * Models a response that extends BaseResponseBean and nests three levels: DataBean holds int
 * fields and a SettingBean, and SettingBean groups four price ranges (CityPriceBean,
 * ManagerPriceBean, ProvincePriceBean and SumPriceBean). Data moves only through getters and
 * setters. A caller reaches a bound with getData().getSetting().getCity_price().getMin_amount().
 * Any link in that chain may be null, because nothing here creates the nested objects. No method
 * compares amounts or checks ranges.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class PriceStandardBean extends BaseResponseBean {
    private DataBean data;
    /**
     * Untyped List<?>: elements read back as Object, and only null can be added through this
     * reference.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {
        /**
         * Plain ints that default to 0, so an unset is_perfect or level_id cannot be told apart
         * from an explicit 0.
         */
        private int is_perfect;
        private int level_id;
        private SettingBean setting;
        /**
         * total_order_price is an int, not a BigDecimal or long, so it holds whole units only and
         * cannot exceed 2147483647.
         */
        private int total_order_price;

        public int getIs_perfect() {
            return is_perfect;
        }

        public int getLevel_id() {
            return level_id;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public int getTotal_order_price() {
            return total_order_price;
        }

        public void setIs_perfect(int is_perfect) {
            this.is_perfect = is_perfect;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        public void setTotal_order_price(int total_order_price) {
            this.total_order_price = total_order_price;
        }

        /**
         * The four range classes have identical fields but are separate types, so one cannot be
         * passed where another is expected. A change to one shape must be repeated in the other
         * three by hand.
         */
        public static class SettingBean {
            private CityPriceBean city_price;
            private ManagerPriceBean manager_price;
            private ProvincePriceBean province_price;
            private SumPriceBean sum_price;

            public CityPriceBean getCity_price() {
                return city_price;
            }

            public ManagerPriceBean getManager_price() {
                return manager_price;
            }

            public ProvincePriceBean getProvince_price() {
                return province_price;
            }

            public SumPriceBean getSum_price() {
                return sum_price;
            }

            public void setCity_price(CityPriceBean city_price) {
                this.city_price = city_price;
            }

            public void setManager_price(ManagerPriceBean manager_price) {
                this.manager_price = manager_price;
            }

            public void setProvince_price(ProvincePriceBean province_price) {
                this.province_price = province_price;
            }

            public void setSum_price(SumPriceBean sum_price) {
                this.sum_price = sum_price;
            }

            /**
             * Nothing enforces min_amount <= max_amount. For example, setMin_amount(500) followed
             * by setMax_amount(100) keeps both as given, and a consumer testing whether 300 lies
             * in range finds 300 >= 500 false.
             */
            public static class CityPriceBean {
                private int max_amount;
                private int min_amount;
                /**
                 * type is an int code with no constraint here; this class gives it no meaning.
                 */
                private int type;

                public int getMax_amount() {
                    return max_amount;
                }

                public int getMin_amount() {
                    return min_amount;
                }

                public int getType() {
                    return type;
                }

                public void setMax_amount(int max_amount) {
                    this.max_amount = max_amount;
                }

                public void setMin_amount(int min_amount) {
                    this.min_amount = min_amount;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Same shape and rules as CityPriceBean: two int bounds with no ordering check and an
             * int type.
             */
            public static class ManagerPriceBean {
                private int max_amount;
                private int min_amount;
                private int type;

                public int getMax_amount() {
                    return max_amount;
                }

                public int getMin_amount() {
                    return min_amount;
                }

                public int getType() {
                    return type;
                }

                public void setMax_amount(int max_amount) {
                    this.max_amount = max_amount;
                }

                public void setMin_amount(int min_amount) {
                    this.min_amount = min_amount;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Same shape again; its bounds are stored independently and are not derived from the
             * city or manager ranges.
             */
            public static class ProvincePriceBean {
                private int max_amount;
                private int min_amount;
                private int type;

                public int getMax_amount() {
                    return max_amount;
                }

                public int getMin_amount() {
                    return min_amount;
                }

                public int getType() {
                    return type;
                }

                public void setMax_amount(int max_amount) {
                    this.max_amount = max_amount;
                }

                public void setMin_amount(int min_amount) {
                    this.min_amount = min_amount;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Same shape again; sum_price is stored as set and is not computed from the other
             * three ranges here, so it can disagree with them.
             */
            public static class SumPriceBean {
                private int max_amount;
                private int min_amount;
                private int type;

                public int getMax_amount() {
                    return max_amount;
                }

                public int getMin_amount() {
                    return min_amount;
                }

                public int getType() {
                    return type;
                }

                public void setMax_amount(int max_amount) {
                    this.max_amount = max_amount;
                }

                public void setMin_amount(int min_amount) {
                    this.min_amount = min_amount;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
