/*
 * Collects member-personnel analysis as public fields: retail and service level distributions,
 * their province rankings, a replenishment ranking whose entries are full
 * MemberShipDetailUserInfoBean records, and one text message each for the retail and service
 * analyses.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberShipDetailPersonnelBean {

    //零售级别与服务级别等级分析
    public List<MemberShipDetailTypeBean> retail_level_distribution;//零售级别等级分布
    public List<MemberShipDetailTypeBean> service_level_distribution;//服务级别等级分布

    //零售级别/服务级别地方分布
    public List<MemberShipDetailTypeBean> retail_distribution_province_ranking;//零售级地方分布排行
    public List<MemberShipDetailTypeBean> service_distribution_province_ranking;//服务级地方分布排行

    //补货排行
    public List<MemberShipDetailUserInfoBean> replenishment_contribution;//补货贡献度排行

    public String retail_analysis_msg;
    public String service_analysis_msg;





}
