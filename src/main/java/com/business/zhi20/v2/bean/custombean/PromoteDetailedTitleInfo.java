/*
 * Selectable title entry with a string id, built on BaseResponseBean so it also carries whatever
 * that response base class holds.
 */
package com.business.zhi20.v2.bean.custombean;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class PromoteDetailedTitleInfo extends BaseResponseBean {

    private String title;

    private boolean isSelect;

    private String sId;

    /**
     * Stores title, selected flag and sId in that order; the base class part keeps its own
     * defaults.
     */
    public PromoteDetailedTitleInfo(String title,boolean isSelect, String sId) {
        this.title = title;
        this.isSelect = isSelect;
        this.sId = sId;
    }

    public String getTitle() {
        return title;
    }

    public String getsId() {
        return sId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }
}
