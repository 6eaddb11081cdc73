/*
 * Holds the user-profile response. MyInfos adds a DataBean payload and an untyped list to what
 * BaseResponseBean carries. DataBean gathers scalar profile, level and account values, plus
 * references to nested beans. Every accessor reads or writes its own field, with one exception:
 * getFreeze_fee turns a null or empty value into "0" before returning it. No method depends on
 * another, so calls can come in any order. A field that no setter has touched keeps its Java
 * default, which is 0 for numbers and null for objects.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields start null. getData() returns null until setData runs, so code that reads profile
 * values must check it before calling any DataBean getter.
 */
public class MyInfos extends BaseResponseBean {

    private DataBean data;
    /**
     * Because of the wildcard type, elements come back only as Object, and nothing but null can be
     * added through this reference. setList takes a list of any element type and keeps that same
     * list object.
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
     * Implementing Serializable lets a DataBean go through Java object serialization. That only
     * succeeds if every non-null object held in its fields is serializable too; of the shown
     * types, MyRealNameIdentifyBean and ShopUserBean are. No serialVersionUID is declared, so the
     * JVM computes one from the class shape. Adding, removing or retyping a field therefore
     * changes it, and older serialized copies can then no longer be read back.
     */
    public static class DataBean implements Serializable {

        /**
         * has_login_password, like the other int fields here, accepts any int. None is
         * range-checked, and an unset one reads 0, which looks the same as an explicit 0.
         */
        private int has_login_password;
        private int is_new_user_type;
        private int id;
        private String username;
        private int sex;
        private String city;
        private String headimg;
        private String wechat_nickname;
        private int country;
        private String province;
        private String phone;
        private String desc;
        private String email;
        private String birthday;
        private String format_birthday;
        private int integral;
        private int is_balance;
        private int user_type;
        private int retail_level;
        private String retail_level_msg;
        private int user_level_type;
        private int consumer_up_to_provider;
        private String consumer_up_to_provider_img;
        /**
         * The real-name result arrives as a nested MyRealNameIdentifyBean rather than as flat
         * fields here. It stays null until setRealname_identify runs, so callers check it before
         * reading its status.
         */
        private MyRealNameIdentifyBean realname_identify;
        /**
         * DataBean's level_id and upnum are separate from the same-named fields inside shop_user.
         * Setting one never updates the other, so code that changes one copy must decide whether
         * the other needs the same value.
         */
        private int level_id;
        private String level_msg;
        private String join_day;
        private int master_level_id;
        private String master_name;
        private int upnum;


        /**
         * retail_identification, check_contract and the other bean-typed fields are held by
         * reference. Setters store the passed object without copying it, and getters return that
         * same object, so edits made through a returned object change this DataBean's state.
         */
        private RetailIdentificationUserBean retail_identification;
        private int can_up_to_provider;
        private int user_info_record;
        private int is_read_agreement;
        private int is_new;
        private int is_bind_wechat;
        /**
         * phone_code is an int, unlike the String phone field, so any number stored here keeps no
         * leading zeros and reads 0 when unset.
         */
        private int phone_code;
        private int is_recharge;
        private String user_type_tips_text;
        private int is_stock;
        private LevelCardsBackBean shop_level_cards_background;
        private String white_user_url;
        private ShopUserBean shop_user;
        private int need_level_tip;
        /**
         * user_center_control and last_medal share the UserLastMedalBean type but are independent
         * fields. Passing one instance to both setters makes them share that object, and a change
         * through either getter then shows through both.
         */
        private UserLastMedalBean user_center_control;
        private UserLastMedalBean last_medal;
        private int need_level;
        /**
         * setUser_tags keeps the given list itself and getUser_tags returns it, so adding or
         * removing tags through either side is visible on the other.
         */
        private List<UserTagBean> user_tags;
        /**
         * balance is a long and defaults to 0, whereas freeze_fee is text. Comparing or combining
         * the two needs freeze_fee parsed first.
         */
        private long balance;
        private int is_gillis_tag;
        private String gillis_href;
        private String freeze_fee;
        private RetailCheckContractUserBean check_contract;

        public int getIs_new_user_type() {
            return is_new_user_type;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public int getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getWechat_nickname() {
            return wechat_nickname;
        }

        public int getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getPhone() {
            return phone;
        }

        public String getDesc() {
            return desc;
        }

        public String getEmail() {
            return email;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getFormat_birthday() {
            return format_birthday;
        }

        public int getIntegral() {
            return integral;
        }

        public int getIs_balance() {
            return is_balance;
        }

        public int getUser_type() {
            return user_type;
        }

        public int getRetail_level() {
            return retail_level;
        }

        public String getRetail_level_msg() {
            return retail_level_msg;
        }

        public int getUser_level_type() {
            return user_level_type;
        }

        public int getConsumer_up_to_provider() {
            return consumer_up_to_provider;
        }

        public String getConsumer_up_to_provider_img() {
            return consumer_up_to_provider_img;
        }

        public MyRealNameIdentifyBean getRealname_identify() {
            return realname_identify;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_msg() {
            return level_msg;
        }

        public String getJoin_day() {
            return join_day;
        }

        public int getMaster_level_id() {
            return master_level_id;
        }

        public String getMaster_name() {
            return master_name;
        }

        public int getUpnum() {
            return upnum;
        }

        public RetailIdentificationUserBean getRetail_identification() {
            return retail_identification;
        }

        public int getCan_up_to_provider() {
            return can_up_to_provider;
        }

        public int getUser_info_record() {
            return user_info_record;
        }

        public int getIs_read_agreement() {
            return is_read_agreement;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getIs_bind_wechat() {
            return is_bind_wechat;
        }

        public int getPhone_code() {
            return phone_code;
        }

        public int getIs_recharge() {
            return is_recharge;
        }

        public String getUser_type_tips_text() {
            return user_type_tips_text;
        }

        public int getIs_stock() {
            return is_stock;
        }

        public void setIs_stock(int is_stock) {
            this.is_stock = is_stock;
        }

        public LevelCardsBackBean getShop_level_cards_background() {
            return shop_level_cards_background;
        }

        public String getWhite_user_url() {
            return white_user_url;
        }

        public ShopUserBean getShop_user() {
            return shop_user;
        }

        public int getNeed_level_tip() {
            return need_level_tip;
        }

        public UserLastMedalBean getUser_center_control() {
            return user_center_control;
        }

        public UserLastMedalBean getLast_medal() {
            return last_medal;
        }

        public int getNeed_level() {
            return need_level;
        }

        public List<UserTagBean> getUser_tags() {
            return user_tags;
        }

        public long getBalance() {
            return balance;
        }

        public int getIs_gillis_tag() {
            return is_gillis_tag;
        }

        public String getGillis_href() {
            return gillis_href;
        }

        /**
         * Normalizes lazily: a null or empty freeze_fee is replaced by "0" and written back into
         * the field. The getter therefore has a side effect, and later reads, including
         * serialization after this call, see "0". For example, null gives "0", "" gives "0", and
         * "15.00" is returned unchanged. A string of spaces is not empty and passes through as it
         * is.
         */
        public String getFreeze_fee() {
            // The null test comes first, though "".equals(null) would also return false without
            // throwing. The empty-string test covers the separate case of a present but blank
            // value.
            if (freeze_fee == null || "".equals(freeze_fee)) {
                freeze_fee = "0";
            }
            return freeze_fee;
        }

        /**
         * Stores the value as given, null and "" included; the "0" substitution happens only when
         * getFreeze_fee is called.
         */
        public void setFreeze_fee(String freeze_fee) {
            this.freeze_fee = freeze_fee;
        }

        public RetailCheckContractUserBean getCheck_contract() {
            return check_contract;
        }

        public void setCheck_contract(RetailCheckContractUserBean check_contract) {
            this.check_contract = check_contract;
        }

        public void setIs_gillis_tag(int is_gillis_tag) {
            this.is_gillis_tag = is_gillis_tag;
        }

        public void setGillis_href(String gillis_href) {
            this.gillis_href = gillis_href;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public void setUser_tags(List<UserTagBean> user_tags) {
            this.user_tags = user_tags;
        }

        public void setNeed_level(int need_level) {
            this.need_level = need_level;
        }

        public void setIs_new_user_type(int is_new_user_type) {
            this.is_new_user_type = is_new_user_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setWechat_nickname(String wechat_nickname) {
            this.wechat_nickname = wechat_nickname;
        }

        public void setCountry(int country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setFormat_birthday(String format_birthday) {
            this.format_birthday = format_birthday;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setIs_balance(int is_balance) {
            this.is_balance = is_balance;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setRetail_level(int retail_level) {
            this.retail_level = retail_level;
        }

        public void setUser_level_type(int user_level_type) {
            this.user_level_type = user_level_type;
        }

        public void setConsumer_up_to_provider(int consumer_up_to_provider) {
            this.consumer_up_to_provider = consumer_up_to_provider;
        }

        public void setConsumer_up_to_provider_img(String consumer_up_to_provider_img) {
            this.consumer_up_to_provider_img = consumer_up_to_provider_img;
        }

        public void setRealname_identify(MyRealNameIdentifyBean realname_identify) {
            this.realname_identify = realname_identify;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public void setLevel_msg(String level_msg) {
            this.level_msg = level_msg;
        }

        public void setJoin_day(String join_day) {
            this.join_day = join_day;
        }

        public void setMaster_level_id(int master_level_id) {
            this.master_level_id = master_level_id;
        }

        public void setMaster_name(String master_name) {
            this.master_name = master_name;
        }

        public void setUpnum(int upnum) {
            this.upnum = upnum;
        }

        public void setRetail_level_msg(String retail_level_msg) {
            this.retail_level_msg = retail_level_msg;
        }

        public void setRetail_identification(RetailIdentificationUserBean retail_identification) {
            this.retail_identification = retail_identification;
        }

        public void setCan_up_to_provider(int can_up_to_provider) {
            this.can_up_to_provider = can_up_to_provider;
        }

        public void setUser_info_record(int user_info_record) {
            this.user_info_record = user_info_record;
        }

        public void setIs_read_agreement(int is_read_agreement) {
            this.is_read_agreement = is_read_agreement;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setIs_bind_wechat(int is_bind_wechat) {
            this.is_bind_wechat = is_bind_wechat;
        }

        public void setPhone_code(int phone_code) {
            this.phone_code = phone_code;
        }

        public void setIs_recharge(int is_recharge) {
            this.is_recharge = is_recharge;
        }

        public void setUser_type_tips_text(String user_type_tips_text) {
            this.user_type_tips_text = user_type_tips_text;
        }

        public void setShop_level_cards_background(LevelCardsBackBean shop_level_cards_background) {
            this.shop_level_cards_background = shop_level_cards_background;
        }

        public void setWhite_user_url(String white_user_url) {
            this.white_user_url = white_user_url;
        }

        public void setShop_user(ShopUserBean shop_user) {
            this.shop_user = shop_user;
        }

        public void setNeed_level_tip(int need_level_tip) {
            this.need_level_tip = need_level_tip;
        }

        public void setUser_center_control(UserLastMedalBean user_center_control) {
            this.user_center_control = user_center_control;
        }

        public void setLast_medal(UserLastMedalBean last_medal) {
            this.last_medal = last_medal;
        }

        public int getVerification_code() {
            return verification_code;
        }

        public void setVerification_code(int verification_code) {
            this.verification_code = verification_code;
        }

        /**
         * verification_code, process_bar_data, area, bind_shouba_id, earning_archive, my_ka and
         * my_rewards are declared among the accessors rather than at the top. Where a field is
         * declared has no effect on behavior because none has an initializer, so they act exactly
         * like the fields declared earlier.
         */
        private int verification_code;

        public int getHas_login_password() {
            return has_login_password;
        }

        public void setHas_login_password(int has_login_password) {
            this.has_login_password = has_login_password;
        }

        public LevelSvipProgressBean getProcess_bar_data() {
            return process_bar_data;
        }

        public void setProcess_bar_data(LevelSvipProgressBean process_bar_data) {
            this.process_bar_data = process_bar_data;
        }

        private LevelSvipProgressBean process_bar_data;
        /**
         * check_fdd_identify, business_main_object, take_evaluation, temporarySupplyApply and
         * goods_coupon all have the FddIdentifyCheck type. Each is an independent reference that
         * stays null until its own setter runs, so reading one says nothing about the others.
         */
        private FddIdentifyCheck check_fdd_identify;
        private FddIdentifyCheck business_main_object;
        private FddIdentifyCheck take_evaluation;
        /**
         * Field names here mix snake_case and camelCase, as temporarySupplyApply and
         * automaticDeliverySet show. Each accessor name follows its field's exact spelling, so
         * renaming a field means renaming its pair of accessors too.
         */
        private FddIdentifyCheck temporarySupplyApply;
        private FddIdentifyCheck goods_coupon;

        public FddIdentifyCheck getGoods_coupon() {
            return goods_coupon;
        }

        public void setGoods_coupon(FddIdentifyCheck goods_coupon) {
            this.goods_coupon = goods_coupon;
        }

        public FddIdentifyCheck getTemporarySupplyApply() {
            return temporarySupplyApply;
        }

        public void setTemporarySupplyApply(FddIdentifyCheck temporarySupplyApply) {
            this.temporarySupplyApply = temporarySupplyApply;
        }

        public FddIdentifyCheck getTake_evaluation() {
            return take_evaluation;
        }

        public void setTake_evaluation(FddIdentifyCheck take_evaluation) {
            this.take_evaluation = take_evaluation;
        }


        public FddIdentifyCheck getBusiness_main_object() {
            return business_main_object;
        }

        public void setBusiness_main_object(FddIdentifyCheck business_main_object) {
            this.business_main_object = business_main_object;
        }

        public FddIdentifyCheck getCheck_fdd_identify() {
            return check_fdd_identify;
        }

        public void setCheck_fdd_identify(FddIdentifyCheck check_fdd_identify) {
            this.check_fdd_identify = check_fdd_identify;
        }


        /**
         * Being static and nested, ShopUserBean needs no enclosing DataBean instance. It
         * implements Serializable so that serializing a DataBean can include shop_user. Its three
         * int fields read 0 until set.
         */
        public static class ShopUserBean implements Serializable {
            private int user_id;////vip用户id
            private int level_id;////vip等级:0为 无等级 下同
            private int upnum;////助力值

            public int getUser_id() {
                return user_id;
            }

            public int getLevel_id() {
                return level_id;
            }

            public int getUpnum() {
                return upnum;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public void setUpnum(int upnum) {
                this.upnum = upnum;
            }
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        private String area;

        public void setBind_shouba_id(String bind_shouba_id) {
            this.bind_shouba_id = bind_shouba_id;
        }

        public String getBind_shouba_id() {
            return bind_shouba_id;
        }

        private String bind_shouba_id;

        /**
         * earning_archive is a long, so values beyond the int range are kept whole. It reads 0
         * until set.
         */
        public long getEarning_archive() {
            return earning_archive;
        }

        public void setEarning_archive(long earning_archive) {
            this.earning_archive = earning_archive;
        }

        private long earning_archive;// 测评等级值

        public void setMy_ka(LevelUserDanMu.KAUserBean my_ka) {
            this.my_ka = my_ka;
        }

        public LevelUserDanMu.KAUserBean getMy_ka() {
            return my_ka;
        }

        /**
         * my_ka uses a class nested in LevelUserDanMu, so this bean depends on that type. The
         * setter keeps the passed object by reference.
         */
        private LevelUserDanMu.KAUserBean my_ka;

        /**
         * leshui, retail_entrance, commission, tax_register and automaticDeliverySet share the
         * LeShuiBean type. They are five independent references, each null until its own setter
         * runs, so callers null-check whichever one they read.
         */
        private LeShuiBean leshui;

        private LeShuiBean retail_entrance;
        private LeShuiBean commission;
        private LeShuiBean tax_register;
        private LeShuiBean automaticDeliverySet;
        /**
         * refund_button has its own RefundInfos type and, like the other object fields, is null
         * until set.
         */
        private RefundInfos refund_button;

        public RefundInfos getRefund_button() {
            return refund_button;
        }

        public void setRefund_button(RefundInfos refund_button) {
            this.refund_button = refund_button;
        }

        public LeShuiBean getAutomaticDeliverySet() {
            return automaticDeliverySet;
        }

        public void setAutomaticDeliverySet(LeShuiBean automaticDeliverySet) {
            this.automaticDeliverySet = automaticDeliverySet;
        }

        public LeShuiBean getTax_register() {
            return tax_register;
        }

        public void setTax_register(LeShuiBean tax_register) {
            this.tax_register = tax_register;
        }

        public LeShuiBean getRetail_entrance() {
            return retail_entrance;
        }

        public LeShuiBean getCommission() {
            return commission;
        }

        public void setRetail_entrance(LeShuiBean retail_entrance) {
            this.retail_entrance = retail_entrance;
        }

        public void setCommission(LeShuiBean commission) {
            this.commission = commission;
        }

        public LeShuiBean getLeshui() {
            return leshui;
        }

        public void setLeshui(LeShuiBean leshui) {
            this.leshui = leshui;
        }

        public int getMy_rewards() {
            return my_rewards;
        }

        public void setMy_rewards(int my_rewards) {
            this.my_rewards = my_rewards;
        }

        /**
         * my_rewards is a plain int that reads 0 until set, with no separate marker for an absent
         * value.
         */
        private int my_rewards;
    }
}
