package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class GiftExchangeCheckBean implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }
}
