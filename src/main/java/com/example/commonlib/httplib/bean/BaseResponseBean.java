/*
 * Defines the common response envelope that other beans extend. Gson fills fields by JSON key, so
 * a missing status parses as false and a missing code as 0.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

/**
 * 服务端返回的公共外壳：status 为 true 表示业务成功，失败时 error_code / error_msg 说明原因。
 * 各接口的 bean 继承它再加上自己的 data。
 */
public class BaseResponseBean implements Serializable {

    /**
     * status : true
     * error_code : 000000
     * error_msg : 成功
     */

    private boolean status;
    /**
     * Text, not a number, so leading zeros such as 000000 are kept.
     */
    private String error_code;
    private String error_msg;
    /**
     * 部分接口的提示语放在 msg 里
     */
    private String msg;
    /**
     * A separate integer from error_code; responses may use either.
     */
    private int code;

    /**
     * Two getters return the same field, so either accessor convention can read it.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * 同 isStatus()，Kotlin 里按 status 读取
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
