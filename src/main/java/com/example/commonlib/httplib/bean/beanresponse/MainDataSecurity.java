/*
 * Groups nine HomeDataSecurity values as public fields under fixed names, with no logic. Being
 * Serializable, serializing an instance also serializes each non-null field, whose type must allow
 * that.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MainDataSecurity implements Serializable {

    public HomeDataSecurity index_facilitator;
    public HomeDataSecurity school_facilitator;
    public HomeDataSecurity school_team;
    public HomeDataSecurity personal_center_facilitator;
    public HomeDataSecurity personal_center_data_analysis;
    public HomeDataSecurity wallet_bazaar_subsidy;
    public HomeDataSecurity set_contract;
    public HomeDataSecurity channel_servicer_list;
    public HomeDataSecurity order_logistics_details;
}
