/*
 * Models a menu entry with a name, a jump value and a category id; menu_list holds child entries
 * of the same type, so menus nest to any depth.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MenuBean {
    String jump_ide;
    /**
     * Null until set, so recursive walks must check it before iterating.
     */
    List<MenuBean> menu_list;
    String name;
    String thirdCateId;

    public String getJump_ide() {
        return jump_ide;
    }

    public List<MenuBean> getMenu_list() {
        return menu_list;
    }

    public String getName() {
        return name;
    }

    public String getThirdCateId() {
        return thirdCateId;
    }

    public void setJump_ide(String jump_ide) {
        this.jump_ide = jump_ide;
    }

    public void setMenu_list(List<MenuBean> menu_list) {
        this.menu_list = menu_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThirdCateId(String thirdCateId) {
        this.thirdCateId = thirdCateId;
    }
}
