/*
 * Holds a switch result as an int status and an error message; status reads 0 when absent, which
 * is not the success value.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class ChangeRetailSuccessBean implements Serializable {

    /**
     * 1 切换成功
     */
    private int status;
    /**
     * 切换失败的原因
     */
    private String error_msg;

    public int getStatus() {
        return status;
    }

    public String getError_msg() {
        return error_msg;
    }
}
