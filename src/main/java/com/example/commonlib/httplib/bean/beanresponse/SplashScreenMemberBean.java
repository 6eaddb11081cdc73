/*
 * Serializable theme holder with public string fields for backgrounds, colours and a share button
 * image, plus a nested calendar colour set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SplashScreenMemberBean implements Serializable {

    public String register_login_bg;
    public String header_background;
    public String username_color;
    public String joinday_color;
    public String card_background;
    public String card_share_btn_img;

    public CalenderColor calender;

    /**
     * Twelve colour strings split into today and not today, then company, event and more, each
     * with a background and a text colour; all are public and null until assigned.
     */
    public static class CalenderColor implements Serializable {
        public String not_today_company_bg_color;
        public String not_today_company_text_color;
        public String not_today_event_bg_color;
        public String not_today_event_text_color;
        public String not_today_more_bg_color;
        public String not_today_more_text_color;
        public String today_company_bg_color;
        public String today_company_text_color;
        public String today_event_bg_color;
        public String today_event_text_color;
        public String today_more_bg_color;
        public String today_more_text_color;
    }
}
