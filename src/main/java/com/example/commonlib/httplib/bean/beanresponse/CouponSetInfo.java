/*
 * Public fields only: a switch value and three Info blocks, each a type, title and content.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class CouponSetInfo {
    /**
     * 1:显示(旺财管家模块显示),2:隐藏(旺财管家模块不显示)
     */
    public int switch_status;
    public Info top_tip;
    public Info close_tip;
    public Info protocol;

    public static class Info{
        public int types;
        public String title;
        public String content;
    }
}
