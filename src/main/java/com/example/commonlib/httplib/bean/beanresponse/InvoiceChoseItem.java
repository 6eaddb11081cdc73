/*
 * Holds one selectable invoice option. Its list field nests more items of the same class, so a
 * response can form a tree of choices that is walked by recursing through getList. Each node
 * carries a code, display text, and a grant-type id and text, with no behaviour beyond getters and
 * setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class InvoiceChoseItem {
    int code;
    /**
     * Stays null unless it is set, so any recursion must stop on null as well as on an empty list.
     */
    List<InvoiceChoseItem> list;
    int specify_grant_type_id;
    String specify_grant_type_text;
    String text;

    public int getCode() {
        return code;
    }

    public List<InvoiceChoseItem> getList() {
        return list;
    }

    public int getSpecify_grant_type_id() {
        return specify_grant_type_id;
    }

    public String getSpecify_grant_type_text() {
        return specify_grant_type_text;
    }

    public String getText() {
        return text;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<InvoiceChoseItem> list) {
        this.list = list;
    }

    public void setSpecify_grant_type_id(int specify_grant_type_id) {
        this.specify_grant_type_id = specify_grant_type_id;
    }

    public void setSpecify_grant_type_text(String specify_grant_type_text) {
        this.specify_grant_type_text = specify_grant_type_text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
