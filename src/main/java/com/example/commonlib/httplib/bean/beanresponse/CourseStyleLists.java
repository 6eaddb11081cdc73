/*
 * Adds to the common base response a list of entries, each holding two strings, image and
 * school_bottom_share_logo, that are read only through getters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class CourseStyleLists extends BaseResponseBean {

    /**
     * Stays null unless filled reflectively, since no setter or constructor assigns it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String image;
        private String school_bottom_share_logo;

        public String getImage() {
            return image;
        }

        public String getSchool_bottom_share_logo() {
            return school_bottom_share_logo;
        }
    }
}
