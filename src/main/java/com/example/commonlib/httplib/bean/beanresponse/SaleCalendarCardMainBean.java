/*
 * Combines one ImportantBean with a list of SaleCalendarBean entries; ImportantBean keeps is_on as
 * a String, not a boolean.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SaleCalendarCardMainBean {

    public ImportantBean important;

    public List<SaleCalendarBean> system_events;

    public static class ImportantBean {

        public String content;
        public String created_at;
        public String effective_month;
        public String id;
        public String is_on;
        public String updated_at;
    }

}
