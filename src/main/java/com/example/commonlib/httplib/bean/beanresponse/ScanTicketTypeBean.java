/*
 * Holds a list of TicketType entries, each with three String fields, behind getters and setters on
 * package-private fields. The getter returns the stored list itself, so edits through it change
 * this bean, and the list is null until setList runs.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ScanTicketTypeBean {
    List<TicketType> list;

    public List<TicketType> getList() {
        return list;
    }

    public void setList(List<TicketType> list) {
        this.list = list;
    }

    public static class TicketType {
        String background_img;
        String title;
        String type;

        public String getBackground_img() {
            return background_img;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
