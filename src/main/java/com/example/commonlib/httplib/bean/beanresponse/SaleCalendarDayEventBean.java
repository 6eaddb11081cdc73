/*
 * Holds one calendar event as a row in a multi-type list. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, whose multi-type adapters call getItemType to choose the layout
 * for each row. Its event fields match those of SaleCalendarBean.SystemEventsBean, with extra date
 * strings and an isPastTime flag, and all of them are package-private behind getters and setters.
 * Nothing here derives itemType or isPastTime from the dates, so whoever builds the list must set
 * both.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SaleCalendarDayEventBean implements MultiItemEntity {

    /**
     * itemType is protected, so subclasses can assign it directly; it defaults to 0, so an entry
     * whose type was never set reports type 0.
     */
    protected int itemType;
    String date;
    String date_format;
    String end_at;
    String end_date;
    boolean isPastTime;
    String id;
    String short_content;
    String start_at;
    String start_date;
    int status;
    String type;
    List<String> img_urls;

    public String getDate() {
        return date;
    }

    public String getDate_format() {
        return date_format;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public List<String> getImg_urls() {
        return img_urls;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getStart_date() {
        return start_date;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isPastTime() {
        return isPastTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_format(String date_format) {
        this.date_format = date_format;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_urls(List<String> img_urls) {
        this.img_urls = img_urls;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * setPastTime writes isPastTime without looking at any date field, so the flag can disagree
     * with end_date if callers set it inconsistently.
     */
    public void setPastTime(boolean pastTime) {
        isPastTime = pastTime;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
