/*
 * Extends the base response with a plain list of strings and no nested bean; the list is null
 * until filled.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class GetMeetingroomArrangeMonthInfo extends BaseResponseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
