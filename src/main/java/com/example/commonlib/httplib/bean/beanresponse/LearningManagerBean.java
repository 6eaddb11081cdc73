/*
 * Holds the learning-management dashboard as public fields that are assigned directly. It covers
 * summary strings, course lists and category counts, ongoing and past rankings, a detail block of
 * titled values, exams, a duration chart and a weekly rank. rank_in_progress and rank_history
 * share RankInProgressBean, so both lists hold the same entry shape. There are no methods, and
 * readers must null-check each field because none is initialised.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class LearningManagerBean {
    public String sub_title;
    /**
     * The counts and ratios at the top level are Strings, so parse them before arithmetic.
     */
    public String my_team_num;
    public String finished_ratio;
    public String my_note_num;

    public List<MyCourseBean> my_course;
    public List<MyCourseCategoryBean> my_course_category;
    public List<CourseLearningListBean> course_learning_list;
    public List<RankInProgressBean> rank_in_progress;
    public List<RankInProgressBean> rank_history;
    public LearningDetailBean learning_detail;
    public List<ExamsBean> exams;
    public LearningDurationBean learning_duration;
    public WeekRankBean week_rank;

    public static class MyCourseBean {
        public String cm_id;
        public String title;
        public String username;
        public String header;
        public String course_num;
        public String course_num_plan;
        public String read_num;
        public String thumb;
        /**
         * percent is an int here, unlike the String percent in LearnIndexBean, so it cannot carry
         * decimals.
         */
        public int percent;
    }

    public static class MyCourseCategoryBean {
        public String cat_name;
        public int total_nun;
        public int learning_num;
        public int finished_num;
    }

    public static class CourseLearningListBean {
        public String id;
        public String title;
        public String time_length;
        public String course_level;
        public String thumb;
    }

    public static class RankInProgressBean {
        public String title;
        public String rank;
        public String background;
        public String id;
        public int type;
    }

    /**
     * Each entry pairs a title with a value; three of them nest a ValueBean with hour and minutes
     * strings.
     */
    public static class LearningDetailBean {
        public LearnDaysBean learn_days;
        public TimeLengthBean time_length;
        public JoinOfflineTimeBean join_offline_time;
        public JoinOnlineTimeBean join_online_time;
        public JoinOffineNumBean join_offine_num;
        public PointsBean points;

        public static class LearnDaysBean {
            public String title;
            public String value;
        }

        public static class TimeLengthBean {
            public String title;
            public ValueBean value;

            /**
             * The three ValueBean classes have the same fields but are distinct nested types, so
             * one cannot be assigned to another without copying.
             */
            public static class ValueBean {
                public String hour;
                public String minutes;
            }
        }

        public static class JoinOfflineTimeBean {
            public String title;
            public ValueBean value;

            public static class ValueBean {
                public String hour;
                public String minutes;
            }
        }

        public static class JoinOnlineTimeBean {
            public String title;
            public ValueBean value;

            public static class ValueBean {
                public String hour;
                public String minutes;
            }
        }

        public static class JoinOffineNumBean {
            public String title;
            public String value;
        }

        public static class PointsBean {
            public String title;
            public String value;
        }
    }


    public static class ExamsBean {
        public String id;
        public String name;
        /**
         * The JSON key extend_data maps to this field, whose type is the nested class extendsBean.
         */
        public extendsBean extend_data;

        public static class extendsBean {
            public String article_id;
        }
    }


    public static class LearningDurationBean {
        public String title;
        public List<ChartDataBean> chart_data;

        public static class ChartDataBean {
            public String time;
            /**
             * A float value per time label, so fractional durations are kept.
             */
            public float value;
        }
    }

    public static class WeekRankBean {
        public String rank;
        /**
         * Int flag that reads 0 when absent.
         */
        public int is_study;
    }
}
