/*
 * Wraps a DataBean carrying an int error_code, two message strings (message and msg), and a list
 * of WriteOffListBean items. Each item has an id, image, title, type text, start date and a select
 * flag.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class CheckWriteOffTicketBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int error_code;
        private List<WriteOffListBean> list;
        private String message;
        private String msg;

        public int getError_code() {
            return error_code;
        }

        /**
         * Returns the stored list itself, so changing an item's select flag through it changes the
         * bean.
         */
        public List<WriteOffListBean> getList() {
            return list;
        }

        public String getMessage() {
            return message;
        }

        public String getMsg() {
            return msg;
        }

        public static class WriteOffListBean implements Serializable {

            /**
             * course_start_date is a raw String with no parsing here.
             */
            private String course_start_date;
            private String id;
            private String img;
            /**
             * select is the only field with a setter, so it can be changed per item after parsing;
             * it starts false when absent.
             */
            private boolean select;
            private String title;
            private String type_text;

            public String getCourse_start_date() {
                return course_start_date;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getTitle() {
                return title;
            }

            public String getType_text() {
                return type_text;
            }
        }
    }
}
