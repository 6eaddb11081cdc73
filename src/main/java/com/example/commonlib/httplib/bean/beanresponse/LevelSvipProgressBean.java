/*
 * Carries one progress snapshot as plain fields with matching getters and setters, with no logic
 * or checks between them.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class LevelSvipProgressBean implements Serializable {
    /**
     * The amounts are held as ready-made strings, so no arithmetic is done here and the two values
     * are not kept consistent with each other or with percent.
     */
    String current_price_format;
    String left_price_format;
    String stop_time;
    String rights;
    /**
     * Primitive int, so an unset value reads as 0 rather than null, and no range such as 0 to 100
     * is enforced.
     */
    int percent;
    String rights_title;

    public String getCurrent_price_format() {
        return current_price_format;
    }

    public String getLeft_price_format() {
        return left_price_format;
    }

    public int getPercent() {
        return percent;
    }

    public String getRights() {
        return rights;
    }

    public String getRights_title() {
        return rights_title;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setCurrent_price_format(String current_price_format) {
        this.current_price_format = current_price_format;
    }

    public void setLeft_price_format(String left_price_format) {
        this.left_price_format = left_price_format;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public void setRights_title(String rights_title) {
        this.rights_title = rights_title;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }
}
