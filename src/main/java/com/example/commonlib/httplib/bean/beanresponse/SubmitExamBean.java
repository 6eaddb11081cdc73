/*
 * Models a JSON response that Gson turns into objects: the class extends BaseResponseBean and
 * carries its payload in data, a DataBean holding strings such as username and headimg, numeric
 * results, a BackgroundInfo block, a ShareInfo block and a list of AnswerList records. Gson fills
 * each field by reflection from the JSON key with the same name, except statusX, which the
 * annotation binds to the key "status". Every nested type implements Serializable, so a parsed
 * DataBean and the objects it holds can go through Java serialization together.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubmitExamBean extends BaseResponseBean {

    /**
     * Null until Gson finds a data key; a reply without one leaves getData() returning null, so
     * callers must check before reading the payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serialization of the whole graph depends on BackgroundInfo, ShareInfo and AnswerList
     * implementing Serializable too; the ArrayList Gson builds by default for answer_list is
     * serializable as well. Adding a field of a non-serializable type would make serialization
     * throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Gson leaves any field whose key is absent at its Java default: null for the strings,
         * lists and nested objects, and 0 for the ints and the float, so a missing count reads the
         * same as a real zero.
         */
        private String headimg;
        private BackgroundInfo background_info;
        /**
         * A float holds the parsed JSON number, so values with more digits than a float keeps are
         * rounded; for example 85.123456789 comes back near 85.12346.
         */
        private float point;
        private String username;
        private int amount;
        private ShareInfo share_info;
        private int ucm_id;
        private int cm_id;
        private int pm_id;
        /**
         * Ties this field to the JSON key "status", so the field can be renamed while the
         * annotation stays; dropping the annotation would make Gson look for a key "statusX" and
         * leave the value at 0.
         */
        @SerializedName("status")
        private int statusX;
        private int true_num;
        private int error_num;
        private List<AnswerList> answer_list;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public BackgroundInfo getBackground_info() {
            return background_info;
        }

        public void setBackground_info(BackgroundInfo background_info) {
            this.background_info = background_info;
        }

        public float getPoint() {
            return point;
        }

        public void setPoint(float point) {
            this.point = point;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public ShareInfo getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfo share_info) {
            this.share_info = share_info;
        }

        public int getUcm_id() {
            return ucm_id;
        }

        public void setUcm_id(int ucm_id) {
            this.ucm_id = ucm_id;
        }

        public int getCm_id() {
            return cm_id;
        }

        public void setCm_id(int cm_id) {
            this.cm_id = cm_id;
        }

        public int getPm_id() {
            return pm_id;
        }

        public void setPm_id(int pm_id) {
            this.pm_id = pm_id;
        }

        /**
         * Accessor names follow the field rather than the JSON key; Gson works on fields and never
         * calls these methods.
         */
        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public int getTrue_num() {
            return true_num;
        }

        public void setTrue_num(int true_num) {
            this.true_num = true_num;
        }

        public int getError_num() {
            return error_num;
        }

        public void setError_num(int error_num) {
            this.error_num = error_num;
        }

        public List<AnswerList> getAnswer_list() {
            return answer_list;
        }

        public void setAnswer_list(List<AnswerList> answer_list) {
            this.answer_list = answer_list;
        }

        /**
         * Three strings taken as the server sends them; no format is checked, and each is null
         * when its key is missing.
         */
        public static class BackgroundInfo implements Serializable{
            private String bg_color;
            private String image;
            private String desc;

            public String getBg_color() {
                return bg_color;
            }

            public void setBg_color(String bg_color) {
                this.bg_color = bg_color;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Four strings, each left null when its key is missing from the share block.
         */
        public static class ShareInfo implements Serializable{
            private String share_background_img;
            private String school_bottom_share_logo;
            private String share_qrcode;
            private String share_url;

            public String getShare_background_img() {
                return share_background_img;
            }

            public void setShare_background_img(String share_background_img) {
                this.share_background_img = share_background_img;
            }

            public String getSchool_bottom_share_logo() {
                return school_bottom_share_logo;
            }

            public void setSchool_bottom_share_logo(String school_bottom_share_logo) {
                this.school_bottom_share_logo = school_bottom_share_logo;
            }

            public String getShare_qrcode() {
                return share_qrcode;
            }

            public void setShare_qrcode(String share_qrcode) {
                this.share_qrcode = share_qrcode;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }

        /**
         * One entry of answer_list; Gson creates one instance per JSON array element, in array
         * order. results and true_results stay strings, so any comparison between them is a text
         * comparison left to callers.
         */
        public static class AnswerList implements Serializable{

            private int pd_id;
            private int pm_id;
            private String results;
            private int sstatus;
            private String true_results;

            public int getPd_id() {
                return pd_id;
            }

            public void setPd_id(int pd_id) {
                this.pd_id = pd_id;
            }

            public int getPm_id() {
                return pm_id;
            }

            public void setPm_id(int pm_id) {
                this.pm_id = pm_id;
            }

            public String getResults() {
                return results;
            }

            public void setResults(String results) {
                this.results = results;
            }

            public int getSstatus() {
                return sstatus;
            }

            public void setSstatus(int sstatus) {
                this.sstatus = sstatus;
            }

            public String getTrue_results() {
                return true_results;
            }

            public void setTrue_results(String true_results) {
                this.true_results = true_results;
            }
        }

    }


}
