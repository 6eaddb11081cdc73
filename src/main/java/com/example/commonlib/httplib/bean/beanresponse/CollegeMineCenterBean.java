/*
 * Holds a title, an icon of any type and an int right icon. The values are set through two
 * constructors and can be changed later by setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class CollegeMineCenterBean extends BaseResponseBean {

    private String mineAdapterTitle;
    private int mineAdapterRightIcon;
    /**
     * Typed Object, so it can hold any kind of icon value, and readers must check its type before
     * use.
     */
    private Object mineAdapterIcon;

    /**
     * Leaves mineAdapterRightIcon at 0, so getMineAdapterRightIcon returns 0 for instances built
     * this way.
     */
    public CollegeMineCenterBean(String mineAdapterTitle, Object mineAdapterIcon) {
        this.mineAdapterTitle = mineAdapterTitle;
        this.mineAdapterIcon = mineAdapterIcon;
    }

    public CollegeMineCenterBean(String mineAdapterTitle, Object mineAdapterIcon, int mineAdapterRightIcon) {
        this.mineAdapterTitle = mineAdapterTitle;
        this.mineAdapterIcon = mineAdapterIcon;
        this.mineAdapterRightIcon = mineAdapterRightIcon;
    }

    public Object getMineAdapterIcon() {
        return mineAdapterIcon;
    }

    public int getMineAdapterRightIcon() {
        return mineAdapterRightIcon;
    }

    public String getMineAdapterTitle() {
        return mineAdapterTitle;
    }

    public void setMineAdapterIcon(Object mineAdapterIcon) {
        this.mineAdapterIcon = mineAdapterIcon;
    }

    public void setMineAdapterRightIcon(int mineAdapterRightIcon) {
        this.mineAdapterRightIcon = mineAdapterRightIcon;
    }

    public void setMineAdapterTitle(String mineAdapterTitle) {
        this.mineAdapterTitle = mineAdapterTitle;
    }
}
