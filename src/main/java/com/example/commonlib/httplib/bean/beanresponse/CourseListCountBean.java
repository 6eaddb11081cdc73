/*
 * Holds a single int data field, which is 0 when the response omits it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class CourseListCountBean extends BaseResponseBean {

    private int data;

    public int getData() {
        return data;
    }
}
