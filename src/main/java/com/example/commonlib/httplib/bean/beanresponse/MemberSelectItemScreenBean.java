/*
 * Represents one selectable filter item for a multi-type list adapter. It carries its code and
 * text, the first-category code, and the parent code and text chosen in another list. Its
 * selection flag changes through setSelect, so the item's checked state lives in the bean itself.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MemberSelectItemScreenBean implements MultiItemEntity {
    String code;//编码
    String first_code;//第一类编码
    boolean isSelect;//是否选中
    /**
     * Returned by getItemType so the adapter library's multi-item adapters can choose a layout per
     * item; it is protected so subclasses can set it directly.
     */
    protected int itemType;//第一类或第二类
    String superiors_code;//选择了其他筛选列表的父级code
    String superiors_text;//选择了其他筛选列表的父级文本
    String text;//文本

    public String getCode() {
        return code;
    }

    public String getFirst_code() {
        return first_code;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getSuperiors_code() {
        return superiors_code;
    }

    public String getSuperiors_text() {
        return superiors_text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFirst_code(String first_code) {
        this.first_code = first_code;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSuperiors_code(String superiors_code) {
        this.superiors_code = superiors_code;
    }

    public void setSuperiors_text(String superiors_text) {
        this.superiors_text = superiors_text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
