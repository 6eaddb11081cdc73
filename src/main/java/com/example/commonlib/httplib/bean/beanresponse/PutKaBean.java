/*
 * A Serializable holder for a message, a ka_list array of Strings and a refund id.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class PutKaBean implements Serializable {

    String msg;
    String[] ka_list;
    String refund_id;

    /**
     * Returns the stored array itself, so writing into it changes this bean's state.
     */
    public String[] getKa_list() {
        return ka_list;
    }

    public String getMsg() {
        return msg;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public void setKa_list(String[] ka_list) {
        this.ka_list = ka_list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }
}
