/*
 * Two public String fields, msg and title, with no accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class CashMsg implements Serializable {

    public String msg;
    public String title;
}
