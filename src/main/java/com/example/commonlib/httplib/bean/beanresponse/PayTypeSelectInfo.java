/*
 * Holds the decoded response that tells the checkout which payment methods are on offer and how to
 * label them. Gson fills the outer object from the response, then DataBean from its data key, two
 * TipContent objects from show_name and tips_text, and a list of PayTypeAlipayHB entries from
 * alipay_hb_fq_list. Every member is a plain field with a getter and setter, so no call order is
 * needed and nothing is checked or derived. A key missing from the response leaves a boolean false
 * and an object null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 支付都是信息
 */
public class PayTypeSelectInfo {


    /**
     * data : {"alipay":true,"alipay_hb_fq_list":[{"category_id":0,"category_name":"","cover":"","current_issue_price":"1003.20","down_url":"","icon":"","id":0,"key":"","last_issue_price":"1003.20","status":0,"status_text":"","title":"","type":0,"tzjid":1}],"alipay_hb_fq":false,"bankpal":false,"wechatpal":false,"pos":false,"paypal":false,"join_zs_pay":false,"yeepay":false,"unicompay":false,"join_dl_pay":false,"balance":true,"show_name":{"alipay":"支付宝","wechatpay":"","unicompay":"","yeepay":"","pos":"","off_online":"","paypal":"","join_dl_pay":"","join_zs_pay":"","balance":"","alipay_hb_fq":""},"tips_text":{"alipay":"","wechatpay":"","unicompay":"","yeepay":"","pos":"","off_online":"","paypal":"","join_dl_pay":"","join_zs_pay":"","balance":"","alipay_hb_fq":""}}
     * list : []
     * error_msg : 获取成功
     * error_code : 0
     * status : true
     */

    private DataBean data;
    /**
     * Unlike PaypalBean and the other beans here that extend BaseResponseBean, this class declares
     * its own error and status fields. error_code is a String although the sample sends the number
     * 0; Gson reads a JSON number into a String field as its text, so a success check compares
     * with "0", not with the int 0.
     */
    private String error_msg;
    private String error_code;
    /**
     * A missing status key leaves this false, the same value as an explicit failure, so the two
     * cannot be told apart from this field alone.
     */
    private boolean status;
    /**
     * The wildcard gives Gson no element type, so any elements arrive as its generic values (maps,
     * lists, strings, doubles, booleans); the sample sends an empty array.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_code() {
        return error_code;
    }

    public boolean isStatus() {
        return status;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Per-method availability for the checkout, decoded from the data key. Each boolean follows
     * only the key of its own name, or its SerializedName keys. A method whose key is absent, such
     * as off_online in the sample, stays false and so reads as not offered.
     */
    public static class DataBean {
        /**
         * alipay : true
         * alipay_hb_fq_list : [{"category_id":0,"category_name":"","cover":"","current_issue_price":"1003.20","down_url":"","icon":"","id":0,"key":"","last_issue_price":"1003.20","status":0,"status_text":"","title":"","type":0,"tzjid":1}]
         * alipay_hb_fq : false
         * bankpal : false
         * wechatpal : false
         * pos : false
         * paypal : false
         * join_zs_pay : false
         * yeepay : false
         * unicompay : false
         * join_dl_pay : false
         * balance : true
         * show_name : {"alipay":"支付宝","wechatpay":"","unicompay":"","yeepay":"","pos":"","off_online":"","paypal":"","join_dl_pay":"","join_zs_pay":"","balance":"","alipay_hb_fq":""}
         * tips_text : {"alipay":"","wechatpay":"","unicompay":"","yeepay":"","pos":"","off_online":"","paypal":"","join_dl_pay":"","join_zs_pay":"","balance":"","alipay_hb_fq":""}
         */

        private boolean alipay;
        private boolean alipay_hb_fq;
        /**
         * Gson fills wechatpay from either "wechatpal" or "wechatpay" and writes it back out as
         * "wechatpal". Dropping either name would leave the flag false for responses that use only
         * that spelling.
         */
        @SerializedName(value = "wechatpal", alternate = {"wechatpay"})
        private boolean wechatpay;
        private boolean unicompay;
        private boolean yeepay;
        private boolean pos;
        private boolean off_online;
        private boolean paypal;
        private boolean join_dl_pay;
        private boolean join_zs_pay;
        private boolean balance;
        /**
         * Names and tips share the TipContent shape, one String per method. show_name carries
         * names such as 支付宝 for alipay, and tips_text carries the tip strings. Either field is
         * null if its key is missing.
         */
        private TipContent show_name;
        private TipContent tips_text;
        /**
         * Decoded from the alipay_hb_fq_list array, one PayTypeAlipayHB per element. It is
         * independent of the alipay_hb_fq flag: the sample sends one list entry while the flag is
         * false.
         */
        private List<PayTypeAlipayHB> alipay_hb_fq_list;

        public List<PayTypeAlipayHB> getAlipay_hb_fq_list() {
            return alipay_hb_fq_list;
        }

        public TipContent getShow_name() {
            return show_name;
        }

        public TipContent getTips_text() {
            return tips_text;
        }

        public boolean isAlipay() {
            return alipay;
        }

        public boolean isAlipay_hb_fq() {
            return alipay_hb_fq;
        }

        public boolean isWechatpay() {
            return wechatpay;
        }

        public boolean isUnicompay() {
            return unicompay;
        }

        public boolean isYeepay() {
            return yeepay;
        }

        public boolean isPos() {
            return pos;
        }

        public boolean isOff_online() {
            return off_online;
        }

        public boolean isPaypal() {
            return paypal;
        }

        public boolean isJoin_dl_pay() {
            return join_dl_pay;
        }

        public boolean isJoin_zs_pay() {
            return join_zs_pay;
        }

        public boolean isBalance() {
            return balance;
        }

        public void setAlipay(boolean alipay) {
            this.alipay = alipay;
        }

        public void setAlipay_hb_fq_list(List<PayTypeAlipayHB> alipay_hb_fq_list) {
            this.alipay_hb_fq_list = alipay_hb_fq_list;
        }

        public void setAlipay_hb_fq(boolean alipay_hb_fq) {
            this.alipay_hb_fq = alipay_hb_fq;
        }

        public void setWechatpay(boolean wechatpay) {
            this.wechatpay = wechatpay;
        }

        public void setUnicompay(boolean unicompay) {
            this.unicompay = unicompay;
        }

        public void setYeepay(boolean yeepay) {
            this.yeepay = yeepay;
        }

        public void setPos(boolean pos) {
            this.pos = pos;
        }

        public void setOff_online(boolean off_online) {
            this.off_online = off_online;
        }

        public void setPaypal(boolean paypal) {
            this.paypal = paypal;
        }

        public void setJoin_dl_pay(boolean join_dl_pay) {
            this.join_dl_pay = join_dl_pay;
        }

        public void setJoin_zs_pay(boolean join_zs_pay) {
            this.join_zs_pay = join_zs_pay;
        }

        public void setBalance(boolean balance) {
            this.balance = balance;
        }

        public void setShow_name(TipContent show_name) {
            this.show_name = show_name;
        }

        public void setTips_text(TipContent tips_text) {
            this.tips_text = tips_text;
        }

    }

    /**
     * Keyed text for each payment method, reused by both show_name and tips_text. An empty string
     * in the response, as most sample entries are, stays empty, while a missing key leaves null,
     * so display code has to handle both.
     */
    public static class TipContent {
        /**
         * alipay : 支付宝
         * wechatpay :
         * unicompay :
         * yeepay :
         * pos :
         * off_online :
         * paypal :
         * join_dl_pay :
         * join_zs_pay :
         * balance :
         * alipay_hb_fq :
         */

        private String alipay;
        /**
         * This field has no SerializedName, so here only the key wechatpay fills it, never
         * wechatpal as in DataBean.
         */
        private String wechatpay;
        private String unicompay;
        private String yeepay;
        private String pos;
        private String off_online;
        private String paypal;
        private String join_dl_pay;
        private String join_zs_pay;
        private String balance;
        private String alipay_hb_fq;

        public String getAlipay() {
            return alipay;
        }

        public String getWechatpay() {
            return wechatpay;
        }

        public String getUnicompay() {
            return unicompay;
        }

        public String getYeepay() {
            return yeepay;
        }

        public String getPos() {
            return pos;
        }

        public String getOff_online() {
            return off_online;
        }

        public String getPaypal() {
            return paypal;
        }

        public String getJoin_dl_pay() {
            return join_dl_pay;
        }

        public String getJoin_zs_pay() {
            return join_zs_pay;
        }

        public String getBalance() {
            return balance;
        }

        public String getAlipay_hb_fq() {
            return alipay_hb_fq;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public void setWechatpay(String wechatpay) {
            this.wechatpay = wechatpay;
        }

        public void setUnicompay(String unicompay) {
            this.unicompay = unicompay;
        }

        public void setYeepay(String yeepay) {
            this.yeepay = yeepay;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public void setOff_online(String off_online) {
            this.off_online = off_online;
        }

        public void setPaypal(String paypal) {
            this.paypal = paypal;
        }

        public void setJoin_dl_pay(String join_dl_pay) {
            this.join_dl_pay = join_dl_pay;
        }

        public void setJoin_zs_pay(String join_zs_pay) {
            this.join_zs_pay = join_zs_pay;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setAlipay_hb_fq(String alipay_hb_fq) {
            this.alipay_hb_fq = alipay_hb_fq;
        }
    }
}
