/*
 * Extends BaseResponseBean with a DataBean payload that groups a CourseInfo header, a list of
 * downloadable files and an email_status int. The file entries reuse the FilesBean type nested in
 * DownloadMaterialBean, so any change to that type also changes this response. Accessors only read
 * or write their field; unset references stay null and ints 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class CourseDownloadMaterialBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    public static class DataBean {

        /**
         * The spelling couse_info is shared by the field, getter and setter; keep all three in
         * step if it changes.
         */
        private CourseInfo couse_info;
        private List<DownloadMaterialBean.DataBean.FilesBean> courseware_list;

        public int getEmail_status() {
            return email_status;
        }

        public void setEmail_status(int email_status) {
            this.email_status = email_status;
        }

        //1 公司版/基金版 0 随用版
        private int email_status;

        public CourseInfo getCouse_info() {
            return couse_info;
        }

        public List<DownloadMaterialBean.DataBean.FilesBean> getCourseware_list() {
            return courseware_list;
        }

        public void setCouse_info(CourseInfo couse_info) {
            this.couse_info = couse_info;
        }

        public void setCourseware_list(List<DownloadMaterialBean.DataBean.FilesBean> courseware_list) {
            this.courseware_list = courseware_list;
        }

        public static class CourseInfo {

            private String courseware_desc;
            /**
             * Stored as a long, so the count can exceed the int limit of 2,147,483,647.
             */
            private long courseware_download_num;
            private String title;

            public String getCourseware_desc() {
                return courseware_desc;
            }

            public long getCourseware_download_num() {
                return courseware_download_num;
            }

            public String getTitle() {
                return title;
            }

            public void setCourseware_desc(String courseware_desc) {
                this.courseware_desc = courseware_desc;
            }

            public void setCourseware_download_num(long courseware_download_num) {
                this.courseware_download_num = courseware_download_num;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

    }
}
