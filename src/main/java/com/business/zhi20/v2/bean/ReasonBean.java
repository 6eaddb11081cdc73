/*
 * Selectable reason entry holding a selected flag, a type, a title and a numeric id.
 */
package com.business.zhi20.v2.bean;

public class ReasonBean {

    public boolean isSelect;
    public int type;
    public String title;
    public int id;

}
