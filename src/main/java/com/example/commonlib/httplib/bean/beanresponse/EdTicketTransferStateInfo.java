/*
 * Holds a response whose data is a list of title/status pairs, one DataBean per entry, plus an
 * untyped list; the beans only store and return values.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class EdTicketTransferStateInfo extends BaseResponseBean {
    /**
     * A list, not a single object as in the sibling beans, so readers iterate it and must handle
     * null when it is never set.
     */
    private List<DataBean> data;
    private List<?> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {
        private String title;
        private int status;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
