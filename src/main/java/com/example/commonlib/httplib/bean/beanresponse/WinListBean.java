/*
 * Response envelope for a list of wins, nested three levels deep: data holds a count, a headimg
 * string and a list object, and that list object's own data field is the list of entries. Each
 * entry carries an award image, a name, a type name, a numeric id and an exend list of text/value
 * pairs. Every type here is a read-only holder that the JSON parser fills and callers read through
 * getters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class WinListBean extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private int count;
        private String headimg;
        private ListBean list;

        public int getCount() {
            return count;
        }

        public String getHeadimg() {
            return headimg;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * Entries sit one level below list, so callers read getData().getList().getData(); any
             * level is null when its key is missing from the body.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean implements Serializable {

                private String award_img;
                /**
                 * Extra text/value pairs for one entry, kept in the order they appear in the JSON
                 * array.
                 */
                private List<ExendBean> exend;
                private String name;
                private String type_name;
                private int win_id;

                public String getAward_img() {
                    return award_img;
                }

                public List<ExendBean> getExend() {
                    return exend;
                }

                public String getName() {
                    return name;
                }

                public String getType_name() {
                    return type_name;
                }

                public int getWin_id() {
                    return win_id;
                }

                public static class ExendBean implements Serializable {

                    private String text;
                    private String value;

                    public String getText() {
                        return text;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
