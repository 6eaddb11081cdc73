/*
 * Wraps a list of entries together with a total count. The outer class keeps package-private
 * fields behind getters and setters, while the three nested classes are public-field records with
 * no methods. Each ReturnRechargeBean links to one Debt and one DebtUser object, so a row's full
 * details come from those two references, and either one is null when not set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ReturnRechargeListBean {
    /**
     * total is stored independently of data.size(); nothing here keeps the two in step, so they
     * can differ.
     */
    int total;
    List<ReturnRechargeBean> data;

    public List<ReturnRechargeBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<ReturnRechargeBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ReturnRechargeBean {
        public long updated_at;
        public long created_at;
        public String id;
        public String audit_admin_id;
        public String debt_id;
        /**
         * 申请状态
         */
        public int status;
        public String from_audit_id;
        public String status_text;

        public Debt debt;
        public DebtUser debt_user;
    }

    public static class Debt {
        public String debt_real_name;
        public double debt_money;
        public String debt_user_id;

        public String debt_money_format;
        /**
         * 申请类型
         */
        public int debt_type;
        // 申请类型 name
        public String debt_type_text;
        /**
         * 清退单id
         */
        public String refund_id;
        public String refund_order_sn;

        public String id;
    }

    public static class DebtUser {
        public String transfer_id;
        public String username;
        // 账号类型
        public int user_type;
        // 经销商等级
        public int retail_level;
        public String level_text;
        public int level_id;
        public String phone;
        public String head_img;
    }

}
