/*
 * Holds two order analyses that share the RetailOrderBean type, one per order kind.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class OrderAnalysisBean implements Serializable {

    public RetailOrderBean distribution_order;
    public RetailOrderBean retail_order;
}
