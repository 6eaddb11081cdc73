/*
 * Holds dialog text as a title and a content string. It also nests three more instances of its own
 * type, so one object can carry a set of separate notices. In the sample each nested object fills
 * only title and content, so their own nested fields stay null. Callers read the nested dialog
 * they need and then its title and content.
 */
package com.example.commonlib.httplib.bean.beanresponse;

/**
 * 弹框提示信息
 */
public class RefundDialogMsg {
    /**
     * cancel_apply_notice : {"content":"","title":""}
     * content :
     * contract_refund_apply_msg : {"content":"","title":""}
     * offline_apply_double_check : {"content":"","title":""}
     * title :
     */


    String content;
    String title;
    /**
     * Each of these three may be null when not set, so check before calling getTitle() or
     * getContent() on it. Nothing limits nesting depth, but the sample shows one level.
     */
    RefundDialogMsg cancel_apply_notice;
    RefundDialogMsg contract_refund_apply_msg;
    RefundDialogMsg offline_apply_double_check;

    public RefundDialogMsg getCancel_apply_notice() {
        return cancel_apply_notice;
    }

    public String getContent() {
        return content;
    }

    public RefundDialogMsg getContract_refund_apply_msg() {
        return contract_refund_apply_msg;
    }

    public RefundDialogMsg getOffline_apply_double_check() {
        return offline_apply_double_check;
    }

    public String getTitle() {
        return title;
    }

    public void setCancel_apply_notice(RefundDialogMsg cancel_apply_notice) {
        this.cancel_apply_notice = cancel_apply_notice;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContract_refund_apply_msg(RefundDialogMsg contract_refund_apply_msg) {
        this.contract_refund_apply_msg = contract_refund_apply_msg;
    }

    public void setOffline_apply_double_check(RefundDialogMsg offline_apply_double_check) {
        this.offline_apply_double_check = offline_apply_double_check;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
