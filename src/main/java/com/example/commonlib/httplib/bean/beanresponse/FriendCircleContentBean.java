/*
 * Models the response for one content item: a boolean status, error_code and error_msg strings, an
 * untyped list, and a DataBean. The DataBean holds the item's id, category, text, flags, counts,
 * share image, video fields and created/updated strings. The class does not extend
 * BaseResponseBean; it declares its own status and error fields. Nothing here ties data to status,
 * so data may be null whether status is true or false.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class FriendCircleContentBean {

    /**
     * Java's default is false, so an object whose status is never set reads false.
     */
    private boolean status;
    private DataBean data;
    private String error_code;
    private String error_msg;
    /**
     * Declared List<?>, so elements come back as Object and need a cast before use.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<?> getList() {
        return list;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * A static nested class, so it can be created without an outer FriendCircleContentBean.
     */
    public static class DataBean {

        private int cat_id;
        private String content;
        /**
         * Timestamps are kept as text, so any date comparison needs parsing first. Plain string
         * order matches time order only when every value uses one fixed-width format.
         */
        private String created_at;
        private int id;
        private int is_on;
        private int is_show;
        /**
         * is_on, is_show and is_top are int flags; a flag that is never set reads 0.
         */
        private int is_top;
        private int num;
        private String share_image;
        private String title;
        private int transpond_num;
        private int type;
        private String updated_at;
        private String video_cover;
        private String video_url;

        public int getCat_id() {
            return cat_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public int getIs_on() {
            return is_on;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getNum() {
            return num;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getTitle() {
            return title;
        }

        public int getTranspond_num() {
            return transpond_num;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_on(int is_on) {
            this.is_on = is_on;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTranspond_num(int transpond_num) {
            this.transpond_num = transpond_num;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
