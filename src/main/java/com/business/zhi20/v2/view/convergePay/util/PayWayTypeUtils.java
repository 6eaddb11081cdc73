/*
 * Holds the wire strings that name payment methods and payment targets as interface constants, so
 * they can be used directly or inherited by implementers; nothing here checks that a received
 * value matches one of them.
 */
package com.business.zhi20.v2.view.convergePay.util;

/**
 * 支付方式  字符串
 */
public interface PayWayTypeUtils {

    String TYPE_PAY_OFFLINE = "off_online";
    String TYPE_PAY_WECHAT = "wechatpay";
    String TYPE_PAY_ALIPAY = "alipay";
    String TYPE_PAY_YIBAO = "yeepay";

    String TYPE_HUI_JU_YUN_ZS = "join_zs_pay";
    String TYPE_HUI_JU_YUN_DL = "join_dl_pay";
    String TYPE_HUI_JU_WECHAT = "join_zs_wechat";
    String TYPE_HUI_JU_ALIPAY = "join_zs_alipay";
    String TYPE_HUI_JU_FAST_CARD = "join_zs_fastpay";

    String TYPE_PAY_BALANCE = "balance";//余额支付
    String TYPE_PAY_PAYPAL = "paypal";
    String TYPE_PAY_YIBAO_POS = "pos";//易宝pos机支付
    String TYPE_PAY_HB_FQ = "alipay_hb_fq";//花呗分期支付

    String PAY_TYPE_MEET = "meet_root";
    //订单  门票   充值
    String PAY_TYPE_ORDER = "order";
    String PAY_TYPE_TICKET = "ticket";
    String PAY_TYPE_RECHARGE = "recharge";

}
