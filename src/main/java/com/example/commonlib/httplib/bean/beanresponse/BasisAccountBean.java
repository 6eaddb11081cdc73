/*
 * Carries a single boolean data field, which is false when the response omits it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class BasisAccountBean extends BaseResponseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
