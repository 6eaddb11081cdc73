/*
 * Pairs a dateType string with a date string in private fields with getters and setters. The date
 * stays as text and is never parsed here, so its format is up to whoever builds the event.
 */
package com.example.commonlib.eventbus;

public class RefreshDateEvent {
    private String dateType;
    private String date;

    public RefreshDateEvent(String dateType, String date) {
        this.dateType = dateType;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
}
