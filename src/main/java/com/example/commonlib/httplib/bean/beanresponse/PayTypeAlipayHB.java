/*
 * Holds one instalment option as three Strings: fq_num, service_amount_text and sub_price_text.
 * All three are kept as given text, not numbers.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class PayTypeAlipayHB implements Serializable {

    /**
     * A String, so it needs a parse before any numeric comparison.
     */
    private String fq_num;
    private String service_amount_text;
    private String sub_price_text;

    public String getFq_num() {
        return fq_num;
    }

    public String getService_amount_text() {
        return service_amount_text;
    }

    public String getSub_price_text() {
        return sub_price_text;
    }
}
