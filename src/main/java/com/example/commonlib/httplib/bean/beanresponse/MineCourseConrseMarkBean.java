/*
 * Decodes a response whose data holds two int counts, not_study_num and unpaid_num. Each count is
 * 0 when its key is missing, and getData() is null when the data object itself is absent.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class MineCourseConrseMarkBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int not_study_num;
        private int unpaid_num;

        public int getNot_study_num() {
            return not_study_num;
        }

        public int getUnpaid_num() {
            return unpaid_num;
        }
    }
}
