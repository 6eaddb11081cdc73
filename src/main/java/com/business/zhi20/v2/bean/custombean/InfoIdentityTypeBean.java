/*
 * One choosable identity type in a list: a numeric type, a name with a subtitle, and a selected
 * flag that is toggled through setSelect.
 */
package com.business.zhi20.v2.bean.custombean;

public class InfoIdentityTypeBean {

    private int type;

    private String name;

    private String subName;

    private boolean isSelect;

    /**
     * Parameters come in the order type, name, subName, isSelect, and all four are stored exactly
     * as given.
     */
    public InfoIdentityTypeBean(int type, String name,String subName, boolean isSelect) {
        this.type = type;
        this.name = name;
        this.isSelect = isSelect;
        this.subName = subName;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public int getType() {

        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
