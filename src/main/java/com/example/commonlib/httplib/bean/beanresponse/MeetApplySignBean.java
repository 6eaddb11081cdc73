/*
 * Decodes a response whose data is a JSON array of count/status_code/text entries. An absent array
 * leaves getData() null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MeetApplySignBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int count;
        /**
         * status_code is a String here, whereas MeetRoomStatusListBean holds a field of the same
         * name as an int.
         */
        private String status_code;
        private String text;

        public int getCount() {
            return count;
        }

        public String getStatus_code() {
            return status_code;
        }

        public String getText() {
            return text;
        }
    }
}
