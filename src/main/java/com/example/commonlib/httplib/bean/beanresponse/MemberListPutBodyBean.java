/*
 * Holds the body of a member-list query: the page to fetch plus two lists of MemberListJsonBean
 * filters, kept apart as first-level and other-level selections. It is Serializable and exposes
 * each field only through a plain getter and setter.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class MemberListPutBodyBean implements Serializable {
    List<MemberListJsonBean> other_screen_arr;//其他级别筛选集合
    int page;//页数
    List<MemberListJsonBean> screen_arr;//第一级别筛选集合


    public List<MemberListJsonBean> getOther_screen_arr() {
        return other_screen_arr;
    }

    public int getPage() {
        return page;
    }

    public List<MemberListJsonBean> getScreen_arr() {
        return screen_arr;
    }

    public void setOther_screen_arr(List<MemberListJsonBean> other_screen_arr) {
        this.other_screen_arr = other_screen_arr;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setScreen_arr(List<MemberListJsonBean> screen_arr) {
        this.screen_arr = screen_arr;
    }
}
