/*
 * Response wrapper for one detail record: banners, button entries typed from
 * MeetApplyListDataBean, two title/value lists, a fee, an introduction, flags, a start time, a
 * name, a status and four counters. Every class here offers getters only, so values come from Gson
 * mapping; missing objects read as null and missing numbers as 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MeetApplyDetailDataBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<String> banner;
        /**
         * Reuses the nested ButtonBean type from MeetApplyListDataBean, so changing that class
         * changes how this list maps too.
         */
        private List<MeetApplyListDataBean.DataBeanX.DataBean.ButtonBean> button;
        private List<ExtendBean> extend;
        private List<ExtendInfoBean> extend_info;
        /**
         * An int, so it reads 0 when absent, the same as a zero fee.
         */
        private int fee;
        private String introduce;
        /**
         * Int flag, as is is_off_line: 0 when absent, so 0 cannot be told apart from a missing
         * value.
         */
        private int is_edit_verification;
        private int is_off_line;
        private KaBean ka;
        /**
         * Held as long, so copying it into an int wraps values above 2147483647.
         */
        private long meeting_start_time;
        private String name;
        private NumListBean num_list;
        private String reason_failure;
        /**
         * Gson fills statusX from the payload key status; renaming the field keeps the mapping
         * only while the annotation still names status.
         */
        @SerializedName("status")
        private int statusX;
        private String status_text;
        private String type_name;
        /**
         * Integer elements, so contains(5) autoboxes to Integer and can match, but contains(5L)
         * boxes to Long and never matches.
         */
        private List<Integer> verification_user_ids;

        public List<String> getBanner() {
            return banner;
        }

        public List<MeetApplyListDataBean.DataBeanX.DataBean.ButtonBean> getButton() {
            return button;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public List<ExtendInfoBean> getExtend_info() {
            return extend_info;
        }

        public int getFee() {
            return fee;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIs_edit_verification() {
            return is_edit_verification;
        }

        public int getIs_off_line() {
            return is_off_line;
        }

        public KaBean getKa() {
            return ka;
        }

        public long getMeeting_start_time() {
            return meeting_start_time;
        }

        public String getName() {
            return name;
        }

        public NumListBean getNum_list() {
            return num_list;
        }

        public String getReason_failure() {
            return reason_failure;
        }

        public int getStatusX() {
            return statusX;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getType_name() {
            return type_name;
        }

        public List<Integer> getVerification_user_ids() {
            return verification_user_ids;
        }

        /**
         * ExtendBean and ExtendInfoBean have the same two fields but are distinct types, so a
         * List<ExtendBean> cannot be passed where a List<ExtendInfoBean> is expected.
         */
        public static class ExtendBean implements Serializable {

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ExtendInfoBean implements Serializable {

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }

        public static class KaBean implements Serializable {

            private String ka_name;

            public String getKa_name() {
                return ka_name;
            }
        }

        /**
         * Four counters kept as strings; a numeric total needs each one parsed first, and a null
         * count makes Integer.parseInt throw.
         */
        public static class NumListBean implements Serializable {

            private String count_1;
            private String count_2;
            private String count_3;
            private String count_4;

            public String getCount_1() {
                return count_1;
            }

            public String getCount_2() {
                return count_2;
            }

            public String getCount_3() {
                return count_3;
            }

            public String getCount_4() {
                return count_4;
            }
        }
    }
}
