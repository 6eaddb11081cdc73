/*
 * Response wrapper for one page of user rows: data holds a DataBeanX with the row list and
 * last_page. Each DataBean row has an id, a username, a phone, a head image, a level id and level
 * name, an order count, a retail level and a user type, all read-only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class ServiceProspectiveCustomerListBean extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;
        /**
         * The page count is an int that reads 0 when unset, and the list is returned directly, so
         * it can be null.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * Five fields are ints and default to 0 when absent, so a row with id 0 may simply be
         * missing its id.
         */
        public static class DataBean implements Serializable {

            private String headimg;
            private int id;
            private int level_id;
            private String level_name;
            private int order_count;
            private String phone;
            private int retail_level;
            private int user_type;
            private String username;

            public String getHeadimg() {
                return headimg;
            }

            public int getId() {
                return id;
            }

            public int getLevel_id() {
                return level_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getOrder_count() {
                return order_count;
            }

            public String getPhone() {
                return phone;
            }

            public int getRetail_level() {
                return retail_level;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
