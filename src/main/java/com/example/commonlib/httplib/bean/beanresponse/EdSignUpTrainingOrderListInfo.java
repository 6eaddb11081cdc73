/*
 * Holds a paged list of orders: the outer bean carries a DataBean with an all_page value and a
 * list of ListBean orders, and each order may carry a TicketStatusListBean that groups its tickets
 * into named buckets. Values arrive through setters or public fields and are read back through
 * getters or directly. The only logic is in getFee and getTotal_money, which turn a null or empty
 * amount into "0" and store that result. Every nested type implements Serializable, so an order
 * and its ticket groups can go through Java serialization together.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class EdSignUpTrainingOrderListInfo extends BaseResponseBean {
    private DataBean data;
    /**
     * Untyped list: elements come back as Object and a reader must cast them; the typed order list
     * sits in data.list instead.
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
     * all_page is stored as given; nothing here checks it against the size of list.
     */
    public static class DataBean implements Serializable {
        private int all_page;
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * These public amounts start as "0.00", so they read as an amount when never assigned;
             * assigning null replaces that default.
             */
            public String sum_money = "0.00";
            public String pay_money = "0.00";
            public int buy_type;
            private String fee;
            private String goods_name;
            private int goods_num;
            private String img;
            private String meeting_apply_id_number;
            private long off_time;
            private long off_timestamp;
            private String order_no;
            private int status;
            private List<String> status_button;
            private String status_text;
            private int ticket_id;
            private String total_money;
            /**
             * May be null, and each bucket inside it may be null too, so readers need a null check
             * at both levels.
             */
            public TicketStatusListBean ticket_status_list;
            public int id;

            //是否能够兑换
            public int is_exchange;
            public String gift_card_title;
            public int gift_exchange_num;

            /**
             * A null or empty fee becomes "0" and is written back to the field, so this getter
             * changes state: with fee "" the first call returns "0" and so do later calls. A value
             * of only spaces is not empty and is returned unchanged.
             */
            public String getFee() {
                if (fee == null || fee.isEmpty())
                    fee = "0";
                return fee;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getImg() {
                return img;
            }

            public String getMeeting_apply_id_number() {
                return meeting_apply_id_number;
            }

            public long getOff_time() {
                return off_time;
            }

            public long getOff_timestamp() {
                return off_timestamp;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Returns the field itself, so changes made through the returned list change this
             * bean.
             */
            public List<String> getStatus_button() {
                return status_button;
            }

            public String getStatus_text() {
                return status_text;
            }

            public int getTicket_id() {
                return ticket_id;
            }

            /**
             * Follows the same rule as getFee: total_money of null yields "0" and stays "0" until
             * setTotal_money assigns a new value.
             */
            public String getTotal_money() {
                if (total_money == null || total_money.isEmpty())
                    total_money = "0";
                return total_money;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMeeting_apply_id_number(String meeting_apply_id_number) {
                this.meeting_apply_id_number = meeting_apply_id_number;
            }

            public void setOff_time(long off_time) {
                this.off_time = off_time;
            }

            public void setOff_timestamp(long off_timestamp) {
                this.off_timestamp = off_timestamp;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_button(List<String> status_button) {
                this.status_button = status_button;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setTicket_id(int ticket_id) {
                this.ticket_id = ticket_id;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            /**
             * Each public field is one bucket of the same TicketStatusBean shape; a bucket missing
             * from the data stays null.
             */
            public static class TicketStatusListBean implements Serializable {
                public TicketStatusBean transfer;
                public TicketStatusBean not_used;
                public TicketStatusBean used;
                public TicketStatusBean transfering;
                public TicketStatusBean exchange;
                public TicketStatusBean exchangeing;

                /**
                 * count is stored apart from list, so nothing keeps it equal to list.size().
                 */
                public static class TicketStatusBean implements Serializable {
                    public String title;
                    public int count;
                    public int status;
                    public List<ListInfo> list;
                }

                /**
                 * One ticket entry with only public fields; unset ints read as 0 and unset strings
                 * as null.
                 */
                public static class ListInfo implements Serializable {
                    public int status;
                    public int id;
                    public String virtual_code;
                    public int lock_status;
                    public int is_raffle;
                }
            }
        }
    }
}
