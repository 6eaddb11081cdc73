/*
 * Decodes a response whose data bundles three lists (courses, course notes and paper records) with
 * a point string. Each nested bean is filled from matching key names and the getters only read it,
 * so any list whose key is absent stays null rather than empty. The three item types share cm_id,
 * title and thumb but are separate classes, so one cannot be passed where another is expected.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MineFileDataBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<MyCourseBean> my_course;
        /**
         * The key my_courseNotes mixes snake case and camel case. With no annotation to map it,
         * the field name must match the JSON key exactly to be filled.
         */
        private List<MyCourseNotesBean> my_courseNotes;
        private List<MyPaperRecordBean> my_paperRecord;
        /**
         * point is a String, so any arithmetic on it needs a parse first.
         */
        private String point;

        public List<MyCourseBean> getMy_course() {
            return my_course;
        }

        public List<MyCourseNotesBean> getMy_courseNotes() {
            return my_courseNotes;
        }

        public List<MyPaperRecordBean> getMy_paperRecord() {
            return my_paperRecord;
        }

        public String getPoint() {
            return point;
        }

        public static class MyCourseBean implements Serializable {

            private String cm_id;
            private String course_num;
            private String header;
            /**
             * percent is kept as the received String, so a caller parses it before using it as a
             * number.
             */
            private String percent;
            private String thumb;
            private String title;
            private String username;

            public String getCm_id() {
                return cm_id;
            }

            public String getCourse_num() {
                return course_num;
            }

            public String getHeader() {
                return header;
            }

            public String getPercent() {
                return percent;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getUsername() {
                return username;
            }
        }

        public static class MyCourseNotesBean implements Serializable {

            /**
             * cm_id and ucm_id are Strings here, while MineNoteListBean.DataBean holds fields of
             * the same names as ints.
             */
            private String cm_id;
            private String num;
            private String thumb;
            private String title;
            private String ucm_id;

            public String getCm_id() {
                return cm_id;
            }

            public String getNum() {
                return num;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getUcm_id() {
                return ucm_id;
            }
        }

        public static class MyPaperRecordBean implements Serializable {

            private String cm_id;
            private String created_at;
            /**
             * images is a single String, not a list like the img fields in the meeting beans.
             */
            private String images;
            private String pm_id;
            private String score;
            /**
             * sstatus is the only int in this record, and status_name carries its text beside it.
             */
            private int sstatus;
            private String status_name;
            private String title;
            private String ucm_id;

            public String getCm_id() {
                return cm_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getImages() {
                return images;
            }

            public String getPm_id() {
                return pm_id;
            }

            public String getScore() {
                return score;
            }

            public int getSstatus() {
                return sstatus;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getTitle() {
                return title;
            }

            public String getUcm_id() {
                return ucm_id;
            }
        }
    }
}
