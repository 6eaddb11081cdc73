/*
 * Response wrapper with one DataBean of settings: three int values and two strings, all with
 * getters only, so they are filled solely through reflection or deserialization.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class InfoConfigBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Int fields here default to 0 when nothing fills them, so a 0 cannot be told apart from a
         * missing value.
         */
        private int info_record_status;
        private String info_record_text;
        private int is_band_wechat;
        private String nickname;
        private int profit_rate;

        public int getInfo_record_status() {
            return info_record_status;
        }

        public String getInfo_record_text() {
            return info_record_text;
        }

        public int getIs_band_wechat() {
            return is_band_wechat;
        }

        public String getNickname() {
            return nickname;
        }

        public int getProfit_rate() {
            return profit_rate;
        }
    }
}
