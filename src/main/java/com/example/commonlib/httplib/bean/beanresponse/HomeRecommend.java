/*
 * Carries one recommended home item as flat fields: counts, prices, image strings, a duration, a
 * title, a username and a learn status, each with a plain getter and setter. Every numeric field
 * is an int, so an unset value reads as 0 and can't be told apart from a real 0. The units of the
 * prices and of time_length are not fixed here, so every display site must format them the same
 * way.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class HomeRecommend {

    /**
     * course_num is kept separate from course_num_plan, and nothing here relates the two counts.
     */
    private int course_num;
    private int course_num_plan;//多少节
    private String header;
    private int id;
    /**
     * images is one String, not a list; if it holds several entries, splitting them is up to the
     * caller.
     */
    private String images;
    private int read_num;//阅读量
    /**
     * sale_price and shop_price are independent ints; nothing here checks which is lower, so
     * display code must handle either order.
     */
    private int sale_price;

    private int shop_price;

    private String thumb;


    private int  time_length;
    private String title;
    /**
     * The values of this int code are not defined in this class, so treat unknown values as their
     * own state rather than assuming 0 or 1.
     */
    private int user_learn_status;
    private String username;

    public int getCourse_num() {
        return course_num;
    }

    public int getCourse_num_plan() {
        return course_num_plan;
    }

    public String getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getRead_num() {
        return read_num;
    }

    public int getSale_price() {
        return sale_price;
    }

    public int getShop_price() {
        return shop_price;
    }

    public String getThumb() {
        return thumb;
    }

    public int getTime_length() {
        return time_length;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_learn_status() {
        return user_learn_status;
    }

    public String getUsername() {
        return username;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public void setCourse_num_plan(int course_num_plan) {
        this.course_num_plan = course_num_plan;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }

    public void setShop_price(int shop_price) {
        this.shop_price = shop_price;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_learn_status(int user_learn_status) {
        this.user_learn_status = user_learn_status;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
