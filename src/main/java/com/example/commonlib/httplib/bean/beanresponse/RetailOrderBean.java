/*
 * Keeps four order tallies and a type code as private fields behind plain getters and setters,
 * with no logic between them. The tallies are Strings rather than numbers, so a caller that needs
 * arithmetic must parse them first, and an unset tally stays null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class RetailOrderBean {

    private String aftersales_order_num;
    private String finish_order_num;
    private String not_finish_order_num;
    private String not_replenishment_order_num;
    /**
     * type defaults to 0 until setType is called, so a 0 here cannot be told apart from a value
     * that was never set.
     */
    private int type;

    public String getAftersales_order_num() {
        return aftersales_order_num;
    }

    public String getFinish_order_num() {
        return finish_order_num;
    }

    public String getNot_finish_order_num() {
        return not_finish_order_num;
    }

    public String getNot_replenishment_order_num() {
        return not_replenishment_order_num;
    }

    public int getType() {
        return type;
    }

    public void setAftersales_order_num(String aftersales_order_num) {
        this.aftersales_order_num = aftersales_order_num;
    }

    public void setFinish_order_num(String finish_order_num) {
        this.finish_order_num = finish_order_num;
    }

    public void setNot_finish_order_num(String not_finish_order_num) {
        this.not_finish_order_num = not_finish_order_num;
    }

    public void setNot_replenishment_order_num(String not_replenishment_order_num) {
        this.not_replenishment_order_num = not_replenishment_order_num;
    }

    public void setType(int type) {
        this.type = type;
    }
}
