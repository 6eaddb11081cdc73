/*
 * Wraps one DataBean holding an is_tips int and a tips String, plus an untyped list, under the
 * base response type.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class QueryUpBean extends BaseResponseBean{

    private DataBean data;
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * is_tips and tips are independent: nothing here hides tips when is_tips is 0 or requires text
     * when it is not.
     */
    public static class DataBean {

        private int is_tips;
        private String tips;

        public int getIs_tips() {
            return is_tips;
        }

        public String getTips() {
            return tips;
        }

        public void setIs_tips(int is_tips) {
            this.is_tips = is_tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
