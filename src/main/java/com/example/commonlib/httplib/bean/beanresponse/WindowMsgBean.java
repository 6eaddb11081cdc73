/*
 * Plain model for one message item, not a response envelope, since it does not extend
 * BaseResponseBean. Some fields can only be read and some only be written: content_type,
 * is_show_content, link and other_argument have setters but no getters here.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class WindowMsgBean implements Serializable {

    private String content;
    private int content_type;
    private String created_at;
    private String description;
    private String id;
    /**
     * Read flag held as an int, not a boolean; setIs_read changes only this in-memory object.
     */
    private int is_read;
    private int is_show_content;
    private String link;
    private String other_argument;
    /**
     * Times are kept as the raw strings received; DateUtil.getNewDateString can reformat such a
     * string when given its pattern.
     */
    private String publish_time;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setIs_show_content(int is_show_content) {
        this.is_show_content = is_show_content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOther_argument(String other_argument) {
        this.other_argument = other_argument;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
