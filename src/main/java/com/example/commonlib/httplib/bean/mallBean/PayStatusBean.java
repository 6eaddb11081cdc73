package com.example.commonlib.httplib.bean.mallBean;

/**
 * id is a String because the sample id is a long quoted digit string.
 */
public class PayStatusBean {
    /**
     * "id" => "2018032655815",
     * "status" => 1,//支付状态 1支付成功 2失败
     * "msg" => "支付成功"
     */
    public String id;
    public int status;
    public String msg;
}
