/*
 * Groups three user analyses whose fields all share the PotentialUserAnalysisBean type, so one
 * rendering routine can handle all three.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MonthAddAnalysisBean implements Serializable {

    public PotentialUserAnalysisBean potential_user_analysis;
    public PotentialUserAnalysisBean retail_user_analysis;
    public PotentialUserAnalysisBean service_user_analysis;
}
