/*
 * Response extending BaseResponseBean whose DataBean carries three int flags, is_first,
 * is_identity and is_agreement, each with a getter and setter.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class ZbApplyUserAuthBean extends BaseResponseBean {


    /**
     * data : {"is_first":0,"is_identity":0,"is_agreement":0}
     */

    private DataBean data;

    /**
     * Returns null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * is_first : 0
         * is_identity : 0
         * is_agreement : 0
         */

        private int is_first;//是否第一次申请
        private int is_identity;//是否实名认证
        /**
         * Has no inline note, unlike the two flags above it; all three flags start at 0, which
         * matches the sample in the comment.
         */
        private int is_agreement;

        /**
         * The getters return the stored int as is; no flag is combined with another or validated
         * here.
         */
        public int getIs_agreement() {
            return is_agreement;
        }

        public int getIs_first() {
            return is_first;
        }

        public int getIs_identity() {
            return is_identity;
        }

        public void setIs_agreement(int is_agreement) {
            this.is_agreement = is_agreement;
        }

        public void setIs_first(int is_first) {
            this.is_first = is_first;
        }

        public void setIs_identity(int is_identity) {
            this.is_identity = is_identity;
        }
    }
}
