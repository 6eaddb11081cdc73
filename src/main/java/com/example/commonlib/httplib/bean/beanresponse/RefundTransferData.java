/*
 * Holds one refund transfer record: an audit status code with its text, a creation time, a user's
 * name and head image, a message, a list of messages to send, and a list of
 * RefundTransferKaPersonalBean entries. Every field is read and written through plain accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class RefundTransferData {
      /**
       * audit_status is an int and reads 0 if never set; audit_status_text is stored separately
       * and is not derived from it.
       */
      int audit_status;
      String audit_status_text;
      String created_at;
      String headimg;
      List<RefundTransferKaPersonalBean> list;
      String msg;
      /**
       * send_msg holds several strings while msg holds one; both stay null until set.
       */
      List<String> send_msg;
      /**
       * transfer_user_name_arr is typed as a single String, not a list.
       */
      String transfer_user_name_arr;
      String username;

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

    public List<RefundTransferKaPersonalBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getSend_msg() {
        return send_msg;
    }

    public String getTransfer_user_name_arr() {
        return transfer_user_name_arr;
    }

    public String getUsername() {
        return username;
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

    public void setList(List<RefundTransferKaPersonalBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSend_msg(List<String> send_msg) {
        this.send_msg = send_msg;
    }

    public void setTransfer_user_name_arr(String transfer_user_name_arr) {
        this.transfer_user_name_arr = transfer_user_name_arr;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
