/*
 * Describes one selectable row in a bill filter list: code and text pick the entry, isSelect marks
 * the chosen one, and superiors_code points at a parent entry. The fields are package-private, so
 * code in this package can read them without the accessors.
 */
package com.example.commonlib.httplib.bean.mallBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WalletBillSortBean implements MultiItemEntity {
    protected int itemType;

    int code;      //1今天 2昨天 3一周 4本月 5 本年 6 自定义
    String text;    //1今天 2昨天 3一周 4本月 5 本年 6 自定义
    boolean isSelect; //是否选中
    String superiors_code; //上层key 0 表示本身为顶层 起始时间 1 结束时间2

    public WalletBillSortBean() {

    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSuperiors_code() {
        return superiors_code;
    }

    public void setSuperiors_code(String superiors_code) {
        this.superiors_code = superiors_code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Required by the MultiItemEntity interface from BaseRecyclerViewAdapterHelper so a multi-type
     * adapter can pick a row layout; it returns the value from setItemType, or 0 if that was never
     * called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
