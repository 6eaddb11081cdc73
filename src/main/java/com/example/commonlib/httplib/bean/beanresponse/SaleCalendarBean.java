/*
 * Describes one calendar day with a single event, a list of events, a list of targets and an
 * isSelect flag. The two nested records are public-field holders with no methods.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SaleCalendarBean {

    public String date;
    public String date_format;
    public SystemEventsBean event;

    public boolean isSelect;
    public List<SystemEventsBean> events;
    public List<TargetBean> targets;


    public static class SystemEventsBean {

        public String end_at;
        public String end_date;
        public String id;
        public String short_content;
        public String start_at;
        public String start_date;
        public int status;
        public String type;
        public List<String> img_urls;
    }


    public static class TargetBean {

        public String code;
        /**
         * finish_num and target_num are Strings while is_finish is an int, so any progress
         * arithmetic needs parsing first.
         */
        public String finish_num;
        public int is_finish;
        public String name;
        public int performance_target_id;
        public String target_num;
        public String type;
        public String unit;
    }
}
