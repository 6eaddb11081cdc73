/*
 * Holds one order row from a code list, all as Strings read through getters: creation time, order
 * identifiers, status text, type, and the provider and user names and phones.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class BarCodeListOrderBean implements Serializable {

    private String create_time;
    /**
     * order_id and status_text are the fields this bean adds over BarCodeDetailBean.OrderBean,
     * which otherwise has the same members.
     */
    private String order_id;
    private String order_sn;
    private String provide_user_id;
    private String provide_user_name;
    private String provide_user_phone;
    private String provide_user_realname;
    private String status_text;
    private String type;
    private String user_id;
    private String user_name;
    private String user_phone;
    private String user_realname;

    /**
     * Every getter returns null for a field the source never filled, since all fields are
     * references.
     */
    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getProvide_user_id() {
        return provide_user_id;
    }

    public String getProvide_user_name() {
        return provide_user_name;
    }

    public String getProvide_user_phone() {
        return provide_user_phone;
    }

    public String getProvide_user_realname() {
        return provide_user_realname;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_realname() {
        return user_realname;
    }
}
