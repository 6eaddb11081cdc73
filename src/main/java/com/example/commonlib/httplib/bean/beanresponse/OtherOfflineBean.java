/*
 * Holds offline record details in two parallel groups: the first images with reason, and the
 * additional images with additional_reason. Each group pairs a String list with a text.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class OtherOfflineBean implements Serializable {

    /**
     * Each String list stays null when no value was written into it, so check it before iterating.
     */
    private List<String> additional_images;
    private String additional_reason;
    private String created_at;
    private List<String> images;
    private String reason;

    public List<String> getAdditional_images() {
        return additional_images;
    }

    public String getAdditional_reason() {
        return additional_reason;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public String getReason() {
        return reason;
    }
}
