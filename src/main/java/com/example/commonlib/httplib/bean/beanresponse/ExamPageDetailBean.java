/*
 * Holds a response whose data combines types from two other beans: background, share and answer
 * info from SubmitExamBean.DataBean, and the item list from ExamPagerListBean.PageBean. Because
 * those types are reused, code written for ExamPagerListBean pages can take page_info unchanged.
 * Each of the four fields may be null when unset, and every getter returns the stored reference.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class ExamPageDetailBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private SubmitExamBean.DataBean.BackgroundInfo background_info;
        private SubmitExamBean.DataBean.ShareInfo share_info;
        /**
         * Uses the same PageBean type as ExamPagerListBean.DataBean.paper_item, so a change to
         * PageBean's fields affects both responses.
         */
        private List<ExamPagerListBean.PageBean> page_info;
        /**
         * A whole SubmitExamBean.DataBean is nested here, not only the two of its nested types
         * used above.
         */
        private SubmitExamBean.DataBean page_answer_info;

        public SubmitExamBean.DataBean.BackgroundInfo getBackground_info() {
            return background_info;
        }

        public SubmitExamBean.DataBean getPage_answer_info() {
            return page_answer_info;
        }

        public List<ExamPagerListBean.PageBean> getPage_info() {
            return page_info;
        }

        public SubmitExamBean.DataBean.ShareInfo getShare_info() {
            return share_info;
        }

        public void setBackground_info(SubmitExamBean.DataBean.BackgroundInfo background_info) {
            this.background_info = background_info;
        }

        public void setPage_answer_info(SubmitExamBean.DataBean page_answer_info) {
            this.page_answer_info = page_answer_info;
        }

        public void setPage_info(List<ExamPagerListBean.PageBean> page_info) {
            this.page_info = page_info;
        }

        public void setShare_info(SubmitExamBean.DataBean.ShareInfo share_info) {
            this.share_info = share_info;
        }


    }
}
