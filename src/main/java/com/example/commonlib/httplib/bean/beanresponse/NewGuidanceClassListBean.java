/*
 * Models a category header together with a paged article list. The response data (DataBeanXX)
 * holds data, a DataBean with cat_name, and list, a ListBean with the page items, last_page and
 * total. Two different nested classes are named DataBean, so the simple name refers to different
 * types depending on where it is used.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class NewGuidanceClassListBean extends BaseResponseBean {

    /**
     * Two levels of data appear here: getData on the response gives DataBeanXX, and getData on
     * that gives the category header.
     */
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX implements Serializable {

        private DataBean data;
        private ListBean list;

        public DataBean getData() {
            return data;
        }

        public ListBean getList() {
            return list;
        }

        /**
         * Header type that carries only cat_name; it is a different class from the item type
         * ListBean.DataBean declared below.
         */
        public static class DataBean implements Serializable {

            private String cat_name;

            public String getCat_name() {
                return cat_name;
            }
        }

        public static class ListBean implements Serializable {

            /**
             * The simple name DataBean here resolves to ListBean.DataBean, the item type, because
             * the nearer nested class shadows DataBeanXX.DataBean.
             */
            private List<DataBean> data;
            private int last_page;
            /**
             * total is a String while last_page is an int, so comparing them needs a parse.
             */
            private String total;

            public List<DataBean> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }

            public String getTotal() {
                return total;
            }

            public static class DataBean implements Serializable {

                private CatBean cat;
                private String created_at;
                private int id;
                private String title;

                public CatBean getCat() {
                    return cat;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Each item carries its own cat with bgimg, separate from the header's cat_name.
                 */
                public static class CatBean implements Serializable {

                    private String bgimg;

                    public String getBgimg() {
                        return bgimg;
                    }
                }
            }
        }
    }
}
