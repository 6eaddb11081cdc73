/*
 * One row of a form built in memory through one of three constructors, each filling a different
 * group of fields; fields a constructor skips stay null or 0 until a setter changes them. The
 * four-argument form accepts loose Object inputs and converts them with String.valueOf and the
 * private toLong helper.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * 证件信息表单的一行：key 为字段名，values 为显示的值；
 * 开户行行（opening_bank_name / opening_bank_branches）另带 bank_name、bank_code，
 * 日期行（establish_date / valid_period）另带 start_time、end_time（秒），
 * 开户行省市行（opening_bank_city）另带 province、city 及其编码。
 */
public class InfoMyCertificateBean implements Serializable {

    private String bank_code;
    private String bank_name;
    private String city;
    private String city_code;
    /**
     * Filled by toLong from the fourth constructor argument or by setEnd_time; it is 0 when unset
     * or unparsable.
     */
    private long end_time;
    private String key;
    private String province;
    private String province_code;
    private long start_time;
    private String values;

    public InfoMyCertificateBean(String key, String values) {
        this.key = key;
        this.values = values;
    }

    /**
     * 后两个参数：开户行行为 bank_name、bank_code；日期行为 start_time、end_time（秒）
     */
    public InfoMyCertificateBean(String key, Object values, Object third, Object fourth) {
        this.key = key;
        // A non-null Integer 5 becomes "5"; null stays null rather than becoming the text "null".
        this.values = values == null ? null : String.valueOf(values);
        // Both pairs are always filled from the same two arguments, so callers read the pair that
        // fits the row: for ("opening_bank_name", "A", "A", "102") bank_name is "A", bank_code
        // "102", start_time 0 because "A" fails to parse, and end_time 102.
        this.bank_name = third == null ? null : String.valueOf(third);
        this.bank_code = fourth == null ? null : String.valueOf(fourth);
        this.start_time = toLong(third);
        this.end_time = toLong(fourth);
    }

    public InfoMyCertificateBean(String key, String values, String province, String city, String province_code, String city_code) {
        this.key = key;
        this.values = values;
        this.province = province;
        this.city = city;
        this.province_code = province_code;
        this.city_code = city_code;
    }

    /**
     * Returns a Number's longValue, truncating fractions (1.9 gives 1); otherwise parses the
     * trimmed text, so " 42 " gives 42, while null, "4.5", empty text or digits beyond the long
     * range all give 0.
     */
    private static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getKey() {
        return key;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
