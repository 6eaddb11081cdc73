/*
 * Holds the result of a contract check in four package-private fields: link and msg text plus
 * need_step and status ints. Each has a pass-through getter and setter, and classes in this
 * package can also touch the fields directly.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class FaDadaContractCheckBean {

    String link;
    String msg;
    int need_step;
    int status;

    public String getLink() {
        return link;
    }

    public String getMsg() {
        return msg;
    }

    public int getNeed_step() {
        return need_step;
    }

    public int getStatus() {
        return status;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeed_step(int need_step) {
        this.need_step = need_step;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
