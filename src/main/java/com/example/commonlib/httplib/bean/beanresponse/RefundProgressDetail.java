/*
 * Holds an application's progress. An ApplyInfo carries status, messages, remaining audit time and
 * buttons. A list of AuditData stages each carries a finished flag, a message and the KaNameBean
 * reviewer entries of that stage. Data nests downward only, and nothing links a stage back to its
 * parent or to info. All three nested classes are static, so each can be created on its own
 * without an outer RefundProgressDetail.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 售后进度
 */
public class RefundProgressDetail {

    /**
     * audit_list : [{"is_finish":"是否完成 1完成 0未完成","list":[{"audit_msg":"审核意见","audit_photo":[],"audit_status":0,"audit_status_text":"审核状态","audit_user_id":"审核id","username":"审核人"}],"msg":"审核结果信息"}]
     * info : {"apply_status":"申请状态","apply_status_msg":"申请状态信息","apply_status_text":"状态提示","button":[{"is_show":"是否展示","msg":"信息","name":"按钮名称","status":"状态","type":"按钮是干什么"}],"residue_audit_time":"剩余审核时间","tips_msg":"提示消息"}
     */

    ApplyInfo info;
    /**
     * Stages stay in the order received. Nothing here sorts them, so callers showing them in
     * sequence depend on the response's order.
     */
    List<AuditData> audit_list;


    public List<AuditData> getAudit_list() {
        return audit_list;
    }

    public ApplyInfo getInfo() {
        return info;
    }

    public void setAudit_list(List<AuditData> audit_list) {
        this.audit_list = audit_list;
    }

    public void setInfo(ApplyInfo info) {
        this.info = info;
    }



    /**
     * Summary block of the progress. apply_status_text and apply_status_msg are strings set
     * independently of the numeric apply_status.
     */
    public static class ApplyInfo {
        /**
         * apply_status : 申请状态
         * apply_status_msg : 申请状态信息
         * apply_status_text : 状态提示
         * button : [{"is_show":"是否展示","msg":"信息","name":"按钮名称","status":"状态","type":"按钮是干什么"}]
         * residue_audit_time : 剩余审核时间
         * tips_msg : 提示消息
         */

        int apply_status;
        String apply_status_msg;
        String apply_status_text;
        /**
         * A long whose unit this class does not fix. It reads 0 when unset, so a missing value
         * cannot be told apart from a real 0.
         */
        long residue_audit_time;
        String tips_msg;
        /**
         * RefundButtonBean list, null when never set.
         */
        List<RefundButtonBean> button;

        public int getApply_status() {
            return apply_status;
        }

        public String getApply_status_msg() {
            return apply_status_msg;
        }

        public String getApply_status_text() {
            return apply_status_text;
        }

        public List<RefundButtonBean> getButton() {
            return button;
        }

        public long getResidue_audit_time() {
            return residue_audit_time;
        }

        public String getTips_msg() {
            return tips_msg;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public void setApply_status_msg(String apply_status_msg) {
            this.apply_status_msg = apply_status_msg;
        }

        public void setApply_status_text(String apply_status_text) {
            this.apply_status_text = apply_status_text;
        }

        public void setButton(List<RefundButtonBean> button) {
            this.button = button;
        }

        public void setResidue_audit_time(long residue_audit_time) {
            this.residue_audit_time = residue_audit_time;
        }

        public void setTips_msg(String tips_msg) {
            this.tips_msg = tips_msg;
        }

    }

    /**
     * One audit stage. The sample gives 1 for finished and 0 for not finished, and an unset flag
     * reads 0, so absence looks unfinished.
     */
    public static class AuditData {
        /**
         * is_finish : 是否完成 1完成 0未完成
         * list : [{"audit_msg":"审核意见","audit_photo":[],"audit_status":0,"audit_status_text":"审核状态","audit_user_id":"审核id","username":"审核人"}]
         * msg : 审核结果信息
         */

        int is_finish;
        String msg;
        /**
         * Reviewer entries of this stage. The list may be null or empty, so check before indexing.
         */
        List<KaNameBean> list;

        public int getIs_finish() {
            return is_finish;
        }

        public List<KaNameBean> getList() {
            return list;
        }

        public String getMsg() {
            return msg;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public void setList(List<KaNameBean> list) {
            this.list = list;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * One reviewer's verdict within a stage: message, status code and text, reviewer id, name and
     * photo list.
     */
    public static class KaNameBean {
        /**
         * audit_msg : 审核意见
         * audit_photo : []
         * audit_status : 0
         * audit_status_text : 审核状态
         * audit_user_id : 审核id
         * username : 审核人
         */

        String audit_msg;
        int audit_status;
        String audit_status_text;
        /**
         * Held as a long, so the id must be numeric to fit; an unset id reads 0.
         */
        long audit_user_id;
        String username;
        /**
         * Photo references, empty in the sample and null until set.
         */
        List<String> audit_photo;

        public String getAudit_msg() {
            return audit_msg;
        }

        public List<String> getAudit_photo() {
            return audit_photo;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public String getAudit_status_text() {
            return audit_status_text;
        }

        public long getAudit_user_id() {
            return audit_user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setAudit_msg(String audit_msg) {
            this.audit_msg = audit_msg;
        }

        public void setAudit_photo(List<String> audit_photo) {
            this.audit_photo = audit_photo;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public void setAudit_status_text(String audit_status_text) {
            this.audit_status_text = audit_status_text;
        }

        public void setAudit_user_id(long audit_user_id) {
            this.audit_user_id = audit_user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
