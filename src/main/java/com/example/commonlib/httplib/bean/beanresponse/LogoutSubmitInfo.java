/*
 * Public fields only: three strings and two ints, the ints defaulting to 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class LogoutSubmitInfo implements Serializable {
    public String msg;
    public String desc;
    public String color;
    public int type;
    public int code;
}
