/*
 * Response wrapper whose data is a list of ListBean entries, each pairing a sub_bank_code with a
 * sub_bank_name. Both are strings with getters only, and the list itself may be null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class InfoSubBankListBean extends BaseResponseBean {

    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean implements Serializable {

        private String sub_bank_code;
        private String sub_bank_name;

        public String getSub_bank_code() {
            return sub_bank_code;
        }

        public String getSub_bank_name() {
            return sub_bank_name;
        }
    }
}
