/*
 * Holds an offline adjustment detail. It has an amount string, two identifiers, one
 * OtherOfflineBean, a list of buttons and a list of goods. It implements Serializable, so
 * serializing it also needs OtherOfflineBean, RefundButtonBean, ReturnOtherOfflineGoodBean and the
 * list classes to be serializable whenever those fields are non-null. Otherwise
 * NotSerializableException is thrown.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class RefundOtherOfflineDetailBean implements Serializable {


    /**
     * buttons : ["按钮1"]
     * goods_list : [{"check_money":"商品金额","check_num":"商品数量","goods_thumb":"商品图片","measure_str":"商品名称","stock_num":"商品库存"}]
     * offline : {"admin_user":"介质操作人","commodity_money":"商品金额","commodity_num":"商品数量","elec_barcode":"介质号","offline_order_sn":"销退订单编号","uni_order_sn":"销退订单编号"}
     * offline_amount : 调整金额
     * refund_id :
     * refund_order_sn : 申请订单号码
     */

    String offline_amount;
    /**
     * Empty in the sample and null until set, so callers must handle both null and empty.
     */
    String refund_id;
    String refund_order_sn;
    OtherOfflineBean offline;
    List<RefundButtonBean> buttons;
    /**
     * Null until set; each item follows the goods_list shape in the sample.
     */
    List<ReturnOtherOfflineGoodBean> goods_list;

    public List<RefundButtonBean> getButtons() {
        return buttons;
    }

    public List<ReturnOtherOfflineGoodBean> getGoods_list() {
        return goods_list;
    }

    public OtherOfflineBean getOffline() {
        return offline;
    }

    public String getOffline_amount() {
        return offline_amount;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public String getRefund_order_sn() {
        return refund_order_sn;
    }

    public void setButtons(List<RefundButtonBean> buttons) {
        this.buttons = buttons;
    }

    public void setGoods_list(List<ReturnOtherOfflineGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setOffline(OtherOfflineBean offline) {
        this.offline = offline;
    }

    public void setOffline_amount(String offline_amount) {
        this.offline_amount = offline_amount;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public void setRefund_order_sn(String refund_order_sn) {
        this.refund_order_sn = refund_order_sn;
    }

}
