/*
 * Carries contract list tip settings: a detail text, a message text and two int switches for open
 * and show, each read and written through plain accessors with no checks; unset ints read 0 and
 * strings null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ContractTipsBean {

    /**
     * These fields are package-private, so classes in this package can read or change them
     * directly without the accessors.
     */
    String contract_list_tips_detail;
    String contract_list_tips_msg;
    int contract_list_tips_open;
    int contract_list_tips_show;

    public String getContract_list_tips_detail() {
        return contract_list_tips_detail;
    }

    public String getContract_list_tips_msg() {
        return contract_list_tips_msg;
    }

    public int getContract_list_tips_open() {
        return contract_list_tips_open;
    }

    public int getContract_list_tips_show() {
        return contract_list_tips_show;
    }

    public void setContract_list_tips_detail(String contract_list_tips_detail) {
        this.contract_list_tips_detail = contract_list_tips_detail;
    }

    public void setContract_list_tips_msg(String contract_list_tips_msg) {
        this.contract_list_tips_msg = contract_list_tips_msg;
    }

    public void setContract_list_tips_open(int contract_list_tips_open) {
        this.contract_list_tips_open = contract_list_tips_open;
    }

    public void setContract_list_tips_show(int contract_list_tips_show) {
        this.contract_list_tips_show = contract_list_tips_show;
    }
}
