/*
 * Response wrapper whose data is a list of ListBean entries, each with an int id and four strings:
 * background_img, cover, describe and name. All have getters only, and id reads 0 when absent, the
 * same as a real id 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MakerCenterInfoBean extends BaseResponseBean {

    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean implements Serializable {

        private String background_img;
        private String cover;
        private String describe;
        private int id;
        private String name;

        public String getBackground_img() {
            return background_img;
        }

        public String getCover() {
            return cover;
        }

        public String getDescribe() {
            return describe;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
