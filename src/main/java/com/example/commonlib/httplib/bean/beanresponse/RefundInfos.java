/*
 * Groups six button states, each a ButtonInfo with a show flag, a message, an image reference and
 * a date string. Callers pick the field for the button they need and read its flag and text. Both
 * the outer class and ButtonInfo implement Serializable, so a whole RefundInfos can go through
 * Java serialization with its buttons. If ButtonInfo did not, serializing one with any button set
 * would throw NotSerializableException.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RefundInfos implements Serializable {

    /**
     * ka_audit_button :
     * ka_view_audit_button :
     * service_audit_button :
     * recharge_notice_button:
     * user_refund_button
     * stock_refund_button
     */

    ButtonInfo ka_audit_button;
    /**
     * Any of the six buttons may be null when not set, so test for null before reading is_show.
     */
    ButtonInfo ka_view_audit_button;
    ButtonInfo recharge_notice_button;
    ButtonInfo service_audit_button;
    ButtonInfo stock_refund_button;
    ButtonInfo user_refund_button;

    /**
     * Unlike the other classes here, its fields are private, so other code in the package must go
     * through the accessors. yesterday_date is not in the sample above and stays null unless set.
     */
    public static class ButtonInfo implements Serializable {
        /**
         * is_show : 1
         * msg :
         * no_data_image :
         */

        private int is_show;//1:是 0:否
        private String msg;
        private String no_data_image;
        private String yesterday_date;

        /**
         * Returns the raw int. An unset flag reads 0, the same as the "no" value, so callers
         * comparing with 1 treat a missing flag as not shown.
         */
        public int getIs_show() {
            return is_show;
        }

        public String getMsg() {
            return msg;
        }

        public String getNo_data_image() {
            return no_data_image;
        }

        public String getYesterday_date() {
            return yesterday_date;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNo_data_image(String no_data_image) {
            this.no_data_image = no_data_image;
        }

        public void setYesterday_date(String yesterday_date) {
            this.yesterday_date = yesterday_date;
        }
    }

    public ButtonInfo getKa_audit_button() {
        return ka_audit_button;
    }

    public ButtonInfo getKa_view_audit_button() {
        return ka_view_audit_button;
    }

    public ButtonInfo getRecharge_notice_button() {
        return recharge_notice_button;
    }

    public ButtonInfo getService_audit_button() {
        return service_audit_button;
    }

    public ButtonInfo getStock_refund_button() {
        return stock_refund_button;
    }

    public ButtonInfo getUser_refund_button() {
        return user_refund_button;
    }

    public void setKa_audit_button(ButtonInfo ka_audit_button) {
        this.ka_audit_button = ka_audit_button;
    }

    public void setKa_view_audit_button(ButtonInfo ka_view_audit_button) {
        this.ka_view_audit_button = ka_view_audit_button;
    }

    public void setRecharge_notice_button(ButtonInfo recharge_notice_button) {
        this.recharge_notice_button = recharge_notice_button;
    }

    public void setService_audit_button(ButtonInfo service_audit_button) {
        this.service_audit_button = service_audit_button;
    }

    public void setStock_refund_button(ButtonInfo stock_refund_button) {
        this.stock_refund_button = stock_refund_button;
    }

    public void setUser_refund_button(ButtonInfo user_refund_button) {
        this.user_refund_button = user_refund_button;
    }
}
