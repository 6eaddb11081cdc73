/*
 * Response wrapper whose data is a list of DataBean entries, each carrying only a title string.
 * getData() can return null, so check it before iterating.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class HotSearchGuideBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
