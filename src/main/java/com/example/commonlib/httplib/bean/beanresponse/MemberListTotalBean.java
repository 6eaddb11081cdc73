/*
 * Pairs one page of MemberListUserBean entries with the overall member count, both as public
 * fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberListTotalBean {
    public List<MemberListUserBean> list;
    public int total_num;//会员总量
}
