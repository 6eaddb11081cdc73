/*
 * Serializable flat item with twelve fields covering goods, levels and user counts. Three of them
 * are ints and the other nine are strings, and all are read-only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class ReviewContentCommonItemBean implements Serializable {

    /**
     * count, num and surplus_stock are ints and read 0 when unset, while out_stock and the other
     * count-like fields are strings and read null.
     */
    private int count;
    private String goods_img;
    private String goods_name;
    private String level_name;
    private String name;
    private int num;
    private String out_stock;
    private String potential_user;
    private String sale_chances;
    private int surplus_stock;
    private String user_upgrade;
    /**
     * A deserializer that matches by field name depends on this exact spelling, so renaming the
     * field can leave its value null.
     */
    private String vistors;

    public int getCount() {
        return count;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getOut_stock() {
        return out_stock;
    }

    public String getPotential_user() {
        return potential_user;
    }

    public String getSale_chances() {
        return sale_chances;
    }

    public int getSurplus_stock() {
        return surplus_stock;
    }

    public String getUser_upgrade() {
        return user_upgrade;
    }

    public String getVistors() {
        return vistors;
    }
}
