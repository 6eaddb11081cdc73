/*
 * Response wrapper whose data holds one DataBean of eleven string fields, read only through
 * getters, so the object is filled only by deserialization. Gson's @SerializedName maps the JSON
 * key package onto the field packageX.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String appid;
        private String noncestr;
        private String order_id;
        private String order_sn;
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * The timestamp is kept as a String rather than a number, so it passes through exactly as
         * received, with no parsing and no overflow.
         */
        private String timestamp;
        private String tn;
        private String url;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTn() {
            return tn;
        }

        public String getUrl() {
            return url;
        }
    }
}
