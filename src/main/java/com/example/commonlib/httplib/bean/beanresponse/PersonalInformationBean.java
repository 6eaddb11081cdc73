/*
 * Holds the decoded response for a user's profile: identity and contact fields, money and points
 * totals, level and superior data, several int flags and a nested shop user record. The error
 * code, message and status come from BaseResponseBean, and data holds a DataBean. Every member is
 * a plain field with accessors, with no checks or derived values. A key missing from the response
 * leaves an int or long at 0 and an object or String at null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class PersonalInformationBean extends BaseResponseBean{

    /**
     * data : {"id":1,"birthday":"","sex":1,"desc":"","level_id":3,"earning_archive":0,"balance":0,"integral":0,"user_type":1}
     * list : []
     * error_code : 0
     * error_msg : 获取成功
     * status : true
     */

    private DataBean data;
    private List<?> list;

    /**
     * This returns null when the response has no data key, so any getter chain through getData()
     * needs a null check first.
     */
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
     * The sample lists only some of these keys; the rest, such as email, username, phone and the
     * level fields, stay at their defaults when a response omits them. Field order does not matter
     * to the mapping, so the fields declared between the methods below behave like the others.
     */
    public static class DataBean {
        /**
         * id : 1
         * birthday :
         * sex : 1
         * desc :
         * level_id : 3
         * earning_archive : 0
         * balance : 0
         * integral : 0
         * user_type : 1
         */

        private String email;
        private String white_user_url;
        private int id;
        private String username;
        private String headimg;
        private String birthday;
        private int sex;
        private String desc;
        private int level_id;
        /**
         * earning_archive and balance are longs, unlike the other counters, so totals past the int
         * limit of 2147483647 still fit; integral stays an int. The sample sends 0 for all three.
         */
        private long earning_archive;
        private long balance;
        private int integral;
        /**
         * phone is kept as a String, so leading zeros and a plus sign are preserved as sent.
         */
        private String phone;
        private int user_type;
        private int phone_code;
        /**
         * This top-level upnum is separate from the upnum inside shop_user. The two are read from
         * different keys, and nothing here keeps them equal.
         */
        private int upnum;
        private int verification_code;//是否是分享域名商城（ 0为否 1 为是）
        /**
         * This is null when shop_user is absent. It repeats level_id and upnum under its own key,
         * and its level_id (201 in its sample) is distinct from the profile's level_id (3 in the
         * outer sample).
         */
        private ShopUserBean shop_user;
        //是否是新用户 1是新用户，0 老用户
        private  int  is_new;
        //是否完善个人资料 1 完善，0 未完善
        private   int user_info_record;
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWhite_user_url() {
            return white_user_url;
        }

        public void setWhite_user_url(String white_user_url) {
            this.white_user_url = white_user_url;
        }

        /**
         * The getter sits above the field it reads, which Java allows because a method can refer
         * to a field declared later in the class.
         */
        public int getIs_read_agreement() {
            return is_read_agreement;
        }

        public void setIs_read_agreement(int is_read_agreement) {
            this.is_read_agreement = is_read_agreement;
        }

        private int is_read_agreement;//是否阅读过协议 1是阅读过，0 没有阅读

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public int getUser_info_record() {
            return user_info_record;
        }

        public void setUser_info_record(int user_info_record) {
            this.user_info_record = user_info_record;
        }

        public int getVerification_code() {
            return verification_code;
        }

        public void setVerification_code(int verification_code) {
            this.verification_code = verification_code;
        }

        public ShopUserBean getShop_user() {
            return shop_user;
        }

        public void setShop_user(ShopUserBean shop_user) {
            this.shop_user = shop_user;
        }

        public int getUpnum() {
            return upnum;
        }

        public void setUpnum(int upnum) {
            this.upnum = upnum;
        }

        public int getPhone_code() {
            return phone_code;
        }

        public void setPhone_code(int phone_code) {
            this.phone_code = phone_code;
        }

        //是否是零售
        private int retail_level;
       //距离下一等级还需要的人数
        private int need_level;
       //上级人员等级分类
        private int master_level_id;
       // 被人的层级数
        private int need_level_tip;
        //上级的用户名
        private String master_name;
       // 用户等级升级提示
        private String level_msg;

        /**
         * The message is stored as the server sends it, with no formatting applied here.
         */
        public String getLevel_msg() {
            return level_msg;
        }

        public void setLevel_msg(String level_msg) {
            this.level_msg = level_msg;
        }

        /**
         * master_level_id and master_name describe the user's superior as sent; nothing here looks
         * them up or checks that they match.
         */
        public int getMaster_level_id() {
            return master_level_id;
        }

        public void setMaster_level_id(int master_level_id) {
            this.master_level_id = master_level_id;
        }

        public String getMaster_name() {
            return master_name;
        }

        public void setMaster_name(String master_name) {
            this.master_name = master_name;
        }

        /**
         * retail_level is an int rather than a boolean, and a missing key leaves it at 0.
         */
        public int getRetail_level() {
            return retail_level;
        }

        public void setRetail_level(int retail_level) {
            this.retail_level = retail_level;
        }

        public int getNeed_level_tip() {
            return need_level_tip;
        }

        public void setNeed_level_tip(int need_level_tip) {
            this.need_level_tip = need_level_tip;
        }

        public int getNeed_level() {
            return need_level;
        }

        public void setNeed_level(int need_level) {
            this.need_level = need_level;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public long getEarning_archive() {
            return earning_archive;
        }

        public void setEarning_archive(long earning_archive) {
            this.earning_archive = earning_archive;
        }

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        /**
         * Decoded from the shop_user key. Its sample gives level_id 201 and upnum 2, while user_id
         * is absent there and stays 0 unless the response sends it.
         */
        public static class ShopUserBean {
            /**
             * level_id : 201
             * upnum : 2
             */

            private int level_id;
            private int upnum;
            private int user_id;

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public int getUpnum() {
                return upnum;
            }

            public void setUpnum(int upnum) {
                this.upnum = upnum;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
