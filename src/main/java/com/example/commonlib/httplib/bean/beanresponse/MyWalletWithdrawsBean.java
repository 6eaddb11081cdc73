/*
 * Holds a withdrawal-settings response: a DataBean with balances, withdrawal limits, per-channel
 * flags, tip texts and a nested bank account, plus an untyped list. Only getAvailable_balance does
 * more than return its field: it replaces a null or empty value with "0" and stores the
 * replacement. A few fields are public and have no accessors, so they are read and written
 * directly.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.text.TextUtils;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class MyWalletWithdrawsBean extends BaseResponseBean {

    /**
     * Null until set, so callers must check it before reading balances or the bank.
     */
    private DataBean data;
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
     * The sample block lists keys and sample values; the first four public fields and bank are not
     * among them.
     */
    public static class DataBean {

        /**
         * balance : 0.00
         * available_balance : 0.00
         * status : 1
         * is_wechat : 0
         * is_bank : 1
         * is_paypal : 0
         * msg :
         * max_withdraw : 0.00
         * min_withdraw : 0.00
         * fee :
         * freeze_fee :
         * tip_min_withdraw : 提现金额必须大于等于1
         * tip_max_withdraw : 提现金额必须小于等于999999999
         * tip_withdraw : 您的账户有一笔提现正在处理中，请耐心等待3～5个工作日后再操作
         * freeze_withdraw_tip :
         */
        public  int identity_type ;
        public int is_edit_blank;
        public int is_give_up_capital;
        public String hint_msg;
        /**
         * balance, max_withdraw and min_withdraw are longs, while available_balance is a String.
         */
        private long balance;
        /**
         * Read only through getAvailable_balance, which never returns null.
         */
        private String available_balance;
        private   int status;
        /**
         * is_wechat, is_bank and is_paypal are int flags; the sample holds 0 or 1.
         */
        private   int is_wechat;
        private   int is_bank;
        private   int is_paypal;
        private   String msg;
        private   long max_withdraw;
        private   long min_withdraw;
        /**
         * fee and freeze_fee are strings, and the sample leaves both empty.
         */
        private   String fee;
        private   String freeze_fee;
        private   String tip_min_withdraw;
        private   String tip_max_withdraw;
        private   String tip_withdraw;
        private   String freeze_withdraw_tip;
        /**
         * Null when the response has no bank entry; check before calling BankBean getters.
         */
        private   BankBean bank;

        /**
         * Normalises before returning: if the field is null or zero-length it is overwritten with
         * "0". For example, after setAvailable_balance("") a call returns "0", and the field now
         * holds "0" for later reads too. Any non-empty text, such as "0.00", is returned
         * unchanged, so callers parsing it as a number still see whatever format was set.
         */
        public String getAvailable_balance() {
            // TextUtils.isEmpty is true for both null and zero-length strings, so either case
            // takes this branch.
            if(available_balance==null||TextUtils.isEmpty(available_balance)){
                available_balance="0";
            }
            return available_balance;
        }

        public long getBalance() {
            return balance;
        }

        public BankBean getBank() {
            return bank;
        }

        public String getFee() {
            return fee;
        }

        public String getFreeze_fee() {
            return freeze_fee;
        }

        public String getFreeze_withdraw_tip() {
            return freeze_withdraw_tip;
        }

        public int getIs_bank() {
            return is_bank;
        }

        public int getIs_paypal() {
            return is_paypal;
        }

        public int getIs_wechat() {
            return is_wechat;
        }

        public long getMax_withdraw() {
            return max_withdraw;
        }

        public long getMin_withdraw() {
            return min_withdraw;
        }

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public String getTip_max_withdraw() {
            return tip_max_withdraw;
        }

        public String getTip_min_withdraw() {
            return tip_min_withdraw;
        }

        public String getTip_withdraw() {
            return tip_withdraw;
        }

        public void setAvailable_balance(String available_balance) {
            this.available_balance = available_balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setFreeze_fee(String freeze_fee) {
            this.freeze_fee = freeze_fee;
        }

        public void setFreeze_withdraw_tip(String freeze_withdraw_tip) {
            this.freeze_withdraw_tip = freeze_withdraw_tip;
        }

        public void setIs_bank(int is_bank) {
            this.is_bank = is_bank;
        }

        public void setIs_paypal(int is_paypal) {
            this.is_paypal = is_paypal;
        }

        public void setIs_wechat(int is_wechat) {
            this.is_wechat = is_wechat;
        }

        public void setMax_withdraw(long max_withdraw) {
            this.max_withdraw = max_withdraw;
        }

        public void setMin_withdraw(long min_withdraw) {
            this.min_withdraw = min_withdraw;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTip_max_withdraw(String tip_max_withdraw) {
            this.tip_max_withdraw = tip_max_withdraw;
        }

        public void setTip_min_withdraw(String tip_min_withdraw) {
            this.tip_min_withdraw = tip_min_withdraw;
        }

        public void setTip_withdraw(String tip_withdraw) {
            this.tip_withdraw = tip_withdraw;
        }

        /**
         * id and bank_channel_no are public with no accessors, while the other four fields are
         * private behind getters and setters.
         */
        public static class BankBean {
            public  int id ;
            private String name;
            private String card_num;
            private String bank_name;
            private String sub_branch;
            public String bank_channel_no;

            public String getBank_name() {
                return bank_name;
            }

            public String getCard_num() {
                return card_num;
            }

            public String getName() {
                return name;
            }

            public String getSub_branch() {
                return sub_branch;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSub_branch(String sub_branch) {
                this.sub_branch = sub_branch;
            }
        }
    }
}
