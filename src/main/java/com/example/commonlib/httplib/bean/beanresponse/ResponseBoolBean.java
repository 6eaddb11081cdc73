/*
 * Wraps a response whose data is a single boolean, plus an untyped list; data reads false until
 * set, since it is a primitive.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ResponseBoolBean extends BaseResponseBean {


    private boolean data;
    private List<?> list;


    public boolean isData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }


    public void setData(boolean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
