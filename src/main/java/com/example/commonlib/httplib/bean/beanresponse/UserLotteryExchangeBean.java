package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * Holds a lottery exchange response and declares its own error_code, error_msg, status and list
 * fields instead of extending BaseResponseBean. The data object carries award and record ids, an
 * award time and name, exchange and lottery messages, an image URL, a status object with a code
 * and message, and a list of buttons whose type comes from UserLotteryLiveBean.
 */
public class UserLotteryExchangeBean {

    private String error_code;
    private String error_msg;
    private DataBean data;
    /**
     * A primitive boolean on the outer bean, while DataBean's status field is a StatusBean object;
     * they are separate values of different types.
     */
    private boolean status;
    /**
     * Wildcard list, so elements can only be read as Object.
     */
    private List<?> list;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {

        /**
         * Both ids are primitive ints and read 0 when never set.
         */
        private int awards_id;
        private int record_id;
        private String awards_create_time;
        private String awards_name;
        private String exchange_msg;
        /**
         * Stays null until set, so getStatus().getType_code() throws NullPointerException on a
         * bean whose status was never assigned.
         */
        private StatusBean status;
        private String img_url;
        private String lottery_msg;
        private String lottery_name;
        /**
         * The element type is nested inside UserLotteryLiveBean, so this class depends on that
         * class's structure.
         */
        private List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> button;

        public int getAwards_id() {
            return awards_id;
        }

        public void setAwards_id(int awards_id) {
            this.awards_id = awards_id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getAwards_create_time() {
            return awards_create_time;
        }

        public void setAwards_create_time(String awards_create_time) {
            this.awards_create_time = awards_create_time;
        }

        public String getAwards_name() {
            return awards_name;
        }

        public void setAwards_name(String awards_name) {
            this.awards_name = awards_name;
        }

        public String getExchange_msg() {
            return exchange_msg;
        }

        public void setExchange_msg(String exchange_msg) {
            this.exchange_msg = exchange_msg;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getLottery_msg() {
            return lottery_msg;
        }

        public void setLottery_msg(String lottery_msg) {
            this.lottery_msg = lottery_msg;
        }

        public String getLottery_name() {
            return lottery_name;
        }

        public void setLottery_name(String lottery_name) {
            this.lottery_name = lottery_name;
        }

        public List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> getButton() {
            return button;
        }

        public void setButton(List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> button) {
            this.button = button;
        }

        public static class StatusBean {

            /**
             * Primitive int, so it reads 0 when never set, while type_msg reads null.
             */
            private int type_code;
            private String type_msg;

            public int getType_code() {
                return type_code;
            }

            public void setType_code(int type_code) {
                this.type_code = type_code;
            }

            public String getType_msg() {
                return type_msg;
            }

            public void setType_msg(String type_msg) {
                this.type_msg = type_msg;
            }
        }
    }
}
