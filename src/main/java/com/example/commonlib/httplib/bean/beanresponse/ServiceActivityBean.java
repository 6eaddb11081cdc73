/*
 * Holds three counts, each paired with a _screen_arr String, plus an int percent, as private
 * fields behind plain accessors with no checks. The counts are Strings, so arithmetic needs
 * parsing, and Integer.parseInt throws NumberFormatException on null or non-numeric text.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ServiceActivityBean {
    private String activity_num;
    private String activity_num_screen_arr;
    private String close_to_sleep;
    private String close_to_sleep_screen_arr;
    private String dead_num;
    private String dead_num_screen_arr;
    /**
     * setPercent stores any int unchecked, so values below 0 or above 100 are kept as given; an
     * unset percent reads 0.
     */
    private int percent;

    public String getActivity_num() {
        return activity_num;
    }

    public String getActivity_num_screen_arr() {
        return activity_num_screen_arr;
    }

    public String getClose_to_sleep() {
        return close_to_sleep;
    }

    public String getClose_to_sleep_screen_arr() {
        return close_to_sleep_screen_arr;
    }

    public String getDead_num() {
        return dead_num;
    }

    public String getDead_num_screen_arr() {
        return dead_num_screen_arr;
    }

    public int getPercent() {
        return percent;
    }

    public void setActivity_num(String activity_num) {
        this.activity_num = activity_num;
    }

    public void setActivity_num_screen_arr(String activity_num_screen_arr) {
        this.activity_num_screen_arr = activity_num_screen_arr;
    }

    public void setClose_to_sleep(String close_to_sleep) {
        this.close_to_sleep = close_to_sleep;
    }

    public void setClose_to_sleep_screen_arr(String close_to_sleep_screen_arr) {
        this.close_to_sleep_screen_arr = close_to_sleep_screen_arr;
    }

    public void setDead_num(String dead_num) {
        this.dead_num = dead_num;
    }

    public void setDead_num_screen_arr(String dead_num_screen_arr) {
        this.dead_num_screen_arr = dead_num_screen_arr;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
