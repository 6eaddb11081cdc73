/*
 * Holds a calendar-style window of learning time: a title pair, then one MapBean per month, each
 * with its own titles and a list of days with a time_length string.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class LearningDateWindowBean {
    public String title;
    public String sub_title;
    public List<MapBean> map;

    public static class MapBean {
        public int month;
        public String title;
        public String sub_title;
        public List<DaysBean> days;

        public static class DaysBean {
            public int day;
            public String time_length;
        }
    }
}
