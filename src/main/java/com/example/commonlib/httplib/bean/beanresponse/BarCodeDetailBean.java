/*
 * Describes one scanned code: its three bag codes and box code, the shipping address, the goods,
 * the order and its express tracking entries. The express list reuses
 * CheckLogisticsBean.DataBeanX, so the tracking shape here always matches the logistics response.
 * Every field is exposed read-only through getters. Each nested class is Serializable, so the
 * whole tree can be serialized with the outer object.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class BarCodeDetailBean implements Serializable {

    private AddressBean address;
    /**
     * The bag codes are three fixed fields rather than a list, so a fourth code has no place to go
     * without a new field.
     */
    private String bag_code1;
    private String bag_code2;
    private String bag_code3;
    private String box_code;
    /**
     * Changing CheckLogisticsBean.DataBeanX also changes what this field holds, since the type is
     * shared rather than duplicated.
     */
    private List<CheckLogisticsBean.DataBeanX> express;
    private GoodsBean goods;
    private OrderBean order;

    public AddressBean getAddress() {
        return address;
    }

    public String getBag_code1() {
        return bag_code1;
    }

    public String getBag_code2() {
        return bag_code2;
    }

    public String getBag_code3() {
        return bag_code3;
    }

    public String getBox_code() {
        return box_code;
    }

    public List<CheckLogisticsBean.DataBeanX> getExpress() {
        return express;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class AddressBean implements Serializable {

        private String address;
        private String city;
        private String consignee;
        private String district;
        /**
         * Phone is kept as a String, which preserves leading zeros and symbols that a numeric type
         * would lose.
         */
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

        public String getDistrict() {
            return district;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }
    }

    public static class GoodsBean implements Serializable {

        private String image_index;
        private String name;

        public String getImage_index() {
            return image_index;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Has the same fields as BarCodeListOrderBean except order_id and status_text.
     */
    public static class OrderBean implements Serializable {

        /**
         * create_time is a raw String; no date parsing happens here, so callers must parse it
         * themselves.
         */
        private String create_time;
        private String order_sn;
        private String provide_user_id;
        private String provide_user_name;
        private String provide_user_phone;
        private String provide_user_realname;
        private String type;
        private String user_id;
        private String user_name;
        private String user_phone;
        private String user_realname;

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getProvide_user_id() {
            return provide_user_id;
        }

        public String getProvide_user_name() {
            return provide_user_name;
        }

        public String getProvide_user_phone() {
            return provide_user_phone;
        }

        public String getProvide_user_realname() {
            return provide_user_realname;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_realname() {
            return user_realname;
        }
    }
}
