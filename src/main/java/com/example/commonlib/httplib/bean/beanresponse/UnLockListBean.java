/*
 * Response wrapper whose data is a plain list of DataBean rows, each holding an apply time, an int
 * check_status, a refuse reason, an unlock reason and a user name.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class UnLockListBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String apply_at;
        /**
         * This is the only non-string field and reads 0 when unset; rows have no setters, so a
         * changed status can only arrive through a newly deserialized response.
         */
        private int check_status;
        private String refuse_reason;
        private String unlock_reason;
        private String user_name;

        public String getApply_at() {
            return apply_at;
        }

        public int getCheck_status() {
            return check_status;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public String getUnlock_reason() {
            return unlock_reason;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
