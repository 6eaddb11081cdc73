/*
 * Mutable holder for a status flag, error code and message, an untyped list and a list of record
 * DataBean entries. Each record stores award and lottery strings, two int ids, one StatusBean and
 * a list of buttons. The button element type is borrowed from UserLotteryLiveBean's nested
 * ButtonBean, so these two files are coupled. Accessors only read and replace fields, and getters
 * return the stored references.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * Repeats the same error_code, error_msg and status envelope as UserLotteryLiveBean, without a
 * shared superclass.
 */
public class UserLotteryRecordBean {

    private String error_code;
    private String error_msg;
    private boolean status;
    /**
     * Here data is a list of records, whereas in UserLotteryLiveBean it is a single object, so
     * code cannot treat the two data fields alike.
     */
    private List<DataBean> data;
    /**
     * Independent of data; nothing keeps the two lists in step.
     */
    private List<?> list;

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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

    public static class DataBean {

        /**
         * Creation time is kept as a raw string with no parsing or format check.
         */
        private String awards_create_time;
        private int awards_id;
        private String awards_name;
        private String exchange_msg;
        private String img_url;
        private String lottery_msg;
        private String lottery_name;
        private int record_id;
        /**
         * This status is a StatusBean object, not the boolean status of the outer class; both
         * share a name but differ in type and meaning.
         */
        private StatusBean status;
        /**
         * Refers to ButtonBean through its full nested path in UserLotteryLiveBean, so renaming or
         * moving that class breaks this field and its accessors.
         */
        private List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> button;

        public String getAwards_create_time() {
            return awards_create_time;
        }

        public int getAwards_id() {
            return awards_id;
        }

        public String getAwards_name() {
            return awards_name;
        }

        public List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> getButton() {
            return button;
        }

        public String getExchange_msg() {
            return exchange_msg;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLottery_msg() {
            return lottery_msg;
        }

        public String getLottery_name() {
            return lottery_name;
        }

        public int getRecord_id() {
            return record_id;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setAwards_create_time(String awards_create_time) {
            this.awards_create_time = awards_create_time;
        }

        public void setAwards_id(int awards_id) {
            this.awards_id = awards_id;
        }

        public void setAwards_name(String awards_name) {
            this.awards_name = awards_name;
        }

        public void setButton(List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> button) {
            this.button = button;
        }

        public void setExchange_msg(String exchange_msg) {
            this.exchange_msg = exchange_msg;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setLottery_msg(String lottery_msg) {
            this.lottery_msg = lottery_msg;
        }

        public void setLottery_name(String lottery_name) {
            this.lottery_name = lottery_name;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        /**
         * Same type_code/type_msg shape as UserLotteryRecordTypeBean.DataBean, but a separate
         * class with no conversion between them.
         */
        public static class StatusBean {

            private int type_code;
            private String type_msg;

            public int getType_code() {
                return type_code;
            }

            public String getType_msg() {
                return type_msg;
            }

            public void setType_code(int type_code) {
                this.type_code = type_code;
            }

            public void setType_msg(String type_msg) {
                this.type_msg = type_msg;
            }
        }

    }
}
