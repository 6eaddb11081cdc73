/*
 * Decodes a response whose data holds a single sum string. getData() returns null when the data
 * object is absent, and getSum() returns null when the sum key is absent.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class MineGoodsNumBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String sum;

        public String getSum() {
            return sum;
        }
    }
}
