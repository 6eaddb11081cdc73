/*
 * Wraps one ListBean of contract check results. ListBean mixes private fields read through getters
 * with public fields read directly. The public fields is_close, is_leshui, is_new_leshui_limit,
 * is_refund, is_refund_msg and skip_url have no getters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class CheckContractBean extends BaseResponseBean {

    /**
     * The field named data holds a ListBean, a single object rather than a list.
     */
    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public static class ListBean implements Serializable {

        private int button;
        /**
         * is_close is a String, while the other is_ flags without a _msg suffix are int or
         * boolean, so compare it as text.
         */
        public String is_close;
        private int is_frozen;
        private String is_frozen_msg;
        private int is_index_record;
        private String is_index_record_msg;
        /**
         * These boolean flags read false when the response omits them.
         */
        public boolean is_leshui;
        public boolean is_new_leshui_limit;
        private int is_record;
        private String is_record_msg;
        public int is_refund;
        public String is_refund_msg;
        private int is_require;
        private int is_take_first;
        public String skip_url;
        private String take_first_msg;
        /**
         * tips is read only through getTips and is null when absent.
         */
        private String tips;

        public int getButton() {
            return button;
        }

        public int getIs_frozen() {
            return is_frozen;
        }

        public String getIs_frozen_msg() {
            return is_frozen_msg;
        }

        public int getIs_index_record() {
            return is_index_record;
        }

        public String getIs_index_record_msg() {
            return is_index_record_msg;
        }

        public int getIs_record() {
            return is_record;
        }

        public String getIs_record_msg() {
            return is_record_msg;
        }

        public int getIs_require() {
            return is_require;
        }

        public int getIs_take_first() {
            return is_take_first;
        }

        public String getTake_first_msg() {
            return take_first_msg;
        }

        public String getTips() {
            return tips;
        }
    }
}
