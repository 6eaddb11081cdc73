/*
 * Generic response envelope whose data field is typed by T. Since T is erased at runtime, a parser
 * needs the full parameterized type to build data, and status reads false when absent.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * 服务端返回的公共外壳，data 的类型由接口决定。
 *
 * status : true
 * error_code : 000000
 * error_msg : 成功
 * data : {}
 */
public class BaseReponseRsp<T> implements Serializable {

    public boolean status;
    public String error_code;
    public String error_msg;
    public String msg;
    public T data;

    public boolean getStatus() {
        return status;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
