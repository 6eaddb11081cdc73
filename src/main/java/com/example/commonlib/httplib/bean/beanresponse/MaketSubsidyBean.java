/*
 * Maps a subsidy statistics response that, unlike the Lottery beans, does not extend
 * BaseResponseBean and declares its own status, error_code and error_msg. A data object carries
 * month and year dates as Strings and integral figures as ints. Nothing ties data to status, so
 * data can be null whatever status holds. Field names are the JSON keys that a name-based mapper
 * like Gson binds.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MaketSubsidyBean {

    /**
     * Null when the key is absent; isStatus() does not guard it.
     */
    private DataBean data;
    /**
     * Primitive boolean: a missing key reads false. With Gson, a JSON number here throws, while a
     * quoted string goes through Boolean.parseBoolean, so "true" gives true and any other text
     * false.
     */
    private boolean status;
    /**
     * A String, so a numeric JSON code binds too; for example, 500 is stored as "500". Compare
     * codes as text.
     */
    private String error_code;
    private String error_msg;
    /**
     * Untyped list; under Gson its elements arrive as generic maps or primitives.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Static nested data holder. Absent keys leave Strings null and ints 0, so a zero figure and a
     * missing one look alike.
     */
    public static class DataBean {
        /**
         * accounts_time, send_time and month_balance_date are raw Strings; no date parsing happens
         * here.
         */
        private String accounts_time;
        private String send_time;
        /**
         * The *_integral_month, *_integral_difference and *_integral_month_t ints are each bound
         * from their own key. No sum or difference is computed from the others in this class, so
         * the values are only as consistent as the response.
         */
        private int second_integral_month;
        private int first_integral_month;
        private int self_integral_month;
        /**
         * int: a value past int range or a non-numeric string makes Gson fail the whole response.
         */
        private int level_difference;
        private String month_balance_date;
        private int self_integral_difference;
        private int first_integral_difference;
        private int second_integral_difference;
        private int valid_integral_difference;
        /**
         * The _t fields are distinct keys from the matching month fields; for example,
         * self_integral_month_t is not filled from self_integral_month.
         */
        private int self_integral_month_t;
        private int first_integral_month_t;
        private int second_integral_month_t;
        /**
         * int flag: a JSON boolean here makes Gson throw, and an absent key reads 0.
         */
        private int autonomy_invoice_open;
        /**
         * year_accounts_time and year_balance_date are raw Strings, like accounts_time and
         * month_balance_date.
         */
        private String year_accounts_time;
        private String year_balance_date;

        public String getAccounts_time() {
            return accounts_time;
        }

        public void setAccounts_time(String accounts_time) {
            this.accounts_time = accounts_time;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public int getSecond_integral_month() {
            return second_integral_month;
        }

        public void setSecond_integral_month(int second_integral_month) {
            this.second_integral_month = second_integral_month;
        }

        public int getFirst_integral_month() {
            return first_integral_month;
        }

        public void setFirst_integral_month(int first_integral_month) {
            this.first_integral_month = first_integral_month;
        }

        public int getSelf_integral_month() {
            return self_integral_month;
        }

        public void setSelf_integral_month(int self_integral_month) {
            this.self_integral_month = self_integral_month;
        }

        public int getLevel_difference() {
            return level_difference;
        }

        public void setLevel_difference(int level_difference) {
            this.level_difference = level_difference;
        }

        public String getMonth_balance_date() {
            return month_balance_date;
        }

        public void setMonth_balance_date(String month_balance_date) {
            this.month_balance_date = month_balance_date;
        }

        public int getSelf_integral_difference() {
            return self_integral_difference;
        }

        public void setSelf_integral_difference(int self_integral_difference) {
            this.self_integral_difference = self_integral_difference;
        }

        public int getFirst_integral_difference() {
            return first_integral_difference;
        }

        public void setFirst_integral_difference(int first_integral_difference) {
            this.first_integral_difference = first_integral_difference;
        }

        public int getSecond_integral_difference() {
            return second_integral_difference;
        }

        public void setSecond_integral_difference(int second_integral_difference) {
            this.second_integral_difference = second_integral_difference;
        }

        public int getValid_integral_difference() {
            return valid_integral_difference;
        }

        public void setValid_integral_difference(int valid_integral_difference) {
            this.valid_integral_difference = valid_integral_difference;
        }

        public int getSelf_integral_month_t() {
            return self_integral_month_t;
        }

        public void setSelf_integral_month_t(int self_integral_month_t) {
            this.self_integral_month_t = self_integral_month_t;
        }

        public int getFirst_integral_month_t() {
            return first_integral_month_t;
        }

        public void setFirst_integral_month_t(int first_integral_month_t) {
            this.first_integral_month_t = first_integral_month_t;
        }

        public int getSecond_integral_month_t() {
            return second_integral_month_t;
        }

        public void setSecond_integral_month_t(int second_integral_month_t) {
            this.second_integral_month_t = second_integral_month_t;
        }

        public int getAutonomy_invoice_open() {
            return autonomy_invoice_open;
        }

        public void setAutonomy_invoice_open(int autonomy_invoice_open) {
            this.autonomy_invoice_open = autonomy_invoice_open;
        }

        public String getYear_accounts_time() {
            return year_accounts_time;
        }

        public void setYear_accounts_time(String year_accounts_time) {
            this.year_accounts_time = year_accounts_time;
        }

        public String getYear_balance_date() {
            return year_balance_date;
        }

        public void setYear_balance_date(String year_balance_date) {
            this.year_balance_date = year_balance_date;
        }
    }
}
