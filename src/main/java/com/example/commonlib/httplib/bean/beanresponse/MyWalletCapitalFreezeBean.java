/*
 * Holds one row of a wallet freeze listing: an id, several pre-formatted display strings and an
 * int style value. The class does not extend BaseResponseBean and has no logic beyond its
 * accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class MyWalletCapitalFreezeBean {
    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    long   id;
    String order_text;
    /**
     * The amount arrives already formatted as text, so no number parsing or formatting happens
     * here.
     */
    String balance_format;
    String type_text;
    String created_at_text;
    /**
     * date_ym is kept as text, as received.
     */
    String date_ym;
    /**
     * The only camelCase field; it is never derived here and stays 0 unless set.
     */
    int typeStyle;
    /**
     * The explicit no-argument constructor leaves every field at its default: 0 for id and
     * typeStyle, null for all strings.
     */
    public MyWalletCapitalFreezeBean() {
    }

    public String getBalance_format() {
        return balance_format;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public String getDate_ym() {
        return date_ym;
    }

    public long getId() {
        return id;
    }

    public String getOrder_text() {
        return order_text;
    }

    public int getTypeStyle() {
        return typeStyle;
    }

    public String getType_text() {
        return type_text;
    }

    public void setBalance_format(String balance_format) {
        this.balance_format = balance_format;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public void setDate_ym(String date_ym) {
        this.date_ym = date_ym;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrder_text(String order_text) {
        this.order_text = order_text;
    }

    public void setTypeStyle(int typeStyle) {
        this.typeStyle = typeStyle;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }
}
