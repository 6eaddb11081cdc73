/*
 * Maps a lottery detail response as a BaseResponseBean subclass: a flat data object with the
 * activity's settings, images, share text and timestamps, plus an untyped list. Unlike
 * LotteryIndexBean, it has no nested award, config or user objects, and it keeps the share fields
 * flat rather than in a ShareInfo. Field names are the JSON keys that a name-based mapper such as
 * Gson binds, so renaming a field changes which key fills it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class LotteryIndexBean2 extends BaseResponseBean {

    private DataBean data;
    /**
     * List<?> gives a mapper no element type. Under Gson, elements arrive as generic maps,
     * Strings, Doubles or Booleans, and callers must cast each one.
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

    /**
     * Static nested, so it can be built without an enclosing instance. A missing key leaves its
     * int fields 0 and its Strings null.
     */
    public static class DataBean {
        private int id;
        private String name;
        /**
         * Kept as a String, not a number, so whatever text the server sends is stored as is, and
         * any numeric use needs the caller to parse it.
         */
        private String win_rate;
        /**
         * int: an absent key and a real zero both read as 0.
         */
        private int waiting_exchange_num;
        /**
         * sale_list_img, no_win_list_img, lottery_alert_img and background_img are Strings stored
         * as sent. Each is null when missing, so image loaders need a fallback.
         */
        private String sale_list_img;
        private String no_win_list_img;
        /**
         * related_goods_ids, white_list_ids and allow_level_ids are single Strings; any splitting
         * into separate ids is left to callers.
         */
        private String related_goods_ids;
        private String content;
        /**
         * int here, while LotteryIndexBean.DataBean.InfoBean keeps start_time and end_time as
         * Strings. With Gson, a quoted numeric string still binds, but a non-numeric one or a
         * value past int range fails the whole response.
         */
        private int start_time;
        private int end_time;
        private String lottery_alert_img;
        /**
         * is_on, is_white_list and the other int flags bind JSON numbers only; a JSON true or
         * false makes Gson throw.
         */
        private int is_on;
        /**
         * goods_lottery_times_config and user_max_lottery_times are independent keys; this class
         * enforces no limit using them.
         */
        private int goods_lottery_times_config;
        private int weight;
        private int template_id;
        private int is_white_list;
        private String white_list_ids;
        /**
         * Copied straight from the key of that name; nothing here adds up other fields.
         */
        private int sum;
        private int user_max_lottery_times;
        private String allow_level_ids;
        private String activity_tag;
        private String background_img;
        private String background_music;
        /**
         * share_desc, share_url, share_img and share_title sit directly on DataBean, so code
         * written against LotteryIndexBean's ShareInfo getters can't take this bean without
         * mapping.
         */
        private String share_desc;
        private String share_url;
        private String share_img;
        private String share_title;
        private int lottery_type;
        /**
         * A separate key from id; both are ints and are not checked against each other.
         */
        private int lottery_id;
        /**
         * created_by is an int, while created_at and updated_at are raw Strings left unparsed.
         */
        private int created_by;
        private String created_at;
        private String updated_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(String win_rate) {
            this.win_rate = win_rate;
        }

        public int getWaiting_exchange_num() {
            return waiting_exchange_num;
        }

        public void setWaiting_exchange_num(int waiting_exchange_num) {
            this.waiting_exchange_num = waiting_exchange_num;
        }

        public String getSale_list_img() {
            return sale_list_img;
        }

        public void setSale_list_img(String sale_list_img) {
            this.sale_list_img = sale_list_img;
        }

        public String getNo_win_list_img() {
            return no_win_list_img;
        }

        public void setNo_win_list_img(String no_win_list_img) {
            this.no_win_list_img = no_win_list_img;
        }

        public String getRelated_goods_ids() {
            return related_goods_ids;
        }

        public void setRelated_goods_ids(String related_goods_ids) {
            this.related_goods_ids = related_goods_ids;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getLottery_alert_img() {
            return lottery_alert_img;
        }

        public void setLottery_alert_img(String lottery_alert_img) {
            this.lottery_alert_img = lottery_alert_img;
        }

        public int getIs_on() {
            return is_on;
        }

        public void setIs_on(int is_on) {
            this.is_on = is_on;
        }

        public int getGoods_lottery_times_config() {
            return goods_lottery_times_config;
        }

        public void setGoods_lottery_times_config(int goods_lottery_times_config) {
            this.goods_lottery_times_config = goods_lottery_times_config;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(int template_id) {
            this.template_id = template_id;
        }

        public int getIs_white_list() {
            return is_white_list;
        }

        public void setIs_white_list(int is_white_list) {
            this.is_white_list = is_white_list;
        }

        public String getWhite_list_ids() {
            return white_list_ids;
        }

        public void setWhite_list_ids(String white_list_ids) {
            this.white_list_ids = white_list_ids;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getUser_max_lottery_times() {
            return user_max_lottery_times;
        }

        public void setUser_max_lottery_times(int user_max_lottery_times) {
            this.user_max_lottery_times = user_max_lottery_times;
        }

        public String getAllow_level_ids() {
            return allow_level_ids;
        }

        public void setAllow_level_ids(String allow_level_ids) {
            this.allow_level_ids = allow_level_ids;
        }

        public String getActivity_tag() {
            return activity_tag;
        }

        public void setActivity_tag(String activity_tag) {
            this.activity_tag = activity_tag;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public String getBackground_music() {
            return background_music;
        }

        public void setBackground_music(String background_music) {
            this.background_music = background_music;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public int getLottery_type() {
            return lottery_type;
        }

        public void setLottery_type(int lottery_type) {
            this.lottery_type = lottery_type;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public void setLottery_id(int lottery_id) {
            this.lottery_id = lottery_id;
        }

        public int getCreated_by() {
            return created_by;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
