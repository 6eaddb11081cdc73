/*
 * Withdrawal screen data kept in private fields with plain getters and setters: three long
 * balances, int flags, prompt and limit strings, and a list of PayCardItemBean cards. No method
 * derives anything; each getter returns its field as stored. The balances are long while fee and
 * the min and max limits are String, so checking an amount against a limit means parsing the
 * strings first.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class WithdrawalInfoBean {
    //余额
    private long balance;
    //可用余额
    private long available_balance;
    //本金
    private long capital_balance;
    //本金类型
    private int identity_type;
    /**
     * Int flag whose meaning the code does not define; a fresh instance holds 0.
     */
    private int is_give_up_capital;
    //是否是首次提现
    private int is_first_withdraw;
    private String first_withdraw_msg;
    private String freeze_withdraw_tip;
    private String freeze_fee;

    /**
     * Int flag that stays 0 until set, like every other int field in this class.
     */
    private int is_wechat;
    //是否选择了银行卡
    private int is_select_bankcard;
    private String not_select_bankcard;
    /**
     * The fee is a String rather than a number, so arithmetic with the long balances needs it
     * parsed first, and non-numeric text would make Long.parseLong or new BigDecimal throw
     * NumberFormatException.
     */
    private String fee;
    //手续费部分提示
    private String hint_msg;
    private String tip_withdraw;
    //卖宝币的最大提现额度
    private String max_withdraw;
    /**
     * min_withdraw and max_withdraw are both String, so comparing them as text gives the wrong
     * order: "100" sorts before "50". Compare the parsed numbers instead.
     */
    private String min_withdraw;
    private String tip_max_withdraw;
    private String tip_min_withdraw;

    /**
     * Can be null or empty, so check it before reading element 0.
     */
    private List<PayCardItemBean> bankcard_list;

    /**
     * The getters only return stored values, so a missing string comes back as null and a missing
     * number as 0.
     */
    public long getAvailable_balance() {
        return available_balance;
    }

    public long getBalance() {
        return balance;
    }

    public List<PayCardItemBean> getBankcard_list() {
        return bankcard_list;
    }

    public long getCapital_balance() {
        return capital_balance;
    }

    public String getFee() {
        return fee;
    }

    public String getFirst_withdraw_msg() {
        return first_withdraw_msg;
    }

    public String getFreeze_fee() {
        return freeze_fee;
    }

    public String getFreeze_withdraw_tip() {
        return freeze_withdraw_tip;
    }

    public String getHint_msg() {
        return hint_msg;
    }

    public int getIdentity_type() {
        return identity_type;
    }

    public int getIs_first_withdraw() {
        return is_first_withdraw;
    }

    public int getIs_give_up_capital() {
        return is_give_up_capital;
    }

    public int getIs_select_bankcard() {
        return is_select_bankcard;
    }

    public int getIs_wechat() {
        return is_wechat;
    }

    public String getMax_withdraw() {
        return max_withdraw;
    }

    public String getMin_withdraw() {
        return min_withdraw;
    }

    public String getNot_select_bankcard() {
        return not_select_bankcard;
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

    /**
     * The setters assign without validation, so available_balance is never checked against balance
     * and negative values are kept.
     */
    public void setAvailable_balance(long available_balance) {
        this.available_balance = available_balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setBankcard_list(List<PayCardItemBean> bankcard_list) {
        this.bankcard_list = bankcard_list;
    }

    public void setCapital_balance(long capital_balance) {
        this.capital_balance = capital_balance;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFirst_withdraw_msg(String first_withdraw_msg) {
        this.first_withdraw_msg = first_withdraw_msg;
    }

    public void setFreeze_fee(String freeze_fee) {
        this.freeze_fee = freeze_fee;
    }

    public void setFreeze_withdraw_tip(String freeze_withdraw_tip) {
        this.freeze_withdraw_tip = freeze_withdraw_tip;
    }

    public void setHint_msg(String hint_msg) {
        this.hint_msg = hint_msg;
    }

    public void setIdentity_type(int identity_type) {
        this.identity_type = identity_type;
    }

    public void setIs_first_withdraw(int is_first_withdraw) {
        this.is_first_withdraw = is_first_withdraw;
    }

    public void setIs_give_up_capital(int is_give_up_capital) {
        this.is_give_up_capital = is_give_up_capital;
    }

    public void setIs_select_bankcard(int is_select_bankcard) {
        this.is_select_bankcard = is_select_bankcard;
    }

    public void setIs_wechat(int is_wechat) {
        this.is_wechat = is_wechat;
    }

    public void setMax_withdraw(String max_withdraw) {
        this.max_withdraw = max_withdraw;
    }

    public void setMin_withdraw(String min_withdraw) {
        this.min_withdraw = min_withdraw;
    }

    public void setNot_select_bankcard(String not_select_bankcard) {
        this.not_select_bankcard = not_select_bankcard;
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
}
