/*
 * Response wrapper whose data bundles a share URL string, a share QR code string, a CourseBean
 * with title and desc, and a UserBean with username and headimg.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class ShareCourseMainBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * course and user are nested objects returned directly, so either can be null and callers must
     * check before reading their fields.
     */
    public static class DataBean implements Serializable {

        private String share_url;
        private CourseBean course;
        private UserBean user;
        private String share_qrcode;

        public String getShare_url() {
            return share_url;
        }

        public CourseBean getCourse() {
            return course;
        }

        public UserBean getUser() {
            return user;
        }

        public String getShare_qrcode() {
            return share_qrcode;
        }

        /**
         * These are static nested classes, so their instances need no enclosing DataBean and can
         * be deserialized on their own.
         */
        public static class CourseBean implements Serializable {

            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class UserBean implements Serializable {

            private String username;
            private String headimg;

            public String getUsername() {
                return username;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
