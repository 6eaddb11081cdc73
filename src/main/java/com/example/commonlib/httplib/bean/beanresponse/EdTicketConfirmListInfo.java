/*
 * Holds a response whose data is a single DataBean with counts, times kept as strings, a fee,
 * title and image, a list of TicketExchangeCouponBean entries and a list of ExtendBean
 * key/text/value rows. The beans only store and return values, except getFee, which replaces a
 * null or empty fee with "0" and keeps that value. Unlike the order-list beans, these types do not
 * implement Serializable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class EdTicketConfirmListInfo extends BaseResponseBean {
    private DataBean data;
    /**
     * Untyped list: elements come back as Object and must be cast by the reader.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Does not implement Serializable, so unlike the order list's DataBean it cannot go through
     * Java serialization.
     */
    public static class DataBean {
        private int buy_max;
        /**
         * The three times are raw strings; any parsing or formatting is left to callers.
         */
        private String create_time;
        private String enrol_time;
        private String course_time;
        private String fee;
        private int is_buy;
        private String meeting_apply_id_number;
        private String title;
        private String img;
        private String gift_exchange_show_title;
        /**
         * Only the list reference is stored; the getter hands back that same list.
         */
        private List<TicketExchangeCouponBean> gift_exchange_list;
        private int id;
        /**
         * Primitive ints such as this read as 0 when unset, which cannot be told apart from a real
         * 0.
         */
        private int surplus_people;
        private List<ExtendBean> extend;

        public int getBuy_max() {
            return buy_max;
        }

        public String getCourse_time() {
            return course_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEnrol_time() {
            return enrol_time;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        /**
         * Normalizes on read and writes back: fee null returns "0" and the field then holds "0",
         * so later reads return "0" as well.
         */
        public String getFee() {
            if (fee == null || fee.isEmpty())
                fee = "0";
            return fee;
        }

        public List<TicketExchangeCouponBean> getGift_exchange_list() {
            return gift_exchange_list;
        }

        public String getGift_exchange_show_title() {
            return gift_exchange_show_title;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public String getMeeting_apply_id_number() {
            return meeting_apply_id_number;
        }

        public int getSurplus_people() {
            return surplus_people;
        }

        public String getTitle() {
            return title;
        }

        public void setBuy_max(int buy_max) {
            this.buy_max = buy_max;
        }

        public void setCourse_time(String course_time) {
            this.course_time = course_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEnrol_time(String enrol_time) {
            this.enrol_time = enrol_time;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setGift_exchange_list(List<TicketExchangeCouponBean> gift_exchange_list) {
            this.gift_exchange_list = gift_exchange_list;
        }

        public void setGift_exchange_show_title(String gift_exchange_show_title) {
            this.gift_exchange_show_title = gift_exchange_show_title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setMeeting_apply_id_number(String meeting_apply_id_number) {
            this.meeting_apply_id_number = meeting_apply_id_number;
        }

        public void setSurplus_people(int surplus_people) {
            this.surplus_people = surplus_people;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * key, text and value are independent strings; nothing checks that key is set or unique
         * within extend.
         */
        public static class ExtendBean {
            private String value;
            private String key;
            private String text;

            public String getKey() {
                return key;
            }

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
