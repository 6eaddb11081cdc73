/*
 * Groups the data of a member overview page as public fields: lists of EssentialInformationBean
 * for basic information and for the area, retail-level and service-level distributions, plus tool
 * entries, monthly growth, order analysis, and retail and service indicators, each paired with an
 * explanation bean.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberPageIndexBean {
    public List<EssentialInformationBean> areal_distribution;//地方分布
    public List<CustomerToolBean> customer_tool;//工具提供
    public List<EssentialInformationBean> essential_information;//基本信息
    public MonthAddAnalysisBean month_add_analysis;//本月新增
    public OrderAnalysisBean order_analysis;//订单分析
    public ServiceActivityBean retail_activity;//零售指标
    public ServiceActivityExplainBean retail_activity_explain;//零售指标解释
    public List<EssentialInformationBean> retail_level_distribution;//零售量级
    public ServiceActivityBean service_activity;//服务指标
    public ServiceActivityExplainBean service_activity_explain;//服务指标解释
    public List<EssentialInformationBean> service_level_distribution;//服务量级

}
