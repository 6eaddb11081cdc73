/*
 * Response wrapper with one DataBean holding an express price, an order actual price, a goods list
 * and a list of user addresses. Prices use two widths: order-level amounts are long while each
 * goods sale_price is int, and goods num is a String. Nothing has a setter, so values arrive only
 * through reflection or deserialization.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MaterialGoodsConfirmBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Long here while sale_price is int; mixing them widens to long, and storing a sum back
         * into an int needs a cast that wraps above 2147483647.
         */
        private long express_price;
        private List<GoodsListBean> goods_list;
        private long order_actual_price;
        private List<UserAddressBean> user_address;

        public long getExpress_price() {
            return express_price;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public long getOrder_actual_price() {
            return order_actual_price;
        }

        public List<UserAddressBean> getUser_address() {
            return user_address;
        }

        public static class GoodsListBean implements Serializable {

            private String cover;
            private String name;
            /**
             * Text, so a line total needs Integer.parseInt(num) * sale_price: num "3" with
             * sale_price 150 gives 450, and null or non-digit text throws NumberFormatException.
             */
            private String num;
            private int sale_price;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public int getSale_price() {
                return sale_price;
            }
        }

        /**
         * Same fields as LocationManage.DataBean minus the two _desensitize strings and all
         * setters; it is a separate type, so converting between them copies fields one by one.
         */
        public static class UserAddressBean implements Serializable {

            private String address;
            private String city;
            private String consignee;
            private String country;
            private String country_code;
            private int country_id;
            private String district;
            private int id;
            private int is_default;
            private String phone;
            private String province;

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getCountry() {
                return country;
            }

            public String getCountry_code() {
                return country_code;
            }

            public int getCountry_id() {
                return country_id;
            }

            public String getDistrict() {
                return district;
            }

            public int getId() {
                return id;
            }

            public int getIs_default() {
                return is_default;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }
        }
    }
}
