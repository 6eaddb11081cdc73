/*
 * Holds a ticket type entry with a title, an is_off_line int, a selection flag and content text,
 * all set through one constructor and changed through setters. Having no no-argument constructor,
 * it must be created with all four values.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class TicketTypeBean {
    private String title;
    private int is_off_line;
    private boolean isSelect;
    private String content;

    public TicketTypeBean(String title, int is_off_line, boolean isSelect, String content) {
        this.title = title;
        this.is_off_line = is_off_line;
        this.isSelect = isSelect;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getIs_off_line() {
        return is_off_line;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_off_line(int is_off_line) {
        this.is_off_line = is_off_line;
    }

    /**
     * Pairs with isSelect() as the getter, so the property reads as select rather than isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
