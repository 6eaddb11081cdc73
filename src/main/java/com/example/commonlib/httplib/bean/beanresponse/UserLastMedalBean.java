/*
 * Holds medal data as public fields: name, an image URL, four int entry flags, a date format
 * string and a long timestamp.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class UserLastMedalBean implements Serializable {

    public String name;
    public String img_url_on;
    public int task_entry;
    public int badge_entry;
    public int honor_badge_entry;
    public int task_badge_entry;
    public String date_format;
    public long timestamp;

}
