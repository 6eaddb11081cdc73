/*
 * Wallet response model that extends BaseResponseBean with a DataBean payload of wallet totals,
 * flags and freeze messages, plus a list with a wildcard element type. Callers call getData()
 * first and then read DataBean getters. Nothing is computed: each getter returns its stored field.
 * No field has an initialiser, so data and list start as null, and every DataBean number or int
 * flag starts as 0 until a setter, or a mapper that writes fields, fills it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class WalletManageBean extends BaseResponseBean {


    /**
     * Null until setData is called, so check getData() before chaining into DataBean getters, or a
     * NullPointerException follows.
     */
    private DataBean data;
    /**
     * Because of the wildcard element type, elements read back only as Object, while setList
     * accepts a list of any element type.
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
     * Serializable, so Java serialization writes every non-transient field here, including
     * subsidy_popup and freeze_text. Their runtime objects must be serializable as well, or
     * writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Amounts in this class are long, so they hold whole numbers only; a fractional value
         * cannot be stored without scaling it first.
         */
        private long balance;
        /**
         * Held as a String while the neighbouring amounts are long, so any arithmetic with it
         * needs parsing first, and non-numeric text makes Long.parseLong throw
         * NumberFormatException.
         */
        private String user_capital_freeze;
        private long sum_profit_money;
        private long take_moeny;
        private long take_profit_moeny;
        private long year_moeny;
        private long retail_moeny;
        private long retail_commission;
        private long retail_profit_moeny;
        private int button_wallet_revenue_show;
        private long earning_archive;
        private int wallet_revenue_show_status;
        private String user_capital_freeze_msg;
        /**
         * Nested SubCommission object; it stays null unless setSubsidy_popup assigns one.
         */
        private SubCommission subsidy_popup;
        /**
         * Can be null as well as empty, so callers that iterate it should check for both.
         */
        private List<String> freeze_text;
        private long subsidy;
        private int is_bank;

        /**
         * A fresh instance holds 0, which under the encoding in the inline comment reads as not
         * able to withdraw until a value is set.
         */
        private int is_withdraw;//是否可提现 1:可以 0:不可以
        /**
         * Also an int that defaults to 0; the code fixes only that default, not the meaning of
         * other values.
         */
        private int can_subsidy;//是否可以领取交易补贴

        /**
         * The getters below return fields unchanged and apply no defaults, so a value that was
         * never set comes back as 0 for numbers and null for objects.
         */
        public long getBalance() {
            return this.balance;
        }

        public int getButton_wallet_revenue_show() {
            return button_wallet_revenue_show;
        }

        public int getCan_subsidy() {
            return can_subsidy;
        }

        public long getEarning_archive() {
            return earning_archive;
        }

        public List<String> getFreeze_text() {
            return freeze_text;
        }

        public int getIs_bank() {
            return is_bank;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public long getRetail_commission() {
            return retail_commission;
        }

        public long getRetail_moeny() {
            return retail_moeny;
        }

        public long getRetail_profit_moeny() {
            return retail_profit_moeny;
        }

        public long getSubsidy() {
            return subsidy;
        }

        public SubCommission getSubsidy_popup() {
            return subsidy_popup;
        }

        public long getSum_profit_money() {
            return this.sum_profit_money;
        }

        public long getTake_moeny() {
            return this.take_moeny;
        }

        public long getTake_profit_moeny() {
            return this.take_profit_moeny;
        }

        public String getUser_capital_freeze() {
            return user_capital_freeze;
        }

        public String getUser_capital_freeze_msg() {
            return user_capital_freeze_msg;
        }

        public int getWallet_revenue_show_status() {
            return wallet_revenue_show_status;
        }

        public long getYear_moeny() {
            return this.year_moeny;
        }

        /**
         * The setters store the argument as given, with no range or null checks, so negative
         * amounts and null lists are accepted.
         */
        public void setBalance(long balance) {
            this.balance = balance;
        }

        public void setButton_wallet_revenue_show(int button_wallet_revenue_show) {
            this.button_wallet_revenue_show = button_wallet_revenue_show;
        }

        public void setCan_subsidy(int can_subsidy) {
            this.can_subsidy = can_subsidy;
        }

        public void setEarning_archive(long earning_archive) {
            this.earning_archive = earning_archive;
        }

        public void setFreeze_text(List<String> freeze_text) {
            this.freeze_text = freeze_text;
        }

        public void setIs_bank(int is_bank) {
            this.is_bank = is_bank;
        }

        public void setIs_withdraw(int is_withdraw) {
            this.is_withdraw = is_withdraw;
        }

        public void setRetail_commission(long retail_commission) {
            this.retail_commission = retail_commission;
        }

        public void setRetail_moeny(long retail_moeny) {
            this.retail_moeny = retail_moeny;
        }

        public void setRetail_profit_moeny(long retail_profit_moeny) {
            this.retail_profit_moeny = retail_profit_moeny;
        }

        public void setSubsidy(long subsidy) {
            this.subsidy = subsidy;
        }

        public void setSubsidy_popup(SubCommission subsidy_popup) {
            this.subsidy_popup = subsidy_popup;
        }

        public void setSum_profit_money(long sum_profit_money) {
            this.sum_profit_money = sum_profit_money;
        }

        public void setTake_moeny(long take_moeny) {
            this.take_moeny = take_moeny;
        }

        public void setTake_profit_moeny(long take_profit_moeny) {
            this.take_profit_moeny = take_profit_moeny;
        }

        public void setUser_capital_freeze(String user_capital_freeze) {
            this.user_capital_freeze = user_capital_freeze;
        }

        public void setUser_capital_freeze_msg(String user_capital_freeze_msg) {
            this.user_capital_freeze_msg = user_capital_freeze_msg;
        }

        public void setWallet_revenue_show_status(int wallet_revenue_show_status) {
            this.wallet_revenue_show_status = wallet_revenue_show_status;
        }

        public void setYear_moeny(long year_moeny) {
            this.year_moeny = year_moeny;
        }
    }
}
