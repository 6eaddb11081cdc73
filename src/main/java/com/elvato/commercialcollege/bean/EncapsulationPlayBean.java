/*
 * Holds the play information for one course as plain fields: String fields for images, thumb,
 * title and the teache_ values, and int fields for is_feedback, paper_id, ucm_id and
 * user_course_learn_status. It has no logic beyond getters and setters and implements
 * Serializable, so an instance and its String and int fields can be written by Java serialization
 * as a unit.
 */
package com.elvato.commercialcollege.bean;

import java.io.Serializable;

/**
 * 类描述：封装信息
 */
public class EncapsulationPlayBean   implements Serializable {

    private String images;
    /**
     * Int fields default to 0 and String fields to null until set, so a 0 here cannot be told
     * apart from a value that was never assigned.
     */
    private int is_feedback;
    private int paper_id;
    private String teache_header;
    private String teache_id;
    private String teache_username;
    private String thumb;
    private String title;
    private int ucm_id;
    private int user_course_learn_status;

    public String getImages() {
        return images;
    }

    public int getIs_feedback() {
        return is_feedback;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public String getTeache_header() {
        return teache_header;
    }

    public String getTeache_id() {
        return teache_id;
    }

    public String getTeache_username() {
        return teache_username;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getUcm_id() {
        return ucm_id;
    }

    public int getUser_course_learn_status() {
        return user_course_learn_status;
    }

    /**
     * Setters only assign the given value; nothing is validated, trimmed or range-checked.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public void setIs_feedback(int is_feedback) {
        this.is_feedback = is_feedback;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setTeache_header(String teache_header) {
        this.teache_header = teache_header;
    }

    public void setTeache_id(String teache_id) {
        this.teache_id = teache_id;
    }

    public void setTeache_username(String teache_username) {
        this.teache_username = teache_username;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUcm_id(int ucm_id) {
        this.ucm_id = ucm_id;
    }

    public void setUser_course_learn_status(int user_course_learn_status) {
        this.user_course_learn_status = user_course_learn_status;
    }
}
