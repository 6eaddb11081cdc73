/*
 * Maps a reply whose data is a JSON array: Gson turns each entry into a DataBean with username and
 * headimg strings, keeping array order.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class TicketPeopleBean extends BaseResponseBean {

    private List<DataBean> data;
    /**
     * Elements of this wildcard list come back as generic maps, lists, strings or numbers, and the
     * field is null when the reply has no list key.
     */
    private List<?> list;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {
        private String username;
        private String headimg;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
