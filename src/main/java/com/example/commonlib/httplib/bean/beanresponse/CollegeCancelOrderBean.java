/*
 * data is a List of Object, so each element must be cast or inspected before use.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class CollegeCancelOrderBean extends BaseResponseBean {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
