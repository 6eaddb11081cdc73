/*
 * Serializable holder of a list nested four levels deep: data, then list, then data, then a list
 * of ListBean rows. Unlike the other list wrappers, it does not extend BaseResponseBean. Each
 * getter returns its field directly, so callers must null-check every level.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class TradingRecordbean implements Serializable {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private ListBeanX list;

        public ListBeanX getList() {
            return list;
        }

        public static class ListBeanX implements Serializable {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Each DataBean is a group with its own list of ListBean rows, so the rows arrive as a
             * list of groups rather than as one flat list.
             */
            public static class DataBean implements Serializable {

                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean implements Serializable {

                    /**
                     * amount is a long, so it holds whole numbers only, and any fractional unit
                     * must be applied by the reader.
                     */
                    private long amount;
                    private String content;
                    private String created_at;
                    private String id;
                    private int is_plus;
                    private String log_sn;
                    private String time;

                    public long getAmount() {
                        return amount;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public String getId() {
                        return id;
                    }

                    public int getIs_plus() {
                        return is_plus;
                    }

                    public String getLog_sn() {
                        return log_sn;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }
        }
    }
}
