/*
 * Models a list of banner entries. Each DataBean carries display images, a link with jump and
 * login flags, and sharing texts with a list of ShareChannel text/value pairs. Everything is read
 * through getters, and only the link can be changed after the object is filled.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class BannerListBean extends BaseResponseBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this bean;
     * it is null if data was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String argument;
        private String background_img;
        private String cover;
        /**
         * The int flags is_share, jump_type and need_login read 0 when never set, so an absent
         * value and an explicit 0 look the same.
         */
        private int is_share;
        private int jump_type;
        private String link;
        private int need_login;
        private String other_argument;
        private List<ShareChannel> share_channel;
        private String share_main_title;
        private String share_sub_title;
        private String share_url;
        private String title;

        public String getArgument() {
            return argument;
        }

        public String getBackground_img() {
            return background_img;
        }

        public String getCover() {
            return cover;
        }

        public int getIs_share() {
            return is_share;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getLink() {
            return link;
        }

        /**
         * The only setter in the bean, letting a caller replace the link after the object has been
         * populated.
         */
        public void setLink(String link) {
            this.link = link;
        }

        public int getNeed_login() {
            return need_login;
        }

        public String getOther_argument() {
            return other_argument;
        }

        public List<ShareChannel> getShare_channel() {
            return share_channel;
        }

        public String getShare_main_title() {
            return share_main_title;
        }

        public String getShare_sub_title() {
            return share_sub_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getTitle() {
            return title;
        }

        public static class ShareChannel implements Serializable {

            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
