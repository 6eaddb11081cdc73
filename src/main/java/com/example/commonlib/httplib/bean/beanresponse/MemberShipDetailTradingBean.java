/*
 * Models one trading record: amount and earnings as text, an id, the order time, a supplier name,
 * and both a numeric type and its display text, each behind a plain getter and setter.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class MemberShipDetailTradingBean {
    /**
     * Money values are Strings, so sorting or summing them needs parsing first; compared as text,
     * "10" sorts before "9".
     */
    String  amount; //价格
    String  channel_text; //:微信支付,
    String  earnings; //:销售金额,
    String  id;
    String  order_time;
    int  source;
    String  supplier_user_name;
    /**
     * type and type_text are set independently, and nothing here keeps the label in step with the
     * number; source and type read 0 when unset.
     */
    int  type;
    String  type_text; //:1.普通产品2.自选商品,

    public String getAmount() {
        return amount;
    }

    public String getChannel_text() {
        return channel_text;
    }

    public String getEarnings() {
        return earnings;
    }

    public String getId() {
        return id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public int getSource() {
        return source;
    }

    public String getSupplier_user_name() {
        return supplier_user_name;
    }

    public int getType() {
        return type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel_text(String channel_text) {
        this.channel_text = channel_text;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSupplier_user_name(String supplier_user_name) {
        this.supplier_user_name = supplier_user_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }
}
