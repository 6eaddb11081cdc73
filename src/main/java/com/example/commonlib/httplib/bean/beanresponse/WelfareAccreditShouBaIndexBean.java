/*
 * Plain holder that pairs a content string with a list of protocol entries.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * @Description: 电子版判断tips弹窗
 */
public class WelfareAccreditShouBaIndexBean {
    public String content;
    public List<FaDadaAutoSignStatusBean.ProtocolBean> protocol_list;
}
