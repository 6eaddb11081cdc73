/*
 * Holds a member's inventory as a list of goods entries plus an analysis message.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberShipDetailInventoryBean {
    public List<InventoryGoodBean> list;
    public String stock_analysis_msg;

    /**
     * Each entry stores total_num as a String, so a numeric total needs parsing; is_new_add is an
     * int flag that reads 0 when unset.
     */
    public static class InventoryGoodBean {
        int is_new_add;//是否新添加库存:1是0否
        String name;//名字
        String total_num;//总数

        public int getIs_new_add() {
            return is_new_add;
        }

        public String getName() {
            return name;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setIs_new_add(int is_new_add) {
            this.is_new_add = is_new_add;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
    }
}
