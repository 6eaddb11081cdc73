/*
 * Holds one request result as a tree of mutable holder objects that contain no logic: the outer
 * object carries a status flag, an error code and message, an untyped list and a DataBeanX
 * payload. The payload groups one AllBean record, one OtherInfoBean, an int alert flag, a list of
 * DataBean records, a list of StepBean entries and a protocol object whose class is nested in
 * another class of this package. Every getter returns the stored field itself and every setter
 * assigns its argument unchanged, so nested beans and lists are shared by reference between
 * whoever sets them and whoever reads them. Nothing is validated, derived from another field or
 * defaulted beyond Java's zero values, so setters may be called in any order and any number of
 * times.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one; a fresh instance has null
 * data, error_code, error_msg and list and a false status until the setters run.
 */
public class InfoGetBean {

    /**
     * Not the same field as DataBeanX.data: getData here returns the whole payload, while getData
     * on the payload returns the DataBean list, so reaching the list takes getData().getData(),
     * which throws NullPointerException when this field was never set.
     */
    private DataBeanX data;
    /**
     * Kept as text, so callers compare it with equals rather than ==, and a null value means it
     * was never set, not that it is empty.
     */
    private String error_code;
    /**
     * One of three separately stored messages, with AllBean and OtherInfoBean each holding their
     * own error_msg; no getter falls back from one to another, so an empty one here says nothing
     * about the others.
     */
    private String error_msg;
    /**
     * A primitive boolean, so it can never be null; an instance whose status was never set reads
     * false, the same as one set to false explicitly.
     */
    private boolean status;
    /**
     * The wildcard lets setList accept a list of any element type, but reads through it yield
     * Object, which callers must cast, and nothing except null can be added through this
     * reference.
     */
    private List<?> list;

    /**
     * Returns null until setData has been called; nothing here creates an empty payload on demand.
     */
    public DataBeanX getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * Returns the stored list itself, so changes made through it also show in this bean and in any
     * other holder of the same list object.
     */
    public List<?> getList() {
        return list;
    }

    /**
     * Uses the is prefix that the JavaBeans convention gives boolean properties, so the property
     * name is status even though no getter named getStatus exists.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Stores the payload reference as given; a later change to that DataBeanX object is visible
     * through getData without setting it again.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    /**
     * Accepts null, after which getList returns null rather than an empty list.
     */
    public void setList(List<?> list) {
        this.list = list;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested class, so it is created with new InfoGetBean.DataBeanX() without an outer
     * instance and keeps no link back to the InfoGetBean that refers to it.
     */
    public static class DataBeanX {

        /**
         * A single record, while data below is a list of DataBean records with many of the same
         * field names; the two are unrelated classes, and nothing here copies or converts between
         * them.
         */
        private AllBean all;
        private OtherInfoBean other_info;
        /**
         * Stored as an int rather than a boolean, so any int is accepted unchanged; since an unset
         * field also reads 0, a reader cannot tell an explicit 0 from a missing value.
         */
        private int is_alert;
        /**
         * May be null or empty; getData returns whichever it holds, so callers check both before
         * iterating.
         */
        private List<DataBean> data;
        /**
         * Holds StepBean entries; their step values are separate from AllBean.step and
         * DataBean.step, and no code here keeps those three in agreement.
         */
        private List<StepBean> step;
        /**
         * The type is a class nested in another class, referenced without an import, so that outer
         * class lives in this same package; renaming or moving it breaks this field and both
         * protocol accessors.
         */
        private FaDadaAutoSignStatusBean.ProtocolBean protocol;

        public AllBean getAll() {
            return all;
        }

        public OtherInfoBean getOther_info() {
            return other_info;
        }

        /**
         * Returns the raw int as stored, 0 when never set; any mapping of values to meanings
         * happens outside this class.
         */
        public int getIs_alert() {
            return is_alert;
        }

        /**
         * Same name as the outer getData but returns List<DataBean>; mixing the two levels up
         * fails to compile rather than failing at run time, because the return types differ.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Returns the stored list reference, so reordering or removing entries through it changes
         * this bean's copy too.
         */
        public List<StepBean> getStep() {
            return step;
        }

        /**
         * Returns null until setProtocol runs.
         */
        public FaDadaAutoSignStatusBean.ProtocolBean getProtocol() {
            return protocol;
        }

        public void setAll(AllBean all) {
            this.all = all;
        }

        public void setOther_info(OtherInfoBean other_info) {
            this.other_info = other_info;
        }

        public void setIs_alert(int is_alert) {
            this.is_alert = is_alert;
        }

        /**
         * Stores the caller's list without copying, so the caller can keep changing its contents
         * after this call.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setStep(List<StepBean> step) {
            this.step = step;
        }

        public void setProtocol(FaDadaAutoSignStatusBean.ProtocolBean protocol) {
            this.protocol = protocol;
        }

        /**
         * A flat record of strings, ints, longs and one string list with no behaviour; every int
         * and long starts at 0 and every reference at null, and no field is checked for format or
         * range.
         */
        public static class AllBean {

            /**
             * Primitive int, so an absent id reads 0, which callers cannot tell apart from a
             * stored 0.
             */
            private int id;
            private int user_id;
            private String country;
            private String country_name;
            private int province_id;
            private String province;
            private int city_id;
            private String city;
            private int district_id;
            private String district;
            private String business_site;
            private String business_license_name;
            private String business_reg_num;
            /**
             * Declared long here but int in DataBean, so copying this value into
             * DataBean.setEstablish_date needs an explicit cast that keeps only the low 32 bits;
             * for example 4294967297L becomes 1 and 3000000000L becomes -1294967296.
             */
            private long establish_date;
            private int is_three_in_one;
            private String business_license_img;
            private String unified_social_credit_code;
            private String business_type;
            private String tax_registration_img;
            private String tax_registration_code;
            private String organization_code;
            private String organization_code_img;
            private String account_name;
            private String bank_account;
            private String bank_card_face_img;
            private String bank_code;
            private String bank_name;
            private String bank_account_province_code;
            private String bank_account_city_code;
            private String bank_account_son_code;
            private String bank_account_allow_num;
            private String bank_account_allow_img;
            private String id_number;
            private String id_card_no;
            private String true_name;
            private String id_type;
            private String id_card_issue;
            private String id_card_face_img;
            private String id_card_back_img;
            /**
             * The start time is an int here while the matching end time just below is a long, and
             * DataBean stores both as long; moving a DataBean start time into
             * setId_card_start_time therefore needs a cast with the same truncation as
             * establish_date.
             */
            private int id_card_start_time;
            private long id_card_end_time;
            private String id_card_addr;
            private String mer_scope;
            private String legal_representative;
            private String hold_id_card_img;
            private String hold_bank_card_img;
            private String mer_hold_in_card_img;
            private String contact_address;
            /**
             * Stored as a raw int; nothing here restricts it to particular values.
             */
            private int sex;
            private int is_check;
            /**
             * The created and updated timestamps are kept as strings, unlike the long fields
             * above, so no parsing or ordering of them happens in this class.
             */
            private String created_at;
            private String updated_at;
            private String phone;
            private String username;
            /**
             * is_all_fill, step and the is_finish fields below are independent ints; no method
             * combines them, so a record may say all fields are filled while a finish flag reads
             * 0, and nothing here reconciles the two.
             */
            private int is_all_fill;
            private int step;
            private int is_finish_business;
            /**
             * Separate from the outer InfoGetBean error_msg and from OtherInfoBean.error_msg;
             * setting one leaves the others unchanged.
             */
            private String error_msg;
            private int is_finish_country;
            private int is_finish_phone;
            private int is_finish_id_card;
            private int is_finish_identity;
            private int is_finish_bank_card;
            /**
             * A long, while organization_valid_period below is an int, so assigning one to the
             * other needs a cast when the value is narrowed.
             */
            private long valid_period;
            private int identity_type;
            private String alert_msg;
            private String bank_channel_no;
            private int is_on;
            private int organization_valid_period;
            /**
             * Held by reference; getImages_arr returns this same list, and a null here means the
             * list was never set, not that it is empty.
             */
            private List<String> images_arr;
            /**
             * These five fields' accessors sit first and in getter-setter pairs, while the
             * remaining fields have all getters in one block followed by all setters; the order of
             * methods has no effect on behaviour.
             */
            private String bank_account_name;
            private String bank_account_province_name;
            private String bank_account_city_name;
            private String bank_account_code;
            private String bank_account_son_name;

            public String getBank_account_name() {
                return bank_account_name;
            }

            public void setBank_account_name(String bank_account_name) {
                this.bank_account_name = bank_account_name;
            }

            public String getBank_account_province_name() {
                return bank_account_province_name;
            }

            public void setBank_account_province_name(String bank_account_province_name) {
                this.bank_account_province_name = bank_account_province_name;
            }

            public String getBank_account_city_name() {
                return bank_account_city_name;
            }

            public void setBank_account_city_name(String bank_account_city_name) {
                this.bank_account_city_name = bank_account_city_name;
            }

            public String getBank_account_code() {
                return bank_account_code;
            }

            public void setBank_account_code(String bank_account_code) {
                this.bank_account_code = bank_account_code;
            }

            public String getBank_account_son_name() {
                return bank_account_son_name;
            }

            public void setBank_account_son_name(String bank_account_son_name) {
                this.bank_account_son_name = bank_account_son_name;
            }

            /**
             * Returns 0 when the id was never set.
             */
            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getCountry() {
                return country;
            }

            public String getCountry_name() {
                return country_name;
            }

            public int getProvince_id() {
                return province_id;
            }

            public String getProvince() {
                return province;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getCity() {
                return city;
            }

            public int getDistrict_id() {
                return district_id;
            }

            public String getDistrict() {
                return district;
            }

            public String getBusiness_site() {
                return business_site;
            }

            public String getBusiness_license_name() {
                return business_license_name;
            }

            public String getBusiness_reg_num() {
                return business_reg_num;
            }

            /**
             * Returns a long; see the narrowing note on the field before passing this value on as
             * an int.
             */
            public long getEstablish_date() {
                return establish_date;
            }

            public int getIs_three_in_one() {
                return is_three_in_one;
            }

            public String getBusiness_license_img() {
                return business_license_img;
            }

            public String getUnified_social_credit_code() {
                return unified_social_credit_code;
            }

            public String getBusiness_type() {
                return business_type;
            }

            public String getTax_registration_img() {
                return tax_registration_img;
            }

            public String getTax_registration_code() {
                return tax_registration_code;
            }

            public String getOrganization_code() {
                return organization_code;
            }

            public String getOrganization_code_img() {
                return organization_code_img;
            }

            public String getAccount_name() {
                return account_name;
            }

            public String getBank_account() {
                return bank_account;
            }

            public String getBank_card_face_img() {
                return bank_card_face_img;
            }

            public String getBank_code() {
                return bank_code;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_account_province_code() {
                return bank_account_province_code;
            }

            public String getBank_account_city_code() {
                return bank_account_city_code;
            }

            public String getBank_account_son_code() {
                return bank_account_son_code;
            }

            public String getBank_account_allow_num() {
                return bank_account_allow_num;
            }

            public String getBank_account_allow_img() {
                return bank_account_allow_img;
            }

            public String getId_number() {
                return id_number;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getId_type() {
                return id_type;
            }

            public String getId_card_issue() {
                return id_card_issue;
            }

            public String getId_card_face_img() {
                return id_card_face_img;
            }

            public String getId_card_back_img() {
                return id_card_back_img;
            }

            /**
             * Returns an int, while getId_card_end_time below returns a long, so arithmetic mixing
             * the two is carried out in long.
             */
            public int getId_card_start_time() {
                return id_card_start_time;
            }

            public long getId_card_end_time() {
                return id_card_end_time;
            }

            public String getId_card_addr() {
                return id_card_addr;
            }

            public String getMer_scope() {
                return mer_scope;
            }

            public String getLegal_representative() {
                return legal_representative;
            }

            public String getHold_id_card_img() {
                return hold_id_card_img;
            }

            public String getHold_bank_card_img() {
                return hold_bank_card_img;
            }

            public String getMer_hold_in_card_img() {
                return mer_hold_in_card_img;
            }

            public String getContact_address() {
                return contact_address;
            }

            public int getSex() {
                return sex;
            }

            public int getIs_check() {
                return is_check;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getPhone() {
                return phone;
            }

            public String getUsername() {
                return username;
            }

            public int getIs_all_fill() {
                return is_all_fill;
            }

            /**
             * Returns this record's own step, independent of the StepBean list in DataBeanX.
             */
            public int getStep() {
                return step;
            }

            public int getIs_finish_business() {
                return is_finish_business;
            }

            public String getError_msg() {
                return error_msg;
            }

            public int getIs_finish_country() {
                return is_finish_country;
            }

            public int getIs_finish_phone() {
                return is_finish_phone;
            }

            public int getIs_finish_id_card() {
                return is_finish_id_card;
            }

            public int getIs_finish_identity() {
                return is_finish_identity;
            }

            public int getIs_finish_bank_card() {
                return is_finish_bank_card;
            }

            public long getValid_period() {
                return valid_period;
            }

            public int getIdentity_type() {
                return identity_type;
            }

            public String getAlert_msg() {
                return alert_msg;
            }

            public String getBank_channel_no() {
                return bank_channel_no;
            }

            public int getIs_on() {
                return is_on;
            }

            public int getOrganization_valid_period() {
                return organization_valid_period;
            }

            /**
             * Returns the stored list itself rather than a copy or an unmodifiable view.
             */
            public List<String> getImages_arr() {
                return images_arr;
            }

            /**
             * This and the setters that follow each overwrite one field with no check, so null
             * strings and lists are stored as given and any int or long value is accepted.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setCountry_name(String country_name) {
                this.country_name = country_name;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDistrict_id(int district_id) {
                this.district_id = district_id;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setBusiness_site(String business_site) {
                this.business_site = business_site;
            }

            public void setBusiness_license_name(String business_license_name) {
                this.business_license_name = business_license_name;
            }

            public void setBusiness_reg_num(String business_reg_num) {
                this.business_reg_num = business_reg_num;
            }

            /**
             * Takes a long, while DataBean's setter of the same name takes an int.
             */
            public void setEstablish_date(long establish_date) {
                this.establish_date = establish_date;
            }

            public void setIs_three_in_one(int is_three_in_one) {
                this.is_three_in_one = is_three_in_one;
            }

            public void setBusiness_license_img(String business_license_img) {
                this.business_license_img = business_license_img;
            }

            public void setUnified_social_credit_code(String unified_social_credit_code) {
                this.unified_social_credit_code = unified_social_credit_code;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public void setTax_registration_img(String tax_registration_img) {
                this.tax_registration_img = tax_registration_img;
            }

            public void setTax_registration_code(String tax_registration_code) {
                this.tax_registration_code = tax_registration_code;
            }

            public void setOrganization_code(String organization_code) {
                this.organization_code = organization_code;
            }

            public void setOrganization_code_img(String organization_code_img) {
                this.organization_code_img = organization_code_img;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public void setBank_account(String bank_account) {
                this.bank_account = bank_account;
            }

            public void setBank_card_face_img(String bank_card_face_img) {
                this.bank_card_face_img = bank_card_face_img;
            }

            public void setBank_code(String bank_code) {
                this.bank_code = bank_code;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public void setBank_account_province_code(String bank_account_province_code) {
                this.bank_account_province_code = bank_account_province_code;
            }

            public void setBank_account_city_code(String bank_account_city_code) {
                this.bank_account_city_code = bank_account_city_code;
            }

            public void setBank_account_son_code(String bank_account_son_code) {
                this.bank_account_son_code = bank_account_son_code;
            }

            public void setBank_account_allow_num(String bank_account_allow_num) {
                this.bank_account_allow_num = bank_account_allow_num;
            }

            public void setBank_account_allow_img(String bank_account_allow_img) {
                this.bank_account_allow_img = bank_account_allow_img;
            }

            public void setId_number(String id_number) {
                this.id_number = id_number;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public void setId_type(String id_type) {
                this.id_type = id_type;
            }

            public void setId_card_issue(String id_card_issue) {
                this.id_card_issue = id_card_issue;
            }

            public void setId_card_face_img(String id_card_face_img) {
                this.id_card_face_img = id_card_face_img;
            }

            public void setId_card_back_img(String id_card_back_img) {
                this.id_card_back_img = id_card_back_img;
            }

            /**
             * Takes an int; a long from DataBean's getter must be cast, keeping only its low 32
             * bits.
             */
            public void setId_card_start_time(int id_card_start_time) {
                this.id_card_start_time = id_card_start_time;
            }

            /**
             * Takes a long, unlike the start-time setter just above.
             */
            public void setId_card_end_time(long id_card_end_time) {
                this.id_card_end_time = id_card_end_time;
            }

            public void setId_card_addr(String id_card_addr) {
                this.id_card_addr = id_card_addr;
            }

            public void setMer_scope(String mer_scope) {
                this.mer_scope = mer_scope;
            }

            public void setLegal_representative(String legal_representative) {
                this.legal_representative = legal_representative;
            }

            public void setHold_id_card_img(String hold_id_card_img) {
                this.hold_id_card_img = hold_id_card_img;
            }

            public void setHold_bank_card_img(String hold_bank_card_img) {
                this.hold_bank_card_img = hold_bank_card_img;
            }

            public void setMer_hold_in_card_img(String mer_hold_in_card_img) {
                this.mer_hold_in_card_img = mer_hold_in_card_img;
            }

            public void setContact_address(String contact_address) {
                this.contact_address = contact_address;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setIs_all_fill(int is_all_fill) {
                this.is_all_fill = is_all_fill;
            }

            public void setStep(int step) {
                this.step = step;
            }

            public void setIs_finish_business(int is_finish_business) {
                this.is_finish_business = is_finish_business;
            }

            public void setError_msg(String error_msg) {
                this.error_msg = error_msg;
            }

            public void setIs_finish_country(int is_finish_country) {
                this.is_finish_country = is_finish_country;
            }

            public void setIs_finish_phone(int is_finish_phone) {
                this.is_finish_phone = is_finish_phone;
            }

            public void setIs_finish_id_card(int is_finish_id_card) {
                this.is_finish_id_card = is_finish_id_card;
            }

            public void setIs_finish_identity(int is_finish_identity) {
                this.is_finish_identity = is_finish_identity;
            }

            public void setIs_finish_bank_card(int is_finish_bank_card) {
                this.is_finish_bank_card = is_finish_bank_card;
            }

            public void setValid_period(long valid_period) {
                this.valid_period = valid_period;
            }

            public void setIdentity_type(int identity_type) {
                this.identity_type = identity_type;
            }

            public void setAlert_msg(String alert_msg) {
                this.alert_msg = alert_msg;
            }

            public void setBank_channel_no(String bank_channel_no) {
                this.bank_channel_no = bank_channel_no;
            }

            public void setIs_on(int is_on) {
                this.is_on = is_on;
            }

            /**
             * Takes an int although valid_period uses long.
             */
            public void setOrganization_valid_period(int organization_valid_period) {
                this.organization_valid_period = organization_valid_period;
            }

            /**
             * Keeps the caller's list object, so later edits by the caller show through
             * getImages_arr.
             */
            public void setImages_arr(List<String> images_arr) {
                this.images_arr = images_arr;
            }
        }

        /**
         * Holds only int flags and a message; its is_all_fill and error_msg share names with
         * AllBean fields but are stored separately, and no code here keeps them equal.
         */
        public static class OtherInfoBean {

            /**
             * The int flags below start at 0 and accept any value; nothing restricts them to 0 or
             * 1.
             */
            private int is_new;
            private int apply_status;
            private int is_show_temporary;
            /**
             * A plain int with no link to the step list or to AllBean.step.
             */
            private int last_step;
            private int is_can_change;
            private int is_all_fill;
            private String error_msg;

            public int getIs_new() {
                return is_new;
            }

            public int getApply_status() {
                return apply_status;
            }

            public int getIs_show_temporary() {
                return is_show_temporary;
            }

            public int getLast_step() {
                return last_step;
            }

            public int getIs_can_change() {
                return is_can_change;
            }

            public int getIs_all_fill() {
                return is_all_fill;
            }

            /**
             * Returns null until set, independent of the outer error_msg.
             */
            public String getError_msg() {
                return error_msg;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setIs_show_temporary(int is_show_temporary) {
                this.is_show_temporary = is_show_temporary;
            }

            public void setLast_step(int last_step) {
                this.last_step = last_step;
            }

            public void setIs_can_change(int is_can_change) {
                this.is_can_change = is_can_change;
            }

            public void setIs_all_fill(int is_all_fill) {
                this.is_all_fill = is_all_fill;
            }

            /**
             * Overwrites the message with no check; null is accepted.
             */
            public void setError_msg(String error_msg) {
                this.error_msg = error_msg;
            }
        }

        /**
         * Element type of DataBeanX.data; it repeats many AllBean field names but is not a
         * subclass of it, lacks some of its fields such as id and user_id, and declares some
         * shared names with different numeric types.
         */
        public static class DataBean {

            private String phone;
            private String username;
            private String business_site;
            private String country;
            private String country_name;
            private int province_id;
            private String province;
            private int city_id;
            private String city;
            private int district_id;
            private String district;
            /**
             * Identity and address fields are plain strings stored as given; no format is checked
             * here.
             */
            private String id_card_no;
            private int is_three_in_one;
            private String business_license_img;
            private int is_check;
            private String id_card_back_img;
            private String hold_id_card_img;
            private String hold_bank_card_img;
            private String account_name;
            private String mer_hold_in_card_img;
            private String id_type;
            private int step;
            /**
             * A long here, unlike AllBean's int field of the same name.
             */
            private long id_card_start_time;
            private long id_card_end_time;
            private String legal_representative;
            private String business_type;
            private String unified_social_credit_code;
            private String id_card_face_img;
            private String id_card_addr;
            private String id_card_issue;
            private String organization_code;
            private String organization_code_img;
            /**
             * An int, matching AllBean's organization_valid_period.
             */
            private int organization_valid_period;
            private String contact_address;
            private int sex;
            private String bank_code;
            private String bank_name;
            private String bank_account;
            private String bank_account_code;
            private String bank_account_allow_num;
            private String bank_account_province_code;
            private String bank_account_province_name;
            private String bank_account_city_code;
            private String bank_account_city_name;
            private String bank_account_son_code;
            private String true_name;
            private String id_number;
            private String bank_card_face_img;
            private String tax_registration_img;
            private String tax_registration_code;
            private String business_license_name;
            private String business_reg_num;
            /**
             * An int here but a long in AllBean, so values above 2147483647 cannot be held and
             * copying from AllBean needs a narrowing cast.
             */
            private int establish_date;
            private String bank_account_allow_img;
            private int identity_type;
            /**
             * Held by reference, like AllBean's images_arr; the two lists are separate objects
             * unless a caller stores the same list in both.
             */
            private List<String> images_arr;
            private String mer_scope;

            public String getPhone() {
                return phone;
            }

            public String getUsername() {
                return username;
            }

            public String getBusiness_site() {
                return business_site;
            }

            public String getCountry() {
                return country;
            }

            public String getCountry_name() {
                return country_name;
            }

            public int getProvince_id() {
                return province_id;
            }

            public String getProvince() {
                return province;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getCity() {
                return city;
            }

            public int getDistrict_id() {
                return district_id;
            }

            public String getDistrict() {
                return district;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public int getIs_three_in_one() {
                return is_three_in_one;
            }

            public String getBusiness_license_img() {
                return business_license_img;
            }

            public int getIs_check() {
                return is_check;
            }

            public String getId_card_back_img() {
                return id_card_back_img;
            }

            public String getHold_id_card_img() {
                return hold_id_card_img;
            }

            public String getHold_bank_card_img() {
                return hold_bank_card_img;
            }

            public String getAccount_name() {
                return account_name;
            }

            public String getMer_hold_in_card_img() {
                return mer_hold_in_card_img;
            }

            public String getId_type() {
                return id_type;
            }

            /**
             * Returns this entry's own step, which may differ from AllBean.step and from any
             * StepBean.step.
             */
            public int getStep() {
                return step;
            }

            /**
             * Returns a long, so passing it to AllBean.setId_card_start_time needs a cast.
             */
            public long getId_card_start_time() {
                return id_card_start_time;
            }

            public long getId_card_end_time() {
                return id_card_end_time;
            }

            public String getLegal_representative() {
                return legal_representative;
            }

            public String getBusiness_type() {
                return business_type;
            }

            public String getUnified_social_credit_code() {
                return unified_social_credit_code;
            }

            public String getId_card_face_img() {
                return id_card_face_img;
            }

            public String getId_card_addr() {
                return id_card_addr;
            }

            public String getId_card_issue() {
                return id_card_issue;
            }

            public String getOrganization_code() {
                return organization_code;
            }

            public String getOrganization_code_img() {
                return organization_code_img;
            }

            public int getOrganization_valid_period() {
                return organization_valid_period;
            }

            public String getContact_address() {
                return contact_address;
            }

            public int getSex() {
                return sex;
            }

            public String getBank_code() {
                return bank_code;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_account() {
                return bank_account;
            }

            public String getBank_account_code() {
                return bank_account_code;
            }

            public String getBank_account_allow_num() {
                return bank_account_allow_num;
            }

            public String getBank_account_province_code() {
                return bank_account_province_code;
            }

            public String getBank_account_province_name() {
                return bank_account_province_name;
            }

            public String getBank_account_city_code() {
                return bank_account_city_code;
            }

            public String getBank_account_city_name() {
                return bank_account_city_name;
            }

            public String getBank_account_son_code() {
                return bank_account_son_code;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getId_number() {
                return id_number;
            }

            public String getBank_card_face_img() {
                return bank_card_face_img;
            }

            public String getTax_registration_img() {
                return tax_registration_img;
            }

            public String getTax_registration_code() {
                return tax_registration_code;
            }

            public String getBusiness_license_name() {
                return business_license_name;
            }

            public String getBusiness_reg_num() {
                return business_reg_num;
            }

            /**
             * Returns an int, so it widens to long without loss when passed to
             * AllBean.setEstablish_date.
             */
            public int getEstablish_date() {
                return establish_date;
            }

            public String getBank_account_allow_img() {
                return bank_account_allow_img;
            }

            public int getIdentity_type() {
                return identity_type;
            }

            /**
             * Returns the stored list itself; callers that keep it see later changes made through
             * setImages_arr only if they fetch it again.
             */
            public List<String> getImages_arr() {
                return images_arr;
            }

            public String getMer_scope() {
                return mer_scope;
            }

            /**
             * This and the setters below overwrite one field each with no check, in any order.
             */
            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setBusiness_site(String business_site) {
                this.business_site = business_site;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setCountry_name(String country_name) {
                this.country_name = country_name;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDistrict_id(int district_id) {
                this.district_id = district_id;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public void setIs_three_in_one(int is_three_in_one) {
                this.is_three_in_one = is_three_in_one;
            }

            public void setBusiness_license_img(String business_license_img) {
                this.business_license_img = business_license_img;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public void setId_card_back_img(String id_card_back_img) {
                this.id_card_back_img = id_card_back_img;
            }

            public void setHold_id_card_img(String hold_id_card_img) {
                this.hold_id_card_img = hold_id_card_img;
            }

            public void setHold_bank_card_img(String hold_bank_card_img) {
                this.hold_bank_card_img = hold_bank_card_img;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public void setMer_hold_in_card_img(String mer_hold_in_card_img) {
                this.mer_hold_in_card_img = mer_hold_in_card_img;
            }

            public void setId_type(String id_type) {
                this.id_type = id_type;
            }

            public void setStep(int step) {
                this.step = step;
            }

            /**
             * Takes a long, unlike the int-taking setter of the same name in AllBean.
             */
            public void setId_card_start_time(long id_card_start_time) {
                this.id_card_start_time = id_card_start_time;
            }

            public void setId_card_end_time(long id_card_end_time) {
                this.id_card_end_time = id_card_end_time;
            }

            public void setLegal_representative(String legal_representative) {
                this.legal_representative = legal_representative;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public void setUnified_social_credit_code(String unified_social_credit_code) {
                this.unified_social_credit_code = unified_social_credit_code;
            }

            public void setId_card_face_img(String id_card_face_img) {
                this.id_card_face_img = id_card_face_img;
            }

            public void setId_card_addr(String id_card_addr) {
                this.id_card_addr = id_card_addr;
            }

            public void setId_card_issue(String id_card_issue) {
                this.id_card_issue = id_card_issue;
            }

            public void setOrganization_code(String organization_code) {
                this.organization_code = organization_code;
            }

            public void setOrganization_code_img(String organization_code_img) {
                this.organization_code_img = organization_code_img;
            }

            public void setOrganization_valid_period(int organization_valid_period) {
                this.organization_valid_period = organization_valid_period;
            }

            public void setContact_address(String contact_address) {
                this.contact_address = contact_address;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setBank_code(String bank_code) {
                this.bank_code = bank_code;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public void setBank_account(String bank_account) {
                this.bank_account = bank_account;
            }

            public void setBank_account_code(String bank_account_code) {
                this.bank_account_code = bank_account_code;
            }

            public void setBank_account_allow_num(String bank_account_allow_num) {
                this.bank_account_allow_num = bank_account_allow_num;
            }

            public void setBank_account_province_code(String bank_account_province_code) {
                this.bank_account_province_code = bank_account_province_code;
            }

            public void setBank_account_province_name(String bank_account_province_name) {
                this.bank_account_province_name = bank_account_province_name;
            }

            public void setBank_account_city_code(String bank_account_city_code) {
                this.bank_account_city_code = bank_account_city_code;
            }

            public void setBank_account_city_name(String bank_account_city_name) {
                this.bank_account_city_name = bank_account_city_name;
            }

            public void setBank_account_son_code(String bank_account_son_code) {
                this.bank_account_son_code = bank_account_son_code;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public void setId_number(String id_number) {
                this.id_number = id_number;
            }

            public void setBank_card_face_img(String bank_card_face_img) {
                this.bank_card_face_img = bank_card_face_img;
            }

            public void setTax_registration_img(String tax_registration_img) {
                this.tax_registration_img = tax_registration_img;
            }

            public void setTax_registration_code(String tax_registration_code) {
                this.tax_registration_code = tax_registration_code;
            }

            public void setBusiness_license_name(String business_license_name) {
                this.business_license_name = business_license_name;
            }

            public void setBusiness_reg_num(String business_reg_num) {
                this.business_reg_num = business_reg_num;
            }

            /**
             * Takes an int, so a long value from AllBean must be narrowed before the call.
             */
            public void setEstablish_date(int establish_date) {
                this.establish_date = establish_date;
            }

            public void setBank_account_allow_img(String bank_account_allow_img) {
                this.bank_account_allow_img = bank_account_allow_img;
            }

            public void setIdentity_type(int identity_type) {
                this.identity_type = identity_type;
            }

            /**
             * Stores the caller's list without copying it.
             */
            public void setImages_arr(List<String> images_arr) {
                this.images_arr = images_arr;
            }

            public void setMer_scope(String mer_scope) {
                this.mer_scope = mer_scope;
            }
        }

        /**
         * One entry of DataBeanX.step with a code, a name, a step number and a finish flag;
         * entries keep the order of the list that holds them, and nothing sorts them by step or
         * checks for duplicates.
         */
        public static class StepBean {

            private String code;
            private String name;
            /**
             * A plain int; nothing here checks that entries hold distinct or consecutive values.
             */
            private int step;
            /**
             * An int rather than a boolean, so any value is stored, and an unset entry reads 0.
             */
            private int is_finish;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public int getStep() {
                return step;
            }

            public int getIs_finish() {
                return is_finish;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStep(int step) {
                this.step = step;
            }

            /**
             * Accepts any int without a range check.
             */
            public void setIs_finish(int is_finish) {
                this.is_finish = is_finish;
            }
        }
    }
}
