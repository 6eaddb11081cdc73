/*
 * Response wrapper for a paged list: data holds a DataBean with the page rows, last_page and
 * total. The row type is ListBean.DataBean, a sibling class reached through ListBean, which
 * declares no fields of its own. Gson's @SerializedName maps the JSON key status onto statusX.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceContractListBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The element type is the sibling ListBean.DataBean, not this DataBean, so the two classes
         * with the same name must not be confused when either one is moved or renamed.
         */
        private List<ServiceContractListBean.ListBean.DataBean> data;
        private int last_page;
        private int total;

        public List<ServiceContractListBean.ListBean.DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * ListBean only serves as a namespace for the row class; it has no fields, so a JSON object
     * deserialized into ListBean itself would carry nothing.
     */
    public static class ListBean implements Serializable {

        public static class DataBean implements Serializable {

            /**
             * This is the only field with a setter, so it can be flipped after loading while every
             * other field stays as deserialized.
             */
            private boolean check;
            private String created_at;
            private String down_url;
            private String headimg;
            private int id;
            private String name;
            private String parent_view_url;
            private String phone;
            /**
             * This field is bound to the JSON key status even though the Java field is statusX, so
             * any rename must keep the annotation.
             */
            @SerializedName("status")
            private int statusX;
            private String view_pdf_url;
            private String view_url;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDown_url() {
                return down_url;
            }

            public String getHeadimg() {
                return headimg;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getParent_view_url() {
                return parent_view_url;
            }

            public String getPhone() {
                return phone;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getView_pdf_url() {
                return view_pdf_url;
            }

            public String getView_url() {
                return view_url;
            }
        }
    }
}
