/*
 * Wraps a response whose data and list are both untyped lists, so callers must cast their
 * elements; either stays null until set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ResponseInfo extends BaseResponseBean {


    private List<?> data;
    private List<?> list;


    public List<?> getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }


    public void setData(List<?> data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
