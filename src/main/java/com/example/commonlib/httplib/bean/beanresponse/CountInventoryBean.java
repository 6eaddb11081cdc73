/*
 * Holds one counted inventory line with a goods name, an int count and an int flag, all through
 * plain accessors; unset ints read 0, so a missing flag looks the same as 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class CountInventoryBean {

    private String goods_name;
    private int is_limit_period_num;//是否是期间证件:1:是,0:不是
    private int num;//数量

    public String getGoods_name() {
        return goods_name;
    }

    public int getIs_limit_period_num() {
        return is_limit_period_num;
    }

    public int getNum() {
        return num;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setIs_limit_period_num(int is_limit_period_num) {
        this.is_limit_period_num = is_limit_period_num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
