/*
 * Flat holder for one record with identifiers, order kind and type codes, a bv type, totals and
 * timestamps; every getter returns its field as stored and every setter replaces it, with no
 * validation or conversion.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ShippingSelfBean {

    /**
     * Fields are package-private, so code outside this package reaches them only through the
     * accessors below.
     */
    String id;
    String user_id;
    String director_user_id;
    /**
     * The three int codes default to 0 when never set, so here 0 cannot be told apart from a
     * missing value.
     */
    int order_kind;
    int order_type;
    /**
     * The text form of order_type is stored separately; nothing in this class keeps it in step
     * with the numeric code.
     */
    String order_type_text;
    String order_id;
    int bv_type;
    String order_sn;
    /**
     * The total is kept as a String, so arithmetic needs parsing by the caller, which can fail on
     * empty or non-numeric text.
     */
    String total_bv;
    String is_on;
    String effective_month;
    String updated_at;
    String created_at;
    /**
     * As with created_at, the raw and text forms are independent fields, and setting one leaves
     * the other unchanged.
     */
    String created_at_text;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDirector_user_id() {
        return director_user_id;
    }

    public void setDirector_user_id(String director_user_id) {
        this.director_user_id = director_user_id;
    }

    public int getOrder_kind() {
        return order_kind;
    }

    public void setOrder_kind(int order_kind) {
        this.order_kind = order_kind;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type_text() {
        return order_type_text;
    }

    public void setOrder_type_text(String order_type_text) {
        this.order_type_text = order_type_text;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getBv_type() {
        return bv_type;
    }

    public void setBv_type(int bv_type) {
        this.bv_type = bv_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTotal_bv() {
        return total_bv;
    }

    public void setTotal_bv(String total_bv) {
        this.total_bv = total_bv;
    }

    public String getIs_on() {
        return is_on;
    }

    public void setIs_on(String is_on) {
        this.is_on = is_on;
    }

    public String getEffective_month() {
        return effective_month;
    }

    public void setEffective_month(String effective_month) {
        this.effective_month = effective_month;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }


}
