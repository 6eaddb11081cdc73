/*
 * Describes one payment way for the checkout: its code, logo and texts, display flags and an
 * optional installment list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class PayWayItemBean {

    public String code;
    public String logo;
    public String show_name;
    public String tips_text;
    //是否展示  false false 不展示
    public boolean is_show;
    //是否默认
    public int is_default_check;
    public List<PayTypeAlipayHB>alipay_hb_fq_list;

}
