/*
 * Static error-code constants: four negative numeric strings, each commented with its meaning, and
 * one int code, 106.
 */
package com.elvato.commercialcollege.util;

public class ErrorParams {
    public static final String EXISTS_ERROR = "-1";//存在已有类型数据时
    public static final String DATA_ERROR = "-901"; //数据请求错误
    public static final String NETWORKLS_CONNECT_ERROR = "-900"; //网路连接问题
    public static final String UNKNOWN_ERROR = "-1001";//未知异常
    public static final int UN_LOGIN = 106;//token已失效需要重新登陆
}
