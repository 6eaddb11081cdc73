/*
 * Groups a title and content with their colour strings, boolean style flags and a copyStr, all
 * public and writable directly.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

public class OrderConfirmationBottomBean implements Serializable {

    public String content;
    public String contentColorStr;
    public boolean contentStyle;
    public String copyStr;
    public String title;
    public String titleColorStr;
    public boolean titleStyle;
}
