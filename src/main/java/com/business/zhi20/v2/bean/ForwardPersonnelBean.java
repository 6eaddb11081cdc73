/*
 * Holds one personnel entry for a multi-type list: avatar, an id, role name and position, a
 * selection value and a user name. getItemType returns whatever was last passed to setItemType, or
 * 0 if it was never called, and a multi-item adapter from the same library reads that value to
 * pick the row layout for this entry.
 */
package com.business.zhi20.v2.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ForwardPersonnelBean implements MultiItemEntity {
    String headimg;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Protected rather than private, so subclasses can set the view type directly; it defaults to
     * 0.
     */
    protected int itemType;

    String ka_id;
    String role_name;
    String role_position;
    int select_type;
    String username;

    public String getHeadimg() {
        return this.headimg;
    }

    public String getKa_id() {
        return this.ka_id;
    }

    public String getRole_name() {
        return this.role_name;
    }

    public String getRole_position() {
        return this.role_position;
    }

    public int getSelect_type() {
        return this.select_type;
    }

    public String getUsername() {
        return this.username;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKa_id(String ka_id) {
        this.ka_id = ka_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setRole_position(String role_position) {
        this.role_position = role_position;
    }

    public void setSelect_type(int select_type) {
        this.select_type = select_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
