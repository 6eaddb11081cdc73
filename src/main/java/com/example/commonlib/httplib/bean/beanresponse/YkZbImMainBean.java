/*
 * Response extending BaseResponseBean whose data holds announcement, name, creator and ext
 * strings, two booleans and three ints, each exposed through a plain getter and setter with no
 * logic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class YkZbImMainBean extends BaseResponseBean {


    /**
     * Null until setData is called, so chain into DataBean getters only after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * announcement :
         * broadcasturl : true
         * ext :
         * muted : false
         * name : 111
         * onlineusercount : 1
         * queuelevel : 1
         * roomid : 517196
         * valid : true
         */

        private String announcement;
        /**
         * Declared as a String even though the sample shows true, so compare it as text, for
         * example "true".equals(getBroadcasturl()), rather than as a boolean.
         */
        private String broadcasturl;
        /**
         * Not present in the sample above; like any unset String, it reads as null.
         */
        private String creator;
        private String ext;
        /**
         * Boolean fields default to false, so an instance that was never filled reports not muted
         * and not valid.
         */
        private boolean muted;
        private String name;
        /**
         * Plain int counters that default to 0 and overflow past 2147483647.
         */
        private int onlineusercount;
        private int queuelevel;
        private int roomid;
        private boolean valid;

        public String getAnnouncement() {
            return announcement;
        }

        public String getBroadcasturl() {
            return broadcasturl;
        }

        public String getCreator() {
            return creator;
        }

        public String getExt() {
            return ext;
        }

        public String getName() {
            return name;
        }

        public int getOnlineusercount() {
            return onlineusercount;
        }

        public int getQueuelevel() {
            return queuelevel;
        }

        public int getRoomid() {
            return roomid;
        }

        /**
         * The boolean getters use the is-prefix form, so JavaBeans tools see properties named
         * muted and valid.
         */
        public boolean isMuted() {
            return muted;
        }

        public boolean isValid() {
            return valid;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public void setBroadcasturl(String broadcasturl) {
            this.broadcasturl = broadcasturl;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnlineusercount(int onlineusercount) {
            this.onlineusercount = onlineusercount;
        }

        public void setQueuelevel(int queuelevel) {
            this.queuelevel = queuelevel;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}
