/*
 * Response wrapper for a paged list nested three levels deep. data holds a DataBeanX, whose list
 * holds a ListBean, whose data is the page of DataBean rows together with last_page. Every level
 * returns its field directly, so callers must null-check each step. Three row fields, expire_time,
 * failure_reason and is_passed, have setters, so a row can be updated in place after loading.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class ServiceApplyForListBean extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private List<DataBean> data;
            /**
             * The page count is an int and reads 0 when it was never set, which any paging loop
             * that compares against it must allow for.
             */
            private int last_page;

            public List<DataBean> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }

            /**
             * Row fields are mostly read-only; only the three with setters can change after
             * deserialization, so a caller can edit those entries in the existing list instead of
             * rebuilding it.
             */
            public static class DataBean implements Serializable {

                /**
                 * created_at is a long while expire_time is an int, so the two time values use
                 * different widths and cannot be assumed to share a unit.
                 */
                private long created_at;
                private int expire_time;
                private String failure_reason;
                private String headimg;
                private int is_passed;
                private int level_id;
                private String level_name;
                private String name;
                private String phone;
                private int retail_level;
                private int user_id;
                private int user_type;

                public long getCreated_at() {
                    return created_at;
                }

                public int getExpire_time() {
                    return expire_time;
                }

                public void setExpire_time(int expire_time) {
                    this.expire_time = expire_time;
                }

                public String getFailure_reason() {
                    return failure_reason;
                }

                public void setFailure_reason(String failure_reason) {
                    this.failure_reason = failure_reason;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public int getIs_passed() {
                    return is_passed;
                }

                public void setIs_passed(int is_passed) {
                    this.is_passed = is_passed;
                }

                public int getLevel_id() {
                    return level_id;
                }

                public String getLevel_name() {
                    return level_name;
                }

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public int getRetail_level() {
                    return retail_level;
                }

                public int getUser_id() {
                    return user_id;
                }

                public int getUser_type() {
                    return user_type;
                }
            }
        }
    }
}
