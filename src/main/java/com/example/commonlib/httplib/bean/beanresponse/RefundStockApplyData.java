/*
 * Holds what an applicant submits: two ID-card image references, a remark, an ID number, a name
 * and a list of photos. RefundExamineDetailBean uses this one type for both apply_data and
 * appeal_info, so a change here alters both.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class RefundStockApplyData {


    /**
     * idcard_back :
     * idcard_front :
     * photos : []
     * remark :
     * user_idcard :
     * user_name :
     */

    String idcard_back;
    String idcard_front;
    String remark;
    String user_idcard;
    String user_name;
    /**
     * Empty in the sample and null until set, so check before iterating.
     */
    List<String> photos;

    public String getIdcard_back() {
        return idcard_back;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getRemark() {
        return remark;
    }

    public String getUser_idcard() {
        return user_idcard;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setIdcard_back(String idcard_back) {
        this.idcard_back = idcard_back;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUser_idcard(String user_idcard) {
        this.user_idcard = user_idcard;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
