/*
 * Models the learning home-page response. A status flag with an error code and message wraps a
 * DataBean that holds points, a learning-time summary, a completion rate, a server time value and
 * four lists: courses, daily records, course notes and exam records. Unlike IsLoginInfo and
 * IsRequireInfo it does not extend BaseResponseBean, so it carries its own status, error_code and
 * error_msg. Each nested class maps one JSON object from the sample, with field names matching its
 * snake_case keys. Nothing is computed: every getter returns the stored field and every setter
 * replaces it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class LearnIndexBean {

    /**
     * data : {"my_course":[{"cm_id":266,"thumb":"","title":"测试录播","header":"","username":"","percent":"2.36"}],"user_point":194,"learning_count":{"total_length":"0:06","day_length":0,"continuous":1},"accomplish_course_percentage":"","learning_record":[{"length":0,"days":"12-16 周日"},{"length":0,"days":"12-17 周一"},{"length":0,"days":"12-18 周二"},{"length":0,"days":"12-19 周三"},{"length":0.1,"days":"12-20 周四"},{"length":0,"days":"12-21 周五"},{"length":0.1,"days":"12-22 周六"}],"now_time":1545028044,"my_courseNotes":[],"my_paperRecord":[]}
     * status : true
     * error_code :
     * error_msg :
     */

    private DataBean data;
    /**
     * Primitive boolean, so a missing status reads false. Check it before trusting data, which
     * stays null if the payload had none.
     */
    private boolean status;
    /**
     * The error code is a String, empty in the sample, so test it with isEmpty or equals rather
     * than as a number.
     */
    private String error_code;
    private String error_msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    /**
     * Holds the per-user figures. The lists stay null unless the payload includes them, and the
     * sample shows my_courseNotes and my_paperRecord as empty arrays, so handle both null and
     * empty.
     */
    public static class DataBean {
        /**
         * my_course : [{"cm_id":266,"thumb":"","title":"测试录播","header":"","username":"","percent":"2.36"}]
         * user_point : 194
         * learning_count : {"total_length":"0:06","day_length":0,"continuous":1}
         * accomplish_course_percentage :
         * learning_record : [{"length":0,"days":"12-16 周日"},{"length":0,"days":"12-17 周一"},{"length":0,"days":"12-18 周二"},{"length":0,"days":"12-19 周三"},{"length":0.1,"days":"12-20 周四"},{"length":0,"days":"12-21 周五"},{"length":0.1,"days":"12-22 周六"}]
         * now_time : 1545028044
         * my_courseNotes : []
         * my_paperRecord : []
         */

        private int user_point; //积分
        private LearningCountBean learning_count;//累积学习时长
        /**
         * A String that can be empty, as in the sample, so guard the parse before using it as a
         * number.
         */
        private String accomplish_course_percentage;//学习完成率
        /**
         * Boxed Long, so a missing value stays null; unboxing getNow_time() into a long without a
         * check throws NullPointerException.
         */
        private Long now_time;

        private List<MyCourseBean> my_course;
        private List<LearningRecordBean> learning_record;
        private List<MyCourseNotesBean> my_courseNotes;
        private List<MyPaperRecordBean> my_paperRecord;

        public int getUser_point() {
            return user_point;
        }

        public void setUser_point(int user_point) {
            this.user_point = user_point;
        }

        public LearningCountBean getLearning_count() {
            return learning_count;
        }

        public void setLearning_count(LearningCountBean learning_count) {
            this.learning_count = learning_count;
        }

        public String getAccomplish_course_percentage() {
            return accomplish_course_percentage;
        }

        public void setAccomplish_course_percentage(String accomplish_course_percentage) {
            this.accomplish_course_percentage = accomplish_course_percentage;
        }

        public Long getNow_time() {
            return now_time;
        }

        public void setNow_time(Long now_time) {
            this.now_time = now_time;
        }

        /**
         * Returns the live list reference, so any change a caller makes to it shows up in this
         * bean.
         */
        public List<MyCourseBean> getMy_course() {
            return my_course;
        }

        public void setMy_course(List<MyCourseBean> my_course) {
            this.my_course = my_course;
        }

        public List<LearningRecordBean> getLearning_record() {
            return learning_record;
        }

        public void setLearning_record(List<LearningRecordBean> learning_record) {
            this.learning_record = learning_record;
        }

        public List<MyCourseNotesBean> getMy_courseNotes() {
            return my_courseNotes;
        }

        public void setMy_courseNotes(List<MyCourseNotesBean> my_courseNotes) {
            this.my_courseNotes = my_courseNotes;
        }

        public List<MyPaperRecordBean> getMy_paperRecord() {
            return my_paperRecord;
        }

        public void setMy_paperRecord(List<MyPaperRecordBean> my_paperRecord) {
            this.my_paperRecord = my_paperRecord;
        }

        /**
         * Summary counters. total_length is a preformatted String such as the sample's 0:06, while
         * the day length and the streak are ints that read 0 when absent.
         */
        public static class LearningCountBean {
            /**
             * total_length : 0:06
             * day_length : 0
             * continuous : 1
             */

            private String total_length;//累计学习时长
            private int day_length;//今天学习时长
            private int continuous;//连续学习天数

            public String getTotal_length() {
                return total_length;
            }

            public void setTotal_length(String total_length) {
                this.total_length = total_length;
            }

            public int getDay_length() {
                return day_length;
            }

            public void setDay_length(int day_length) {
                this.day_length = day_length;
            }

            public int getContinuous() {
                return continuous;
            }

            public void setContinuous(int continuous) {
                this.continuous = continuous;
            }
        }

        /**
         * One enrolled course, identified by cm_id. percent is a String such as the sample's 2.36,
         * so parse it before any numeric use.
         */
        public static class MyCourseBean {
            /**
             * cm_id : 266
             * thumb :
             * title : 测试录播
             * header :
             * username :
             * percent : 2.36
             * course_num: 课程数
             */

            private int cm_id;
            /**
             * Typed Object, so whatever JSON value arrives is stored without a type check, and
             * callers must test its runtime type before treating it as a URL string.
             */
            private Object thumb; //封面图
            private String title;
            private String header;
            private String username;
            private String percent; //进度
            private int course_num;//课程数

            /**
             * Returns 0 when the payload lacks course_num, because the field is a primitive int.
             */
            public int getCourse_num() {
                return course_num;
            }

            public void setCourse_num(int course_num) {
                this.course_num = course_num;
            }

            public int getCm_id() {
                return cm_id;
            }

            public void setCm_id(int cm_id) {
                this.cm_id = cm_id;
            }

            public Object getThumb() {
                return thumb;
            }

            public void setThumb(Object thumb) {
                this.thumb = thumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHeader() {
                return header;
            }

            public void setHeader(String header) {
                this.header = header;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }

        /**
         * One day in the learning chart. days is a display label such as the sample's 12-16 周日,
         * not a parsed date, and length is a float so fractional values such as 0.1 survive.
         */
        public static class LearningRecordBean {
            /**
             * length : 0
             * days : 12-16 周日
             */

            private String days; //学习天数
            private float length; //学习时长

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public float getLength() {
                return length;
            }

            public void setLength(float length) {
                this.length = length;
            }
        }

        /**
         * One course with the user's notes, where ucm_id is an id separate from cm_id and both are
         * kept as ints.
         */
        public static class MyCourseNotesBean {
            /**
             * cm_id : 1
             * thumb :
             * title : 服务项目
             * ucm_id : 5
             * num : 1
             */

            private int cm_id;
            /**
             * As with MyCourseBean.thumb, no type is enforced here, so check the runtime type
             * before casting.
             */
            private Object thumb;//封面图
            private String title;
            private int ucm_id;
            private int num;//笔记总数

            public int getCm_id() {
                return cm_id;
            }

            public void setCm_id(int cm_id) {
                this.cm_id = cm_id;
            }

            public Object getThumb() {
                return thumb;
            }

            public void setThumb(Object thumb) {
                this.thumb = thumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getUcm_id() {
                return ucm_id;
            }

            public void setUcm_id(int ucm_id) {
                this.ucm_id = ucm_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        /**
         * One exam attempt. It carries both an int sstatus code and a String status label, plus
         * sstatus_name, and the sample shows only status, so any of them may be absent.
         */
        public static class MyPaperRecordBean {
            /**
             * cm_id : 2
             * images :
             * title : 测试
             * pm_id : 1
             * score : null
             * status : newTest
             * is_exam : 0
             * ucm_id : 1
             * created_at :
             */

            private int cm_id;
            private String images; //图片
            private String title;
            private int pm_id;
            /**
             * Boxed Float, so a JSON null such as the sample's score stays null; getScore() can
             * then return null, and unboxing it without a check throws NullPointerException.
             */
            private Float score;//分数
            private int sstatus;//考试状态码
            private String status;//考试状态
            /**
             * Int flag that reads 0 when the key is missing.
             */
            private int is_exam;
            private String sstatus_name;//考试结果
            private int ucm_id;
            private String created_at;//创建时间

            public int getCm_id() {
                return cm_id;
            }

            public void setCm_id(int cm_id) {
                this.cm_id = cm_id;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getPm_id() {
                return pm_id;
            }

            public void setPm_id(int pm_id) {
                this.pm_id = pm_id;
            }

            public Float getScore() {
                return score;
            }

            public void setScore(Float score) {
                this.score = score;
            }

            /**
             * Returns 0 when sstatus was never sent, which cannot be told apart from a real code
             * of 0.
             */
            public int getSstatus() {
                return sstatus;
            }

            public void setSstatus(int sstatus) {
                this.sstatus = sstatus;
            }

            public String getSstatus_name() {
                return sstatus_name;
            }

            public void setSstatus_name(String sstatus_name) {
                this.sstatus_name = sstatus_name;
            }


            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getIs_exam() {
                return is_exam;
            }

            public void setIs_exam(int is_exam) {
                this.is_exam = is_exam;
            }

            public int getUcm_id() {
                return ucm_id;
            }

            public void setUcm_id(int ucm_id) {
                this.ucm_id = ucm_id;
            }

            /**
             * Returned as the raw String, which the sample leaves empty, so guard before parsing
             * it as a date.
             */
            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
