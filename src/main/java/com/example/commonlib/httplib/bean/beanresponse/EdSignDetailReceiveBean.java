/*
 * Holds one sign-and-receive record as plain data that can pass through Java serialization. Its
 * fields have package access, so classes in this package can read them without the getters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Any change to
 * fields or methods then makes earlier serialized forms unreadable.
 */
public class EdSignDetailReceiveBean implements Serializable {
    /**
     * The ids here are Strings, unlike the int ids in the other beans.
     */
    String id;
    String ticket_num;
    String appoint_num;
    String phone;
    int status;
    String receipt_time;
    String user_id;
    int pay_status;

    public String getAppoint_num() {
        return appoint_num;
    }

    public String getId() {
        return id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceipt_time() {
        return receipt_time;
    }

    public int getStatus() {
        return status;
    }

    public String getTicket_num() {
        return ticket_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAppoint_num(String appoint_num) {
        this.appoint_num = appoint_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceipt_time(String receipt_time) {
        this.receipt_time = receipt_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicket_num(String ticket_num) {
        this.ticket_num = ticket_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
