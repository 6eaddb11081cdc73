/*
 * Response wrapper for one page of goods rows: data holds a DataBeanX with the row list and
 * last_page.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class StoreGoodsListBean extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * This is a static nested row class; its fields have no setters and are filled only by
         * deserialization.
         */
        public static class DataBean implements Serializable {

            /**
             * The prices are ints, so this type holds no fractional part, and a missing price
             * reads 0.
             */
            private int cost_price;
            private String cover;
            private int id;
            /**
             * This is an int flag rather than a boolean, so callers compare it against numbers and
             * get 0 when it is absent.
             */
            private int is_comb;
            private String lottery_background_img;
            private String name;
            private String title;
            private int total_price;

            public int getCost_price() {
                return cost_price;
            }

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public int getIs_comb() {
                return is_comb;
            }

            public String getLottery_background_img() {
                return lottery_background_img;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal_price() {
                return total_price;
            }
        }
    }
}
