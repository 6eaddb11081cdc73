/*
 * Extends the base response with a list that reuses the LearningRecordBean type nested in
 * LearnIndexBean.DataBean, so changes to that type change this payload too.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class GetMonthListStudyRecodBean extends BaseResponseBean {

    private List<LearnIndexBean.DataBean.LearningRecordBean> data;

    public List<LearnIndexBean.DataBean.LearningRecordBean> getData() {
        return data;
    }
}
