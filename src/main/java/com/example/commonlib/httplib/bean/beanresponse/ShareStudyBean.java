/*
 * Carries sharing data under data on top of BaseResponseBean's fields: a QR code string, a share
 * URL, a ShareDataBean of day and length counters with a percent, and a UserBean. DataBean and
 * both nested classes implement Serializable, so the whole data tree can go through Java
 * serialization while the outer response bean does not. Accessors only store and return values.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class ShareStudyBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so this payload can be written out without its enclosing response. Its two
     * object fields must stay Serializable too, or writing it throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * The raw string as received; nothing here decodes it.
         */
        private String share_qrcode;
        private ShareDataBean share_data;
        private String share_url;
        private UserBean user;

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public String getShare_qrcode() {
            return share_qrcode;
        }

        public String getShare_url() {
            return share_url;
        }

        public UserBean getUser() {
            return user;
        }

        public void setShare_data(ShareDataBean share_data) {
            this.share_data = share_data;
        }

        public void setShare_qrcode(String share_qrcode) {
            this.share_qrcode = share_qrcode;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Serializable because DataBean holds it as a field. Removing that interface would make
         * serializing DataBean fail.
         */
        public static class ShareDataBean implements Serializable{
            /**
             * day_length : 13
             * total_length : 14
             * continuous_length : 14
             * percent : 92.2%
             */

            private int continuous_length;
            private int day_length;
            /**
             * Text rather than a number, as the sample above shows. Numeric use means stripping
             * the sign and parsing, which fails on null.
             */
            private String percent;
            private int total_length;

            public int getContinuous_length() {
                return continuous_length;
            }

            public int getDay_length() {
                return day_length;
            }

            public String getPercent() {
                return percent;
            }

            public int getTotal_length() {
                return total_length;
            }

            public void setContinuous_length(int continuous_length) {
                this.continuous_length = continuous_length;
            }

            public void setDay_length(int day_length) {
                this.day_length = day_length;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public void setTotal_length(int total_length) {
                this.total_length = total_length;
            }
        }
        /**
         * Serializable for the same reason as ShareDataBean. It holds only id, username and
         * headimg.
         */
        public static class UserBean implements Serializable {

            private int id;
            private String username;
            private String headimg;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }
    }
}
