/*
 * Holds one page of a meeting application list as Gson decodes it. The top-level data object is
 * DataBeanX, which wraps the item list and last_page. Each item carries its own button list and
 * image list. There are no setters, so the tree is read-only after parsing, and any absent object
 * or list key leaves that field null rather than empty.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MeetApplyListDataBean extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Holds only the items this response returned. It is null, not an empty list, when the key
         * is missing.
         */
        private List<DataBean> data;
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean implements Serializable {

            private String address;
            private List<ButtonBean> button;
            private int fee;
            private int id;
            private String id_number;
            private List<ImgBean> img;
            private int is_off_line;
            /**
             * The start time is a long here, so values beyond the int range parse without error,
             * unlike in MeetApplyInfoBean.
             */
            private long meeting_start_time;
            private String name;
            /**
             * The JSON key is "status" and this annotation binds it to statusX. Removing the
             * annotation would leave statusX at 0, because Gson would look for a key named
             * "statusX".
             */
            @SerializedName("status")
            private int statusX;
            private String status_text;
            /**
             * sum is kept as a String, so any arithmetic on it needs a parse first.
             */
            private String sum;
            private String type_name;

            public String getAddress() {
                return address;
            }

            public List<ButtonBean> getButton() {
                return button;
            }

            public int getFee() {
                return fee;
            }

            public int getId() {
                return id;
            }

            public String getId_number() {
                return id_number;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public int getIs_off_line() {
                return is_off_line;
            }

            public long getMeeting_start_time() {
                return meeting_start_time;
            }

            public String getName() {
                return name;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getSum() {
                return sum;
            }

            public String getType_name() {
                return type_name;
            }

            public static class ButtonBean implements Serializable {

                /**
                 * The JSON key "code" is bound to codeX through this annotation. Without it, codeX
                 * would stay 0.
                 */
                @SerializedName("code")
                private int codeX;
                private String text;

                public int getCodeX() {
                    return codeX;
                }

                public String getText() {
                    return text;
                }
            }

            public static class ImgBean implements Serializable {

                /**
                 * The key "long" cannot be a Java field name, so this annotation maps it onto
                 * longX.
                 */
                @SerializedName("long")
                private String longX;

                public String getLongX() {
                    return longX;
                }
            }
        }
    }
}
