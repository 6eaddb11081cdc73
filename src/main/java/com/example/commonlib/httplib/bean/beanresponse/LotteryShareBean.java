/*
 * Maps a lottery share response: a BaseResponseBean subclass with a flat data object of user
 * details, share link, background, lottery name and status, plus an untyped list. Gson binds
 * fields by name, with statusX taking the JSON key "status" through @SerializedName.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryShareBean extends BaseResponseBean {

    private DataBean data;
    /**
     * Untyped, so Gson fills it with generic maps or primitives that callers must cast.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {
        /**
         * A String id, so a numeric JSON id is accepted too and stored as its text.
         */
        private String id;
        private String username;
        private String headimg;
        /**
         * Null when absent; no default link is supplied here.
         */
        private String share_url;
        private String background_picture;
        private String lottery_name;
        /**
         * Without this annotation, the field would bind only to a key named "statusX" and stay 0.
         */
        @SerializedName("status")
        private int statusX;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getBackground_picture() {
            return background_picture;
        }

        public void setBackground_picture(String background_picture) {
            this.background_picture = background_picture;
        }

        public String getLottery_name() {
            return lottery_name;
        }

        public void setLottery_name(String lottery_name) {
            this.lottery_name = lottery_name;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }
    }
}
