/*
 * Holds one person's audit entry: audit time, message and photos, an audit status code with its
 * text, creation time, head image and user name, all behind plain getters and setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class RefundTransferKaPersonalBean {
         String audit_at;
    String audit_msg;
    /**
     * audit_photo stays null until set, and the getter returns the stored list, so edits to that
     * list change this bean.
     */
    List<String> audit_photo;
    /**
     * audit_status reads 0 when unset, and audit_status_text is kept independently of it.
     */
    int audit_status;
    String audit_status_text;
    String created_at;
    String headimg;
    String username;

    public String getAudit_at() {
        return audit_at;
    }

    public String getAudit_msg() {
        return audit_msg;
    }

    public List<String> getAudit_photo() {
        return audit_photo;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public String getAudit_status_text() {
        return audit_status_text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUsername() {
        return username;
    }

    public void setAudit_at(String audit_at) {
        this.audit_at = audit_at;
    }

    public void setAudit_msg(String audit_msg) {
        this.audit_msg = audit_msg;
    }

    public void setAudit_photo(List<String> audit_photo) {
        this.audit_photo = audit_photo;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public void setAudit_status_text(String audit_status_text) {
        this.audit_status_text = audit_status_text;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
