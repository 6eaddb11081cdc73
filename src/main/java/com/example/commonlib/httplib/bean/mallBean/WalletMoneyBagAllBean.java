/*
 * Models a paged wallet ledger as parsed from JSON: data carries one running total, and list is a
 * PagerResponseBean whose items are TimeDataBean day groups. Each day group holds a date string,
 * an int named in and its own list of WalletMoneyBagRecordBean rows, so a reader walks list, then
 * each TimeDataBean, then its records. No logic is present; every field is public and filled by
 * name, so renaming a field breaks its match with the JSON key.
 */
package com.example.commonlib.httplib.bean.mallBean;

import com.example.commonlib.httplib.bean.PagerResponseBean;

import java.util.List;

public class WalletMoneyBagAllBean {
    /**
     * An object rather than a bare number, so the JSON key data must be an object with a sum
     * member; if the key is absent, Gson leaves this field null.
     */
    public TotalNumBean data;
    /**
     * The type argument is part of the field's declared type, so Gson can read it by reflection
     * despite erasure and build TimeDataBean objects for the items.
     */
    public PagerResponseBean<TimeDataBean> list;

    /**
     * Static nested, so it can be built without an enclosing WalletMoneyBagAllBean instance.
     */
    public static class TimeDataBean {

        /**
         * in : 7194
         * date : 2018/01/04
         * list : [{"id":10,"amount":490,"get_money":1,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"12:27","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"selftake","table_id":"2018010448461"},{"id":13,"amount":2,"get_money":0,"after_amount":"400500","source":"gouwu","content":"购物消费","created_at":"12:41","is_plus":0,"type":7,"balance":400,"typeStyle":15,"table":"","table_id":0},{"id":14,"amount":6704,"get_money":3,"after_amount":"400500","source":"gouwu","content":"购物消费","created_at":"15:51","is_plus":0,"type":7,"balance":400,"typeStyle":15,"table":"","table_id":0},{"id":78,"amount":10,"get_money":0,"after_amount":"400500","source":"hglgl","content":"钻石收益","created_at":"15:54","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"","table_id":0},{"id":80,"amount":19,"get_money":0,"after_amount":"400500","source":"fucji","content":"阶梯回馈","created_at":"16:13","is_plus":1,"type":3,"balance":400,"typeStyle":2,"table":"","table_id":0},{"id":52,"amount":53,"get_money":0,"after_amount":"400500","source":"tsjlj","content":"推广奖励","created_at":"11:04","is_plus":1,"type":4,"balance":400,"typeStyle":14,"table":"","table_id":0},{"id":53,"amount":10,"get_money":0,"after_amount":"400500","source":"hglgl","content":"钻石收益","created_at":"11:04","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"","table_id":0},{"id":84,"amount":1615,"get_money":305,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"18:23","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":92,"amount":8,"get_money":1,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"18:36","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":94,"amount":809,"get_money":1,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"18:41","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":97,"amount":2648,"get_money":8,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"18:45","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":98,"amount":6,"get_money":0,"after_amount":"400500","source":"hglgl","content":"钻石收益","created_at":"18:45","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"","table_id":0},{"id":102,"amount":5,"get_money":0,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"18:47","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":112,"amount":20,"get_money":0,"after_amount":"400500","source":"hglgl","content":"钻石收益","created_at":"18:50","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"","table_id":0},{"id":131,"amount":8,"get_money":0,"after_amount":"400500","source":"tsjlj","content":"推广奖励","created_at":"18:58","is_plus":1,"type":4,"balance":400,"typeStyle":14,"table":"","table_id":0},{"id":145,"amount":395,"get_money":0,"after_amount":"400500","source":"dlj","content":"等级奖励","created_at":"19:18","is_plus":1,"type":4,"balance":400,"typeStyle":14,"table":"","table_id":0},{"id":146,"amount":1395,"get_money":0,"after_amount":"400500","source":"scj","content":"市场奖励","created_at":"19:18","is_plus":1,"type":4,"balance":400,"typeStyle":14,"table":"","table_id":0},{"id":147,"amount":10,"get_money":0,"after_amount":"400500","source":"hglgl","content":"钻石收益","created_at":"19:18","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"","table_id":0},{"id":171,"amount":3044,"get_money":32,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"12:18","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":173,"amount":142,"get_money":7,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"12:18","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":175,"amount":20,"get_money":0,"after_amount":"400500","source":"hglgl","content":"钻石收益","created_at":"12:21","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"","table_id":0},{"id":176,"amount":156,"get_money":1,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"12:23","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":178,"amount":946,"get_money":41,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"12:24","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":181,"amount":80,"get_money":0,"after_amount":"400500","source":"tsjlj","content":"推广奖励","created_at":"12:27","is_plus":1,"type":4,"balance":400,"typeStyle":14,"table":"","table_id":0},{"id":185,"amount":26,"get_money":1,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"12:34","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":186,"amount":10,"get_money":0,"after_amount":"400500","source":"hglgl","content":"钻石收益","created_at":"12:34","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"","table_id":0},{"id":198,"amount":20,"get_money":0,"after_amount":"400500","source":"fucji","content":"阶梯回馈","created_at":"12:22","is_plus":1,"type":3,"balance":400,"typeStyle":2,"table":"","table_id":0},{"id":208,"amount":27,"get_money":0,"after_amount":"400500","source":"fucji","content":"阶梯回馈","created_at":"17:14","is_plus":1,"type":3,"balance":400,"typeStyle":2,"table":"","table_id":0},{"id":221,"amount":445,"get_money":1,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"20:50","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":231,"amount":65,"get_money":0,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"20:56","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":234,"amount":218,"get_money":0,"after_amount":"400500","source":"hglzs","content":"自购回馈","created_at":"20:58","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"ztks","table_id":""},{"id":235,"amount":10,"get_money":0,"after_amount":"400500","source":"hglgl","content":"钻石收益","created_at":"20:58","is_plus":1,"type":1,"balance":400,"typeStyle":1,"table":"","table_id":0},{"id":105,"amount":200,"get_money":0,"after_amount":"100","source":"sygl","content":"钻石解冻","created_at":"18:48","is_plus":1,"type":23,"balance":100,"typeStyle":3,"table":"","table_id":0}]
         */

        public int in;
        /**
         * Kept as the raw text the server sends; nothing here parses it into a date type, so any
         * sorting or formatting happens elsewhere.
         */
        public String date;
        /**
         * Rows for this date. In the sample some keys arrive in a different JSON type than the
         * record fields declare: after_amount is quoted text while the field is a long, and
         * table_id is sometimes the number 0 while the field is a String. Gson's default adapters
         * accept both, reading a numeric string into a long and a number into a string, so such
         * rows still parse.
         */
        public List<WalletMoneyBagRecordBean> list;

    }

    /**
     * Holds a single total under sum as a long; the sample's 400500 is the same figure its records
     * show as after_amount, and a long avoids the overflow an int would hit above about 2.1
     * billion.
     */
    public static class TotalNumBean {

        /**
         * sum : 400500
         */

        public long sum;

    }
}
