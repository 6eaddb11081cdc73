/*
 * Holds one clickable notice: an id, a title and a description, plus a content type, a show flag,
 * a link and an extra argument string, each with a getter and a setter. It implements
 * Serializable, so an instance can be passed whole wherever a Serializable value is taken.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class ClickNotices implements Serializable {
    /**
     * Left package-private, so code in this package can read and write id, title and description
     * directly, without the accessors.
     */
    String id;
    String title;
    String description;
    private int content_type;
    private String other_argument;
    /**
     * Kept as an int rather than a boolean, so callers compare numbers, not true and false.
     */
    private int is_show_content;
    private String link;

    public int getContent_type() {
        return content_type;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIs_show_content() {
        return is_show_content;
    }

    public String getLink() {
        return link;
    }

    public String getOther_argument() {
        return other_argument;
    }

    public String getTitle() {
        return title;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
