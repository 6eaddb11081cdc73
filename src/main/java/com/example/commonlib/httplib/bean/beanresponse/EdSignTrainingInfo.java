/*
 * Holds one page of a training list response. DataBean carries the total page count and the
 * ListBean rows; each row has an id, title, status, counts, ticket and share ids, image, fee and
 * display flags. Unlike the order and detail DataBeans beside it, neither DataBean nor ListBean
 * implements Serializable. ListBean.getFee turns a null or empty fee into "0" and stores it, so
 * reading the fee changes the row.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class EdSignTrainingInfo extends BaseResponseBean {

    private DataBean data;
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
     * Not Serializable, so passing an instance through ObjectOutputStream throws
     * NotSerializableException.
     */
    public static class DataBean {

        /**
         * Total page count; it defaults to 0 when never set, so check it is positive before
         * comparing a page index against it.
         */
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

        public static class ListBean {

            private int id;
            private String title;
            private int status;
            /**
             * num and count are separate ints with no relation enforced here; both default to 0.
             */
            private int num;
            private int count;
            private int is_me;
            private int is_show_places;
            private int ticket_id;
            /**
             * A default of 0 for ticket_share_id and share_user_id cannot be told apart from a
             * real id of 0.
             */
            private int ticket_share_id;//转赠赛事名额，我的会展票id
            private int share_user_id;//转赠赛事名额，分享人，
            private String img;
            private String fee;
            private String meeting_apply_id_number;
            /**
             * 是否开启赠送好友（0：否 1：是）
             */
            private int is_gift_exchange;
            private String status_text;


            public int getCount() {
                return count;
            }

            /**
             * A null or empty fee becomes "0" and is stored back. For example, fee = null returns
             * "0", and the field then holds "0". A string of spaces is not empty, so it is
             * returned unchanged.
             */
            public String getFee() {
                if (fee==null || fee.isEmpty()){
                    fee="0";
                }
                return fee;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getIs_gift_exchange() {
                return is_gift_exchange;
            }

            public int getIs_show_places() {
                return is_show_places;
            }

            public String getMeeting_apply_id_number() {
                return meeting_apply_id_number;
            }

            public int getNum() {
                return num;
            }

            public int getShare_user_id() {
                return share_user_id;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public int getTicket_id() {
                return ticket_id;
            }

            public int getTicket_share_id() {
                return ticket_share_id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Read through is_me(), not a get-prefixed method. JavaBeans introspection treats an
             * is-prefixed reader as a getter only when it returns boolean, so bean-based tools see
             * setIs_me with no matching reader.
             */
            public int is_me() {
                return is_me;
            }

            public void setCount(int count) {
                this.count = count;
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

            public void setIs_gift_exchange(int is_gift_exchange) {
                this.is_gift_exchange = is_gift_exchange;
            }

            public void setIs_me(int is_me) {
                this.is_me = is_me;
            }

            public void setIs_show_places(int is_show_places) {
                this.is_show_places = is_show_places;
            }

            public void setMeeting_apply_id_number(String meeting_apply_id_number) {
                this.meeting_apply_id_number = meeting_apply_id_number;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setShare_user_id(int share_user_id) {
                this.share_user_id = share_user_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setTicket_id(int ticket_id) {
                this.ticket_id = ticket_id;
            }

            public void setTicket_share_id(int ticket_share_id) {
                this.ticket_share_id = ticket_share_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
