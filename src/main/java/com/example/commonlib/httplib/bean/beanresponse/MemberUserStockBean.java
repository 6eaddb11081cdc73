/*
 * A Serializable pair of a stock item's name and its count, with the count kept as a String.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MemberUserStockBean implements Serializable {
    public String name;
    public String num;
}
