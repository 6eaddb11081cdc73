package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class OrderRemindBean implements Serializable {

    private String data;

    public String getData() {
        return data;
    }
}
