/*
 * Response holder that extends BaseResponseBean with a DataBean payload and an untyped list. The
 * payload groups a user's name, avatar, ids, level, location, QR code strings, and withdrawal and
 * profit settings; the accessors only store and return values. Several members are declared
 * Object, so their runtime type depends on what was assigned, and callers must check it before
 * casting.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

//用户基本信息bean
public class ShopConfigBean extends BaseResponseBean {


    private DataBean data;

    /**
     * Wildcard list: elements read back as Object, and through this type the compiler allows no
     * add other than null.
     */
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
     * Payload nested inside the response; a fresh instance has null references and 0 for each int
     * field.
     */
    public static class DataBean {

        private String username;
        private String headimg;
        private int user_id;
        /**
         * Declared Object rather than String, so getPhone may return any type or null; an
         * unchecked cast to String throws ClassCastException if something else was stored.
         */
        private Object phone;
        private int level_id;
        private Object desc;
        private String shop_qrcode;
        private String share_qrcode;
        private String province;
        private String city;
        /**
         * auto_withdraw and profit_rate share the Object typing of phone and desc, so handle their
         * values through instanceof checks rather than assumed types.
         */
        private Object auto_withdraw;
        /**
         * profit_contract, is_withdraw and is_bank are int flags whose meaning is not fixed here;
         * an unset one reads as 0.
         */
        private int profit_contract;
        private int is_withdraw;
        private int is_bank;
        private Object profit_rate;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public Object getDesc() {
            return desc;
        }

        public void setDesc(Object desc) {
            this.desc = desc;
        }

        public String getShop_qrcode() {
            return shop_qrcode;
        }

        public void setShop_qrcode(String shop_qrcode) {
            this.shop_qrcode = shop_qrcode;
        }

        public String getShare_qrcode() {
            return share_qrcode;
        }

        public void setShare_qrcode(String share_qrcode) {
            this.share_qrcode = share_qrcode;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getAuto_withdraw() {
            return auto_withdraw;
        }

        public void setAuto_withdraw(Object auto_withdraw) {
            this.auto_withdraw = auto_withdraw;
        }

        public int getProfit_contract() {
            return profit_contract;
        }

        public void setProfit_contract(int profit_contract) {
            this.profit_contract = profit_contract;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public void setIs_withdraw(int is_withdraw) {
            this.is_withdraw = is_withdraw;
        }

        public int getIs_bank() {
            return is_bank;
        }

        public void setIs_bank(int is_bank) {
            this.is_bank = is_bank;
        }

        public Object getProfit_rate() {
            return profit_rate;
        }

        public void setProfit_rate(Object profit_rate) {
            this.profit_rate = profit_rate;
        }
    }
}
