/*
 * Response bean for scan checks: a host list and several integer flags plus a message. Gson maps
 * keys by field name; a missing list becomes null and a missing flag 0.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;
import java.util.List;

public class CheckScanBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so it can be passed in an Intent or Bundle.
     */
    public static class DataBean implements Serializable {

        /**
         * May be null when the key is absent, so callers should check before iterating.
         */
        private List<String> barcode_tracing_host_list;
        private int is_barcode_tracing_whitelist;
        private int is_ticket_verification;
        private int is_training_camp_rewards_verification;
        /**
         * A message inside data, separate from the envelope's msg.
         */
        private String msg;

        public List<String> getBarcode_tracing_host_list() {
            return barcode_tracing_host_list;
        }

        public int getIs_barcode_tracing_whitelist() {
            return is_barcode_tracing_whitelist;
        }

        public int getIs_ticket_verification() {
            return is_ticket_verification;
        }

        public int getIs_training_camp_rewards_verification() {
            return is_training_camp_rewards_verification;
        }

        public String getMsg() {
            return msg;
        }
    }
}
