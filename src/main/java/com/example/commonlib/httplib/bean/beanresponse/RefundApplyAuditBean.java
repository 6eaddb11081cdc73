/*
 * Holds a list response of application records as a total count plus a list of DataBean rows. Each
 * row carries an applicant's identity and contact text, money and time strings, numeric status
 * codes with display texts beside them, an expiry value and span, and a list of handling option
 * labels. No logic runs here. Values enter through the setters or by direct field writes from code
 * in the same package, since the fields are package-private. They leave through the getters
 * unchanged, with no copying or validation.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 库存申请页面
 */
public class RefundApplyAuditBean {

    /**
     * list : [{"apply_at":"退货时间","apply_money":"退货金额","apply_status":1,"apply_status_text":"申请状态","apply_user_id":"申请id","audit_status":1,"audit_status_text":"审核状态 -1已撤销 0待自动审核 1已批准 2已拒绝 3待人工审核","deal_way":["转移","收回"],"expire_at":1621584753,"expire_millisecond":259200000,"headimg":"头像","id":"申请id","level_id":1,"level_text":"个人/公司","phone":"电话号码","retail_level":1,"transfer_id":"转移用户id","user_type":1,"username":"用户名称"}]
     * total : 0
     */

    int total;
    /**
     * Starts null and stays null if nothing is set, so callers must check before iterating. An
     * empty response may leave it null rather than empty.
     */
    List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * Returns the stored count as given. It is not computed from getList(), so it need not equal
     * the list size, and an unset total reads 0.
     */
    public int getTotal() {
        return total;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One application row. Its field names spell the snake_case keys of the sample above, so
     * renaming a field breaks the match between a key and its field. The accessors keep the same
     * underscores.
     */
    public static class DataBean {
        /**
         * apply_at : 退货时间
         * apply_money : 退货金额
         * apply_status : 1
         * apply_status_text : 申请状态
         * apply_user_id : 申请id
         * audit_status : 1
         * audit_status_text : 审核状态 -1已撤销 0待自动审核 1已批准 2已拒绝 3待人工审核
         * deal_way : ["转移","收回"]
         * expire_at : 1621584753
         * expire_millisecond : 259200000
         * headimg : 头像
         * id : 申请id
         * level_id : 1
         * level_text : 个人/公司
         * phone : 电话号码
         * retail_level : 1
         * transfer_id : 转移用户id
         * user_type : 1
         * username : 用户名称
         */

        String apply_at;
        String apply_money;
        /**
         * Numeric code kept beside apply_status_text. The two are set separately and nothing keeps
         * them in step. As an int it reads 0 when unset, so a missing code cannot be told apart
         * from a real 0.
         */
        int apply_status;
        String apply_status_text;
        String apply_user_id;
        /**
         * The sample lists codes from -1 to 3, so negative values must be allowed. An unset field
         * reads 0, which the sample also uses as a real code, so absence and that status look the
         * same.
         */
        int audit_status;
        String audit_status_text;
        /**
         * Stored as a long, like expire_millisecond below. The two are set independently, and
         * nothing here checks that they agree or derives one from the other.
         */
        long expire_at;
        /**
         * Per its name a span in milliseconds. The sample 259200000 works out as 259200000 / 1000
         * / 3600 = 72 hours.
         */
        long expire_millisecond;
        String headimg;
        String id;
        int level_id;
        String level_text;
        String phone;
        int retail_level;
        String transfer_id;
        int user_type;
        String username;
        /**
         * Option labels, two in the sample. It is null when never set, and its order is whatever
         * list the setter received.
         */
        List<String> deal_way;

        public String getApply_at() {
            return apply_at;
        }

        public String getApply_money() {
            return apply_money;
        }

        public int getApply_status() {
            return apply_status;
        }

        public String getApply_status_text() {
            return apply_status_text;
        }

        public String getApply_user_id() {
            return apply_user_id;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public String getAudit_status_text() {
            return audit_status_text;
        }

        public List<String> getDeal_way() {
            return deal_way;
        }

        public long getExpire_at() {
            return expire_at;
        }

        public long getExpire_millisecond() {
            return expire_millisecond;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_text() {
            return level_text;
        }

        public String getPhone() {
            return phone;
        }

        public int getRetail_level() {
            return retail_level;
        }

        public String getTransfer_id() {
            return transfer_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getUsername() {
            return username;
        }

        public void setApply_at(String apply_at) {
            this.apply_at = apply_at;
        }

        public void setApply_money(String apply_money) {
            this.apply_money = apply_money;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public void setApply_status_text(String apply_status_text) {
            this.apply_status_text = apply_status_text;
        }

        public void setApply_user_id(String apply_user_id) {
            this.apply_user_id = apply_user_id;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public void setAudit_status_text(String audit_status_text) {
            this.audit_status_text = audit_status_text;
        }

        public void setDeal_way(List<String> deal_way) {
            this.deal_way = deal_way;
        }

        public void setExpire_at(long expire_at) {
            this.expire_at = expire_at;
        }

        public void setExpire_millisecond(long expire_millisecond) {
            this.expire_millisecond = expire_millisecond;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public void setLevel_text(String level_text) {
            this.level_text = level_text;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRetail_level(int retail_level) {
            this.retail_level = retail_level;
        }

        public void setTransfer_id(String transfer_id) {
            this.transfer_id = transfer_id;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
