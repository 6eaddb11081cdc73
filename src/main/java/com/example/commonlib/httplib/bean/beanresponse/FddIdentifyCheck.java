/*
 * Holds an identity-check state as int fields with matching texts, each behind a plain getter and
 * setter. It implements Serializable and holds only primitives and Strings, so an instance
 * serializes with no further requirements. Any change to the fields alters the computed
 * serialVersionUID.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class FddIdentifyCheck implements Serializable {

    private int is_show;
    private int is_sign_take_evaluation;
    private String leshui_not_sign_msg;
    private int open_status;
    private String show_text;
    /**
     * status and status_text are stored separately, and nothing here derives one from the other,
     * so they can disagree.
     */
    private int status;
    private String status_text;

    public int getIs_show() {
        return is_show;
    }

    public int getIs_sign_take_evaluation() {
        return is_sign_take_evaluation;
    }

    public String getLeshui_not_sign_msg() {
        return leshui_not_sign_msg;
    }

    public int getOpen_status() {
        return open_status;
    }

    public String getShow_text() {
        return show_text;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setIs_sign_take_evaluation(int is_sign_take_evaluation) {
        this.is_sign_take_evaluation = is_sign_take_evaluation;
    }

    public void setLeshui_not_sign_msg(String leshui_not_sign_msg) {
        this.leshui_not_sign_msg = leshui_not_sign_msg;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
