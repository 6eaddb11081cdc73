/*
 * Holds whether to show an identification hint, the hint text and a status code, as plain
 * Serializable fields with getters and setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RetailIdentificationUserBean implements Serializable {
    /**
     * is_show : 1
     * show_text : 示例：负责人非法人、亲属等可视为个人，可开私户（需要自然人身份证正反面）
     * status : 1
     */

    private int is_show;
    private String show_text;
    /**
     * is_show and status are ints that read 0 when unset; the sample has both at 1.
     */
    private int status;

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getShow_text() {
        return show_text;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
