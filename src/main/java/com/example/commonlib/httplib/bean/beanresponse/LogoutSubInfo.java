/*
 * One selectable option; isSelect is a mutable boolean that defaults to false.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class LogoutSubInfo implements Serializable {
    public String text;
    public int is_other;
    public int id;
    public boolean isSelect;
}
