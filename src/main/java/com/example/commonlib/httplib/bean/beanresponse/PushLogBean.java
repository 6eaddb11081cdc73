/*
 * Serializable log entry holding a name, a remark, a time string and a list of image strings.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class PushLogBean implements Serializable {

    /**
     * The getter returns the stored list as is, so callers get that same instance and receive null
     * when it was never set.
     */
    private List<String> images;
    private String name;
    private String remark;
    private String time;

    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
