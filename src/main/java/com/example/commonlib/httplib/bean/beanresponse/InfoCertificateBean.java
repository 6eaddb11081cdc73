/*
 * Holds a response made of a status flag, an error code and message, an untyped list and one
 * DataBean. DataBean is a flat set of String fields covering two kinds of record. One is personal
 * card data: name, sex, birth, card number, addresses, issuer and validity. The other is
 * enterprise data: registration number, capital, business, bank account details and region names
 * with ids. A response may fill only one group, so callers should expect the other fields to be
 * null. Every value, dates and ids included, stays a raw String with no parsing or checks.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 人像核验以及ocr数据信息
 */
public class InfoCertificateBean {


    /**
     * data : {}
     * error_code : 0
     * error_msg : null
     * list : []
     * status : true
     */

    private String error_code;
    /**
     * error_code is declared as a String, so any comparison with a numeric code has to go through
     * String methods; error_msg may be null, as the sample shows.
     */
    private String error_msg;
    private boolean status;
    /**
     * data is a single object here, not a list, and stays null when the response carries none.
     */
    private DataBean data;
    /**
     * Typed List<?>, so elements can only be read as Object.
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
     * Fields are declared in several groups, some after the first accessors. Declaration order has
     * no effect on how the accessors behave, so a new field can be added anywhere, as long as it
     * gets its own getter and setter.
     */
    public static class DataBean {

        private String address;
        /**
         * birth, start_date and end_date are raw Strings; their format must be agreed with the
         * sender, and the caller does any parsing.
         */
        private String birth;
        /**
         * Kept as a String, so leading zeros and letters in the number survive.
         */
        private String card_num;
        private String contact_address;
        private String end_date;
        private String issue;
        private String name;
        private String nationality;
        private String sex;
        private String start_date;
        /**
         * Stored next to start_date and end_date, and nothing here keeps the three values
         * consistent with each other.
         */
        private String valid_period;
        /**
         * Kept exactly as received; this class neither generates nor checks it.
         */
        private String request_id;

        public String getAddress() {
            return address;
        }

        public String getBirth() {
            return birth;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getContact_address() {
            return contact_address;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getIssue() {
            return issue;
        }

        public String getName() {
            return name;
        }

        public String getNationality() {
            return nationality;
        }

        public String getSex() {
            return sex;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getValid_period() {
            return valid_period;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public void setContact_address(String contact_address) {
            this.contact_address = contact_address;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setValid_period(String valid_period) {
            this.valid_period = valid_period;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }
        /**
         * A free String; the values it may take, and which field group each one goes with, are not
         * defined in this class.
         */
        private String type;

        private String reg_num;
        /**
         * A String, so amounts with units or separators are kept verbatim and must be parsed
         * before any arithmetic.
         */
        private String capital;
        private String business;
        private String num;
        private String establish_date;
        private String person;
        private String accountName;
        private String openAccountAddress;
        /**
         * The spelling openAccountBanck is shared by the field and its accessors. Renaming either
         * one changes the property name that any name-based binding sees.
         */
        private String openAccountBanck;
        /**
         * Upper-case fields keep their exact names in the accessors, for example
         * getENTERPRISE_BANK_REGISTER_ID. Under JavaBeans naming, a name whose first two letters
         * are capitals is not decapitalized, so the property name stays the same upper-case
         * string.
         */
        private String ENTERPRISE_BANK_REGISTER_ID;


        private String ENTERPRISE_NAME_CH;


        /**
         * Each region level is held both as a name (province, city, district) and as an id
         * (province_id, city_id, district_id), all Strings. Setting a name does not update its id,
         * or the other way round.
         */
        private String province;
        private String city;

        /**
         * The three bank id fields (REGISTER, CHECK and ENTERPRISE_BANK_ID) are independent
         * values; none is derived from another.
         */
        private String ENTERPRISE_BANK_CHECK_ID;



        private String district;
        private String province_id;
        private String city_id;
        private String district_id;

        private String ENTERPRISE_BANK_ID;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReg_num() {
            return reg_num;
        }

        public void setReg_num(String reg_num) {
            this.reg_num = reg_num;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getEstablish_date() {
            return establish_date;
        }

        public void setEstablish_date(String establish_date) {
            this.establish_date = establish_date;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getOpenAccountAddress() {
            return openAccountAddress;
        }

        public void setOpenAccountAddress(String openAccountAddress) {
            this.openAccountAddress = openAccountAddress;
        }

        public String getOpenAccountBanck() {
            return openAccountBanck;
        }

        public void setOpenAccountBanck(String openAccountBanck) {
            this.openAccountBanck = openAccountBanck;
        }



        public String getENTERPRISE_BANK_REGISTER_ID() {
            return ENTERPRISE_BANK_REGISTER_ID;
        }

        public void setENTERPRISE_BANK_REGISTER_ID(String ENTERPRISE_BANK_REGISTER_ID) {
            this.ENTERPRISE_BANK_REGISTER_ID = ENTERPRISE_BANK_REGISTER_ID;
        }

        public String getENTERPRISE_NAME_CH() {
            return ENTERPRISE_NAME_CH;
        }

        public void setENTERPRISE_NAME_CH(String ENTERPRISE_NAME_CH) {
            this.ENTERPRISE_NAME_CH = ENTERPRISE_NAME_CH;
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

        public String getENTERPRISE_BANK_CHECK_ID() {
            return ENTERPRISE_BANK_CHECK_ID;
        }

        public void setENTERPRISE_BANK_CHECK_ID(String ENTERPRISE_BANK_CHECK_ID) {
            this.ENTERPRISE_BANK_CHECK_ID = ENTERPRISE_BANK_CHECK_ID;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getENTERPRISE_BANK_ID() {
            return ENTERPRISE_BANK_ID;
        }

        public void setENTERPRISE_BANK_ID(String ENTERPRISE_BANK_ID) {
            this.ENTERPRISE_BANK_ID = ENTERPRISE_BANK_ID;
        }


        /**
         * Declared next to its accessors, after the other fields; like every field here it is null
         * until set.
         */
        private String ENTERPRISE_BANK_NAME;

        public String getENTERPRISE_BANK_NAME() {
            return ENTERPRISE_BANK_NAME;
        }

        public void setENTERPRISE_BANK_NAME(String ENTERPRISE_BANK_NAME) {
            this.ENTERPRISE_BANK_NAME = ENTERPRISE_BANK_NAME;
        }

        /**
         * Independent of person; nothing in this class copies one into the other.
         */
        private String ENTERPRISE_OWNER;

        public String getENTERPRISE_OWNER() {
            return ENTERPRISE_OWNER;
        }

        public void setENTERPRISE_OWNER(String ENTERPRISE_OWNER) {
            this.ENTERPRISE_OWNER = ENTERPRISE_OWNER;
        }

    }
}
