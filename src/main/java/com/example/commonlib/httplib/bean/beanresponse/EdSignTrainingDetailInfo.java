/*
 * Holds the parsed payload of a training-detail response. DataBean describes one item: images,
 * location, price, purchase limits, remaining places and 0/1 feature flags, plus extension rows
 * that may each carry a list of order records. Data flows one way, from whatever fills the beans
 * to callers through getters; no method derives, defaults or checks a value. Numbers come in mixed
 * types: the item fee is a String, while each order record's fee and total_money are ints, and
 * latitude and longitude are strings. DataBean, ExtendBean and PeopleListBean implement
 * Serializable; the outer response class does not itself declare it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class EdSignTrainingDetailInfo extends BaseResponseBean {

    private DataBean data;
    /**
     * The wildcard list means elements can only be read as Object, and only null can be added
     * through this reference.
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
     * Serializable, so banner_img and extend must hold serializable elements when the bean is
     * written out, or writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String img;
        private int is_appoint_transfer;//是否开启指定购票（0：否 1：是）
        private int is_gift_exchange;//是否开启赠送好友（0：否 1：是）
        private List<String> banner_img;
        /**
         * Coordinates are kept as strings. They must be parsed, for example with
         * Double.parseDouble, before any arithmetic. That call throws NullPointerException on null
         * and NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String tips_msg;
        private List<ExtendBean> extend;
        /**
         * is_buy, buy_max and surplus_people are plain ints that default to 0 when absent. No
         * method here compares a requested quantity against buy_max or surplus_people.
         */
        private int is_buy;
        private int buy_max;
        private String create_time;
        /**
         * Kept as a String with no fallback, so getFee can return null.
         * EdSignTrainingInfo.ListBean.getFee, by contrast, substitutes "0".
         */
        private String fee;
        private String title;
        private int surplus_people;
        /**
         * Plain string with no format check; it stays null unless set.
         */
        private String meeting_apply_id_number;

        public String getMeeting_apply_id_number() {
            return meeting_apply_id_number;
        }

        public void setMeeting_apply_id_number(String meeting_apply_id_number) {
            this.meeting_apply_id_number = meeting_apply_id_number;
        }

        public List<String> getBanner_img() {
            return banner_img;
        }

        public int getBuy_max() {
            return buy_max;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public String getFee() {
            return fee;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIs_appoint_transfer() {
            return is_appoint_transfer;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_gift_exchange() {
            return is_gift_exchange;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getSurplus_people() {
            return surplus_people;
        }

        public String getTips_msg() {
            return tips_msg;
        }

        public String getTitle() {
            return title;
        }

        public void setBanner_img(List<String> banner_img) {
            this.banner_img = banner_img;
        }

        public void setBuy_max(int buy_max) {
            this.buy_max = buy_max;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_appoint_transfer(int is_appoint_transfer) {
            this.is_appoint_transfer = is_appoint_transfer;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_gift_exchange(int is_gift_exchange) {
            this.is_gift_exchange = is_gift_exchange;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setSurplus_people(int surplus_people) {
            this.surplus_people = surplus_people;
        }

        public void setTips_msg(String tips_msg) {
            this.tips_msg = tips_msg;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One extension row: title and value text, a colour string, a key, an is_editor int,
         * status text and an optional people_list of order records. All of these are plain
         * pass-through accessors.
         */
        public static class ExtendBean implements Serializable {

            private String color;
            private String title;
            private String value;
            private String key;
            /**
             * An int with no values documented here; it is 0 when never set.
             */
            private int is_editor;
            private String status_text;
            /**
             * Stays null unless set, so iterate only after a null check.
             */
            private List<PeopleListBean> people_list;

            public String getColor() {
                return color;
            }

            public int getIs_editor() {
                return is_editor;
            }

            public String getKey() {
                return key;
            }

            public List<PeopleListBean> getPeople_list() {
                return people_list;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setIs_editor(int is_editor) {
                this.is_editor = is_editor;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setPeople_list(List<PeopleListBean> people_list) {
                this.people_list = people_list;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * One order record inside an extension row, holding order and trade numbers,
             * quantities, money, ids and timestamps. Every numeric column is an int, while
             * created_at and updated_at are strings.
             */
            public static class PeopleListBean implements Serializable {

                private String goods_name;
                private String order_no;
                private int goods_num;
                private String out_trade_no;
                private String trade_no;
                private int type;
                private int course_id;
                private int status;
                /**
                 * Money held as an int, unlike the String fee of DataBean. No unit is fixed here,
                 * so convert both to one type before comparing them.
                 */
                private int total_money;
                /**
                 * time_expire and pay_time are int values, while created_at and updated_at are
                 * strings, so the two kinds of time need different handling when read.
                 */
                private int time_expire;
                /**
                 * goods_num, original_goods_num and actual_goods_num are three separate
                 * quantities, each set on its own. No code here keeps them consistent or derives
                 * one from another.
                 */
                private int original_goods_num;
                private int user_id;
                private String pay_code;
                private int share_user_id;
                private int pay_time;
                private int ticket_id;
                private int disabled;
                private int actual_goods_num;
                private String headimg;
                /**
                 * Typed as Object, so its runtime type depends on what filled it. Check with
                 * instanceof before casting, and note that serializing the record requires this
                 * value to be serializable too.
                 */
                private Object transaction_id;
                private int fee;
                private int is_share_order;
                /**
                 * Also typed as Object, and unrelated to the UserInfo bean in the order-detail
                 * response. Check its type before casting.
                 */
                private Object user_info;
                private String updated_at;
                private String created_at;
                private int id;

                public int getActual_goods_num() {
                    return actual_goods_num;
                }

                public int getCourse_id() {
                    return course_id;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getDisabled() {
                    return disabled;
                }

                public int getFee() {
                    return fee;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public int getId() {
                    return id;
                }

                public int getIs_share_order() {
                    return is_share_order;
                }

                public String getOrder_no() {
                    return order_no;
                }

                public int getOriginal_goods_num() {
                    return original_goods_num;
                }

                public String getOut_trade_no() {
                    return out_trade_no;
                }

                public String getPay_code() {
                    return pay_code;
                }

                public int getPay_time() {
                    return pay_time;
                }

                public int getShare_user_id() {
                    return share_user_id;
                }

                public int getStatus() {
                    return status;
                }

                public int getTicket_id() {
                    return ticket_id;
                }

                public int getTime_expire() {
                    return time_expire;
                }

                public int getTotal_money() {
                    return total_money;
                }

                public String getTrade_no() {
                    return trade_no;
                }

                public Object getTransaction_id() {
                    return transaction_id;
                }

                public int getType() {
                    return type;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public int getUser_id() {
                    return user_id;
                }

                public Object getUser_info() {
                    return user_info;
                }

                public void setActual_goods_num(int actual_goods_num) {
                    this.actual_goods_num = actual_goods_num;
                }

                public void setCourse_id(int course_id) {
                    this.course_id = course_id;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }

                public void setFee(int fee) {
                    this.fee = fee;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIs_share_order(int is_share_order) {
                    this.is_share_order = is_share_order;
                }

                public void setOrder_no(String order_no) {
                    this.order_no = order_no;
                }

                public void setOriginal_goods_num(int original_goods_num) {
                    this.original_goods_num = original_goods_num;
                }

                public void setOut_trade_no(String out_trade_no) {
                    this.out_trade_no = out_trade_no;
                }

                public void setPay_code(String pay_code) {
                    this.pay_code = pay_code;
                }

                public void setPay_time(int pay_time) {
                    this.pay_time = pay_time;
                }

                public void setShare_user_id(int share_user_id) {
                    this.share_user_id = share_user_id;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTicket_id(int ticket_id) {
                    this.ticket_id = ticket_id;
                }

                public void setTime_expire(int time_expire) {
                    this.time_expire = time_expire;
                }

                public void setTotal_money(int total_money) {
                    this.total_money = total_money;
                }

                public void setTrade_no(String trade_no) {
                    this.trade_no = trade_no;
                }

                public void setTransaction_id(Object transaction_id) {
                    this.transaction_id = transaction_id;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public void setUser_info(Object user_info) {
                    this.user_info = user_info;
                }
            }
        }
    }
}
