/*
 * String codes naming screens and sections, held as interface constants that are implicitly public
 * static final; each comment gives the screen the code belongs to.
 */
package com.business.zhi20.v2.Util;

public interface DataSecurityHelper {
    /**
     * 首页-服务人
     */
    String SECURITY_CODE_1 = "index_facilitator";
    /**
     * 个人中心-服务人
     */
    String SECURITY_CODE_2 = "personal_center_facilitator";
    /**
     * 服务人-合作人
     */
    String SECURITY_CODE_2_FIRST = "facilitator_partner";
    /**
     * 服务人-合同
     */
    String SECURITY_CODE_2_SECOND = "facilitator_contract";
    /**
     * 个人中心-数据分析
     */
    String SECURITY_CODE_3 = "personal_center_data_analysis";
    /**
     * 钱包-补贴
     */
    String SECURITY_CODE_4 = "wallet_bazaar_subsidy";
    /**
     * 编辑合同
     */
    String SECURITY_CODE_5 = "set_contract";
    /**
     * 学院-服务人
     */
    String SECURITY_CODE_6 = "school_facilitator";
    /**
     * 学院-服务队
     */
    String SECURITY_CODE_7 = "school_team";
}
