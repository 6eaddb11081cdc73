/*
 * Extends BaseResponseBean with an untyped list and a DataBean describing a user and shop profile.
 * DataBean is a flat set of ints and strings, one Object-typed wechat field, and two nested
 * objects: ShopUserBean and ConfigBean. Several values appear twice, in DataBean and again in
 * ConfigBean or ShopUserBean, and nothing keeps the copies in step. For example, after only
 * config.setCity("X") is called, DataBean.getCity() still returns null. Getters return stored
 * references, and setters overwrite them without checks.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

/**
 * Adds data and list; any other envelope fields come from BaseResponseBean.
 */
public class UserShopInfos extends BaseResponseBean {

    private DataBean data;
    /**
     * Readable only as Object elements through List<?>.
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

    /**
     * Every int field defaults to 0 and every reference field to null until its setter runs, so an
     * absent value and a real 0 look the same.
     */
    public static class DataBean {

        private int upnum;
        /**
         * user_id and id are separate fields; nothing here ties one to the other.
         */
        private int user_id;
        private int level_id;
        /**
         * Also present in ConfigBean as auto_withdraw; the two are stored independently.
         */
        private int auto_withdraw;
        private int id;

        private String nickname;
        /**
         * Typed Object, so callers must test its runtime type with instanceof before casting it.
         */
        private Object wechat;
        private String province;
        private String city;
        private String desc;
        /**
         * Background URL and QR code strings for share and shop are four independent fields.
         * share_qrcode and shop_qrcode also exist in ConfigBean.
         */
        private String share_qrcode_background_url;
        private String shop_qrcode_background_url;
        private String share_qrcode;
        private String shop_qrcode;
        /**
         * The is_ flags are ints, not booleans; no mapping to true or false is made here.
         */
        private int is_band_wechat;
        private int info_record;
        private int is_bank;
        private int is_withdraw;
        private int is_contract_sign;
        /**
         * The text and status for info_record are stored beside info_record itself, and no field
         * is derived from another.
         */
        private String info_record_text;
        private int info_record_status;
        /**
         * Parent name and head image are plain strings with no link to any other bean.
         */
        private String parent_name;
        private String parent_headimg;
        /**
         * ShopUserBean has its own level_id and user_id, which may differ from this DataBean's
         * level_id and user_id.
         */
        private ShopUserBean shop_user;
        /**
         * Held as an int, so no fractional rate can be stored; ConfigBean keeps its own
         * profit_rate.
         */
        private int profit_rate;
        private int profit_contract;
        private String headimg;
        private String username;
        /**
         * ConfigBean repeats user_id, shop_qrcode, share_qrcode, desc, province, city,
         * profit_rate, profit_contract and auto_withdraw. Callers must choose which copy to read,
         * since setting one does not update the other.
         */
        private ConfigBean config;

        public int getUpnum() {
            return upnum;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getLevel_id() {
            return level_id;
        }

        public int getAuto_withdraw() {
            return auto_withdraw;
        }

        public int getId() {
            return id;
        }


        public String getNickname() {
            return nickname;
        }

        /**
         * Returns whatever object was stored, with no conversion.
         */
        public Object getWechat() {
            return wechat;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDesc() {
            return desc;
        }

        public String getShare_qrcode_background_url() {
            return share_qrcode_background_url;
        }

        public String getShop_qrcode_background_url() {
            return shop_qrcode_background_url;
        }

        public String getShare_qrcode() {
            return share_qrcode;
        }

        public String getShop_qrcode() {
            return shop_qrcode;
        }

        public int getIs_band_wechat() {
            return is_band_wechat;
        }

        public int getInfo_record() {
            return info_record;
        }

        public int getIs_bank() {
            return is_bank;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public int getIs_contract_sign() {
            return is_contract_sign;
        }

        public String getInfo_record_text() {
            return info_record_text;
        }

        public int getInfo_record_status() {
            return info_record_status;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getParent_headimg() {
            return parent_headimg;
        }

        /**
         * Null until setShop_user is called, so callers must check before reading its ids.
         */
        public ShopUserBean getShop_user() {
            return shop_user;
        }

        public int getProfit_rate() {
            return profit_rate;
        }

        public int getProfit_contract() {
            return profit_contract;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Null until setConfig is called; reading config values needs a null check first.
         */
        public ConfigBean getConfig() {
            return config;
        }


        public void setUpnum(int upnum) {
            this.upnum = upnum;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public void setAuto_withdraw(int auto_withdraw) {
            this.auto_withdraw = auto_withdraw;
        }

        public void setId(int id) {
            this.id = id;
        }


        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setShare_qrcode_background_url(String share_qrcode_background_url) {
            this.share_qrcode_background_url = share_qrcode_background_url;
        }

        public void setShop_qrcode_background_url(String shop_qrcode_background_url) {
            this.shop_qrcode_background_url = shop_qrcode_background_url;
        }

        public void setShare_qrcode(String share_qrcode) {
            this.share_qrcode = share_qrcode;
        }

        public void setShop_qrcode(String shop_qrcode) {
            this.shop_qrcode = shop_qrcode;
        }

        public void setIs_band_wechat(int is_band_wechat) {
            this.is_band_wechat = is_band_wechat;
        }

        public void setInfo_record(int info_record) {
            this.info_record = info_record;
        }

        public void setIs_bank(int is_bank) {
            this.is_bank = is_bank;
        }

        public void setIs_withdraw(int is_withdraw) {
            this.is_withdraw = is_withdraw;
        }

        public void setIs_contract_sign(int is_contract_sign) {
            this.is_contract_sign = is_contract_sign;
        }

        public void setInfo_record_text(String info_record_text) {
            this.info_record_text = info_record_text;
        }

        public void setInfo_record_status(int info_record_status) {
            this.info_record_status = info_record_status;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public void setParent_headimg(String parent_headimg) {
            this.parent_headimg = parent_headimg;
        }

        public void setShop_user(ShopUserBean shop_user) {
            this.shop_user = shop_user;
        }

        public void setProfit_rate(int profit_rate) {
            this.profit_rate = profit_rate;
        }

        public void setProfit_contract(int profit_contract) {
            this.profit_contract = profit_contract;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        /**
         * Holds only two ints, both defaulting to 0 when unset.
         */
        public static class ShopUserBean {

            private int level_id;
            private int user_id;


            public int getLevel_id() {
                return level_id;
            }

            public int getUser_id() {
                return user_id;
            }



            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

        }

        /**
         * Holds copies of values that also appear directly on DataBean; its fields are independent
         * of them.
         */
        public static class ConfigBean {

            private int user_id;
            private String shop_qrcode;
            private String share_qrcode;
            private String desc;
            private String province;
            private String city;
            /**
             * Like DataBean.profit_rate, an int with no range check.
             */
            private int profit_rate;
            private int profit_contract;
            private int auto_withdraw;


            public int getUser_id() {
                return user_id;
            }

            public String getShop_qrcode() {
                return shop_qrcode;
            }

            public String getShare_qrcode() {
                return share_qrcode;
            }

            public String getDesc() {
                return desc;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public int getProfit_rate() {
                return profit_rate;
            }

            public int getProfit_contract() {
                return profit_contract;
            }

            public int getAuto_withdraw() {
                return auto_withdraw;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setShop_qrcode(String shop_qrcode) {
                this.shop_qrcode = shop_qrcode;
            }

            public void setShare_qrcode(String share_qrcode) {
                this.share_qrcode = share_qrcode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setProfit_rate(int profit_rate) {
                this.profit_rate = profit_rate;
            }

            public void setProfit_contract(int profit_contract) {
                this.profit_contract = profit_contract;
            }

            public void setAuto_withdraw(int auto_withdraw) {
                this.auto_withdraw = auto_withdraw;
            }
        }
    }
}
