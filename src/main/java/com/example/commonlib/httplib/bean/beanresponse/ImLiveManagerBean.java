/*
 * Extends BaseResponseBean with a list of DataBean entries, one per user, each holding accid,
 * avator, nick, an int uid and a muted flag. getData returns null, not an empty list, when the
 * list was never set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ImLiveManagerBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String accid;
        private String avator;
        /**
         * The field is named isMuted, so its accessors are isMuted and setMuted, and a mapper that
         * goes by accessor names sees muted rather than isMuted.
         */
        private boolean isMuted;
        private String nick;
        private int uid;

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public boolean isMuted() {
            return isMuted;
        }

        public void setMuted(boolean muted) {
            isMuted = muted;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
