/*
 * Decodes a response whose data wraps a list, reusing MineCourseListBean.DataBean as the item
 * type. The list is null when its key is absent.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MineLearnCourseListBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<MineCourseListBean.DataBean> list;

        public List<MineCourseListBean.DataBean> getList() {
            return list;
        }
    }
}
