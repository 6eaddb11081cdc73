/*
 * Carries a single long in data alongside an untyped list; data is primitive, so a response that
 * never sets it reads 0 rather than null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class MyInventoryBeanIndex extends BaseResponseBean {

    private long data;
    private List<?> list;

    public long getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
