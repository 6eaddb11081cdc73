/*
 * Extends the base response with a list of entries, each holding address, cover and text strings
 * plus an int id that reads 0 when unset, all read through getters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GetMeetingroomListInfo extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String address;
        private String cover;
        private int id;
        private String text;

        public String getAddress() {
            return address;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
