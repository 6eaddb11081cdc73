/*
 * Holds one int, auto_type, which reads 0 when never set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class UnBindSuccessBean {
    int auto_type;

    public int getAuto_type() {
        return auto_type;
    }

    public void setAuto_type(int auto_type) {
        this.auto_type = auto_type;
    }
}
