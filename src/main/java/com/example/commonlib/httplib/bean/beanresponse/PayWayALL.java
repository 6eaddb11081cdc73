/*
 * Groups the checkout's payment ways with the user's saved bank cards and a single expand flag.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class PayWayALL {

    public List<PayWayItemBean> pay_way;
    public List<PayCardItemBean> user_bankcard_list;
    //预存看收银台能不能展开 limit 后面的 0 不能， 1可以
    public int is_pay_way_show_all;
}
