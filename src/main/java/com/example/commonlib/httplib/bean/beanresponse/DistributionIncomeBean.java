/*
 * Models a three-level response. The outer data holds a DataBean with a long sum and a ListBeanX,
 * whose data list holds DataBean pages of ListBean records. Two unrelated classes here are both
 * named DataBean, and which one a reference means depends on where it is written. Every member is
 * a getter over a private field, so the tree cannot be changed through its own methods once built.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class DistributionIncomeBean extends BaseResponseBean {

    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX implements Serializable {

        private DataBean data;
        private ListBeanX list;

        public DataBean getData() {
            return data;
        }

        public ListBeanX getList() {
            return list;
        }

        public static class DataBean implements Serializable {

            /**
             * A long rather than an int, so totals above 2,147,483,647 do not overflow; it reads 0
             * when never set.
             */
            private long sum;

            public long getSum() {
                return sum;
            }
        }

        public static class ListBeanX implements Serializable {

            /**
             * The simple name DataBean resolves here to ListBeanX.DataBean, not to the sibling
             * DataBeanXX.DataBean holding sum, because the innermost nested class shadows the
             * outer one.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean implements Serializable {

                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean implements Serializable {

                    private String content;
                    private String created_at;
                    private int get_money;
                    private String id;
                    private String time;

                    public String getContent() {
                        return content;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public int getGet_money() {
                        return get_money;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }
        }
    }
}
