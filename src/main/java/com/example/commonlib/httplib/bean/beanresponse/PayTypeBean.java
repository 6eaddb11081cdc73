/*
 * Models a response whose data object holds three boolean flags, one for each payment channel. A
 * flag that was never written stays false, which hides that channel.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class PayTypeBean extends BaseResponseBean {

    /**
     * Stays null when no data object was written into the response, so check it before reading the
     * flags.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private boolean alipay;
        private boolean wechatpay;
        private boolean yeepay;

        public boolean isAlipay() {
            return alipay;
        }

        public boolean isWechatpay() {
            return wechatpay;
        }

        public boolean isYeepay() {
            return yeepay;
        }
    }
}
