/*
 * Describes a coupon category whose type_list nests further entries of the same type, forming a
 * tree.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberShipDetailCouponTypeBean {

    public String num;
    public String title;
    public String top_tip;
    public int type;//1.可用优惠卷2不可用优惠卷

    public List<MemberShipDetailCouponTypeBean> type_list;//不可使用类型集合


}
