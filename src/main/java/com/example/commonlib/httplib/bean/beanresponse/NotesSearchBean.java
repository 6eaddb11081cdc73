/*
 * Models note search results as a total plus a list whose elements reuse
 * MineNoteListBean.DataBean, so search hits and listed notes share one item type.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class NotesSearchBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Read from the response, not from the list size, so it can count more hits than the list
         * holds.
         */
        private int total;
        private List<MineNoteListBean.DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<MineNoteListBean.DataBean> getData() {
            return data;
        }
    }
}
