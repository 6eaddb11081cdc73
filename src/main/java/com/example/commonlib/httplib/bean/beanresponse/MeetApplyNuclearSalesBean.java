/*
 * Decodes a paged per-user listing together with a total. data is DataBeanX, which holds sum and a
 * ListBean; the ListBean holds the page items and last_page. Each item nests a LevelBean and a
 * UserInfoBean. A reader walks getData().getList().getData() and must check each step for null,
 * since any absent object key leaves that field null. There are no setters, so the whole tree is
 * read-only after parsing.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MeetApplyNuclearSalesBean extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private ListBean list;
        /**
         * The total is kept as a String and is separate from the per-item counts inside the list.
         */
        private String sum;

        public ListBean getList() {
            return list;
        }

        public String getSum() {
            return sum;
        }

        public static class ListBean implements Serializable {

            /**
             * Only the items of this page. The field is null when the key is absent.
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

                /**
                 * actual_goods_num and count arrive as strings, while count_status, retail_level
                 * and user_type are ints. A non-numeric JSON value in one of the int fields fails
                 * the whole parse.
                 */
                private String actual_goods_num;
                private String count;
                private int count_status;
                private String count_text;
                /**
                 * Nested object that is null when the item has no level key, so
                 * getLevel().getName() needs a null check first.
                 */
                private LevelBean level;
                private int retail_level;
                private String user_id;
                /**
                 * Nested object that is null when the item has no user_info key, so reading the
                 * phone or username through it needs a check first.
                 */
                private UserInfoBean user_info;
                private int user_type;

                public String getActual_goods_num() {
                    return actual_goods_num;
                }

                public String getCount() {
                    return count;
                }

                public int getCount_status() {
                    return count_status;
                }

                public String getCount_text() {
                    return count_text;
                }

                public LevelBean getLevel() {
                    return level;
                }

                public int getRetail_level() {
                    return retail_level;
                }

                public String getUser_id() {
                    return user_id;
                }

                public UserInfoBean getUser_info() {
                    return user_info;
                }

                public int getUser_type() {
                    return user_type;
                }

                public static class LevelBean implements Serializable {

                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }

                public static class UserInfoBean implements Serializable {

                    private String headimg;
                    private String phone;
                    private String username;

                    public String getHeadimg() {
                        return headimg;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public String getUsername() {
                        return username;
                    }
                }
            }
        }
    }
}
