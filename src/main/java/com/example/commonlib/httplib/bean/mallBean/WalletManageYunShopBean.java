/*
 * The settle field nests the same type, so one class parses both the outer amounts and an inner
 * settle object with its own amounts, notice and wx_applet.
 */
package com.example.commonlib.httplib.bean.mallBean;

public class WalletManageYunShopBean {
    public long wait_settle_amount; // 待结算订单金额（分）
    public long settle_amount; // 已结算金额（分）
    public WalletManageYunShopBean settle;
    public String notice;
    public MiniWxBean wx_applet;

    public static class MiniWxBean {
        public String user_name;
        public String page;
        public String app_id;
    }
}
