/*
 * Holds a whole response envelope for partner data: a status flag, an error code and message as
 * strings, an untyped list, and a DataBean with one user's profile, share fields and withdrawal
 * settings. The envelope fields are declared on this class itself rather than inherited. Every
 * member is a plain accessor, with no checks and no derived values.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class InvitePartnerBean {

    /**
     * Stays null until setData runs; nothing in this class fills it in.
     */
    private DataBean data;
    private String error_code;
    private String error_msg;
    /**
     * Defaults to false, so an instance built without a call to setStatus reads as false.
     */
    private boolean status;
    /**
     * With a wildcard element type, elements can only be read as Object, and setList accepts a
     * list of any element type.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<?> getList() {
        return list;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Holds profile and settings for one user. Int fields read as 0 and reference fields as null
     * until they are set.
     */
    public static class DataBean {

        private int user_id;
        private String username;
        private int level_id;
        private String headimg;
        private String city;
        private String province;
        /**
         * phone, auto_withdraw and desc are typed Object, so they accept any reference, such as a
         * string, a boxed number or a map. Callers must check the runtime type before casting.
         */
        private Object phone;
        private int is_bank;
        private int is_withdraw;
        private Object auto_withdraw;
        /**
         * profit_contract and profit_rate are plain ints; this class applies no scaling and no
         * range check to them.
         */
        private int profit_contract;
        private int profit_rate;
        private Object desc;
        /**
         * share_qrcode and shop_qrcode are kept as plain strings; nothing here turns them into
         * images.
         */
        private String share_qrcode;
        private String shop_qrcode;

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public Object getPhone() {
            return phone;
        }

        public int getIs_bank() {
            return is_bank;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public Object getAuto_withdraw() {
            return auto_withdraw;
        }

        public int getProfit_contract() {
            return profit_contract;
        }

        public int getProfit_rate() {
            return profit_rate;
        }

        public Object getDesc() {
            return desc;
        }

        public String getShare_qrcode() {
            return share_qrcode;
        }

        public String getShop_qrcode() {
            return shop_qrcode;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setIs_bank(int is_bank) {
            this.is_bank = is_bank;
        }

        public void setIs_withdraw(int is_withdraw) {
            this.is_withdraw = is_withdraw;
        }

        public void setAuto_withdraw(Object auto_withdraw) {
            this.auto_withdraw = auto_withdraw;
        }

        public void setProfit_contract(int profit_contract) {
            this.profit_contract = profit_contract;
        }

        public void setProfit_rate(int profit_rate) {
            this.profit_rate = profit_rate;
        }

        public void setDesc(Object desc) {
            this.desc = desc;
        }

        public void setShare_qrcode(String share_qrcode) {
            this.share_qrcode = share_qrcode;
        }

        public void setShop_qrcode(String shop_qrcode) {
            this.shop_qrcode = shop_qrcode;
        }
    }
}
