/*
 * Decodes a list of people, each with an id and a member_name, plus a selection flag that the
 * client toggles through setSelect, the only setter here.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class MeetRoomSitePeopleBean implements Serializable {

    private List<MeetRoomSitePeopleSimple> data;

    public List<MeetRoomSitePeopleSimple> getData() {
        return data;
    }

    public static class MeetRoomSitePeopleSimple implements Serializable {

        private String id;
        private String member_name;
        /**
         * This field is set from JSON only if a "select" key is present. Otherwise it starts false
         * and changes only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getMember_name() {
            return member_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
