/*
 * Holds an audit result: a remark, a status code and text, a message, a remaining audit time, a
 * photo list and an optional ContentRefuse block. RefundExamineDetailBean reaches it through
 * audit_data. ContentRefuse repeats a photo list and message and adds a username. It is absent
 * from the sample, so it stays null unless set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class RefundStockAuditData {


    /**
     * audit_photo : ["图片"]
     * audit_remark : 备注
     * audit_status : 0
     * audit_status_text : 审核状态名称
     * msg : 审核状态信息
     * remain_audit_time : 0
     */

    String audit_remark;
    /**
     * Code with audit_status_text beside it. An unset int reads 0, the same value the sample
     * shows.
     */
    int audit_status;
    String audit_status_text;
    String msg;
    /**
     * A long whose unit this class does not state; it reads 0 when unset.
     */
    long remain_audit_time;
    List<String> audit_photo;
    /**
     * Null unless set, so test it before calling getMsg() or getAudit_photo() on it.
     */
    ContentRefuse refuse_content;

    public List<String> getAudit_photo() {
        return audit_photo;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public String getAudit_status_text() {
        return audit_status_text;
    }

    public String getMsg() {
        return msg;
    }

    public ContentRefuse getRefuse_content() {
        return refuse_content;
    }

    public long getRemain_audit_time() {
        return remain_audit_time;
    }

    public void setAudit_photo(List<String> audit_photo) {
        this.audit_photo = audit_photo;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public void setAudit_status_text(String audit_status_text) {
        this.audit_status_text = audit_status_text;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRefuse_content(ContentRefuse refuse_content) {
        this.refuse_content = refuse_content;
    }

    public void setRemain_audit_time(long remain_audit_time) {
        this.remain_audit_time = remain_audit_time;
    }

    /**
     * Static, so it can be built without an outer RefundStockAuditData. Its fields are
     * package-private like the outer ones.
     */
    public static class ContentRefuse {
        List<String> audit_photo;
        String msg;
        String username;

        public List<String> getAudit_photo() {
            return audit_photo;
        }

        public String getMsg() {
            return msg;
        }

        public String getUsername() {
            return username;
        }

        public void setAudit_photo(List<String> audit_photo) {
            this.audit_photo = audit_photo;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
