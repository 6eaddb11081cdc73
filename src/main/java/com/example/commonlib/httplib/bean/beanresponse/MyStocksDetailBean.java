/*
 * Models a paged list of goods for a stock detail screen. The response data object holds a list of
 * GoodsDataBean items and last_page, which bounds how far paging can go. Each goods item is
 * read-only except inventory and selectCount. Those two are the only fields with setters, so they
 * are the only values callers can change after loading.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MyStocksDetailBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stays null when no list was written into the response, so check it before iterating.
         */
        private List<GoodsDataBean> data;
        /**
         * Compare the requested page with this value to stop loading more; it stays 0 when no
         * value was written, which would end paging at once.
         */
        private int last_page;

        public List<GoodsDataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * Serializable so that single items, with their adjusted inventory and selectCount, can be
         * carried through Java serialization.
         */
        public static class GoodsDataBean implements Serializable {

            private String content;
            private String created_at;
            private int delivery_num;
            private String goods_cover;
            private int goods_id;
            private String goods_name;
            private int goods_type;
            private int inventory;
            /**
             * A boolean, unlike the int flags beside it, so its getter is isIs_constraint rather
             * than a get method.
             */
            private boolean is_constraint;
            private int is_limit_take;
            /**
             * Text that goes with is_limit_take; the two are kept in separate fields and nothing
             * here links them.
             */
            private String is_limit_take_msg;
            private int is_plus;
            private int limit_show_price;
            private int max_delivery_num;
            private int num;
            private int price;
            /**
             * Unlike the other fields it has a setter and a camelCase name; it keeps 0 until a
             * value is written into it.
             */
            private int selectCount;
            /**
             * total_num is a String while num, inventory and the counts beside it are ints, so
             * arithmetic on it needs a parse first.
             */
            private String total_num;

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getDelivery_num() {
                return delivery_num;
            }

            public String getGoods_cover() {
                return goods_cover;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getInventory() {
                return inventory;
            }

            /**
             * Lets callers overwrite the loaded inventory in place; nothing here keeps the old
             * value.
             */
            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public boolean isIs_constraint() {
                return is_constraint;
            }

            public int getIs_limit_take() {
                return is_limit_take;
            }

            public String getIs_limit_take_msg() {
                return is_limit_take_msg;
            }

            public int getIs_plus() {
                return is_plus;
            }

            public int getLimit_show_price() {
                return limit_show_price;
            }

            public int getMax_delivery_num() {
                return max_delivery_num;
            }

            public int getNum() {
                return num;
            }

            public int getPrice() {
                return price;
            }

            public int getSelectCount() {
                return selectCount;
            }

            /**
             * Writes the count straight into the field without any bounds check, for example
             * against inventory or max_delivery_num.
             */
            public void setSelectCount(int selectCount) {
                this.selectCount = selectCount;
            }

            public String getTotal_num() {
                return total_num;
            }
        }
    }
}
