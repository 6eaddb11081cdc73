/*
 * Decodes a response whose data is a plain string, read back through getData(). The result is null
 * if the key is absent.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class MeetnoticeDataBean extends BaseResponseBean {

    private String data;

    public String getData() {
        return data;
    }
}
