/*
 * Holds a balance response with status, error code and message, and a data object with four
 * amounts: balance, freeze_fee, capital_balance and available_balance. The amounts are Strings, so
 * no floating-point rounding happens here; callers must parse them, and a null or non-numeric
 * value fails at that point.
 */
package com.example.commonlib.httplib.bean.beanresponse;

/**
 * 用户的余额信息
 */
public class UserInfoBalanceBean {

    /**
     * Primitive boolean, so it reads false when never set, and isStatus() cannot tell a missing
     * value from an explicit false.
     */
    private boolean status;
    private String error_code;
    private String error_msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The four amounts are private Strings reached only through their getters and setters, and
         * each stays null until set.
         */
        private String balance;
        private String freeze_fee;
        private String capital_balance;
        private String available_balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFreeze_fee() {
            return freeze_fee;
        }

        public void setFreeze_fee(String freeze_fee) {
            this.freeze_fee = freeze_fee;
        }

        public String getCapital_balance() {
            return capital_balance;
        }

        public void setCapital_balance(String capital_balance) {
            this.capital_balance = capital_balance;
        }

        public String getAvailable_balance() {
            return available_balance;
        }

        public void setAvailable_balance(String available_balance) {
            this.available_balance = available_balance;
        }
    }
}
