/*
 * Read-only holder of five numbers: an edit flag, a day range, a split-count limit, and start and
 * end values held as long. All read 0 when nothing filled them.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class InstallConfigsBean implements Serializable {

    private int can_edit_first_date;
    private int day_range;
    private long end_at;
    private int max_split_times;
    private long start_at;

    public int getCan_edit_first_date() {
        return can_edit_first_date;
    }

    public int getDay_range() {
        return day_range;
    }

    public long getEnd_at() {
        return end_at;
    }

    public int getMax_split_times() {
        return max_split_times;
    }

    public long getStart_at() {
        return start_at;
    }
}
