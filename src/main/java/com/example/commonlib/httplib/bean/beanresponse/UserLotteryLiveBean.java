/*
 * Plain mutable holder for a status flag, error code and message strings, an untyped list and one
 * DataBean. The DataBean carries a count, a headimg string and a list of ListBean entries, and
 * each entry nests one LotteryTypeBean and a list of ButtonBean. Every getter hands back the
 * stored field unchanged, and every setter overwrites it. No value is checked, copied or
 * cross-checked against another, so count need not match the number of entries in the list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * Declares its own error_code, error_msg and status fields and has no superclass, unlike the beans
 * in this package that extend BaseResponseBean.
 */
public class UserLotteryLiveBean {

    private DataBean data;
    private String error_code;
    private String error_msg;
    /**
     * A primitive boolean defaults to false, so a bean whose status was never set cannot be told
     * apart from one set to false.
     */
    private boolean status;
    /**
     * Typed as List<?>, so callers can read its elements only as Object and cannot add non-null
     * elements through this reference.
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

    /**
     * Returns the stored reference itself, so changes a caller makes to the list are seen by this
     * bean.
     */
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
     * Static nested, so it can be created without an outer UserLotteryLiveBean instance.
     */
    public static class DataBean {

        /**
         * Stored apart from list and never derived from it; both values come from whoever calls
         * the setters.
         */
        private int count;
        private String headimg;
        /**
         * Null until setList is called, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public String getHeadimg() {
            return headimg;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of DataBean.list; each of its int fields defaults to 0, so an unset id and an
         * id of 0 look the same.
         */
        public static class ListBean {

            private String background_picture;
            /**
             * Start and end times stay as strings; nothing here parses them or checks that the
             * start comes before the end.
             */
            private String end_time;
            private int lottery_id;
            private String lottery_msg;
            private LotteryTypeBean lottery_type;
            private int marker_num;
            private String name;
            private String start_time;
            private int temp_id;
            private int type;
            /**
             * ButtonBean is also the element type of UserLotteryRecordBean.DataBean.button, so any
             * change to ButtonBean changes both beans.
             */
            private List<ButtonBean> button;

            public String getBackground_picture() {
                return background_picture;
            }

            public List<ButtonBean> getButton() {
                return button;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getLottery_id() {
                return lottery_id;
            }

            public String getLottery_msg() {
                return lottery_msg;
            }

            public LotteryTypeBean getLottery_type() {
                return lottery_type;
            }

            public int getMarker_num() {
                return marker_num;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getTemp_id() {
                return temp_id;
            }

            public int getType() {
                return type;
            }

            public void setBackground_picture(String background_picture) {
                this.background_picture = background_picture;
            }

            public void setButton(List<ButtonBean> button) {
                this.button = button;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setLottery_id(int lottery_id) {
                this.lottery_id = lottery_id;
            }

            public void setLottery_msg(String lottery_msg) {
                this.lottery_msg = lottery_msg;
            }

            public void setLottery_type(LotteryTypeBean lottery_type) {
                this.lottery_type = lottery_type;
            }

            public void setMarker_num(int marker_num) {
                this.marker_num = marker_num;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setTemp_id(int temp_id) {
                this.temp_id = temp_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Has the same code/msg shape as LotteryTypeBean, but the two are distinct types and
             * one cannot be assigned to the other.
             */
            public static class ButtonBean {

                private int code;
                private String msg;


                public int getCode() {
                    return code;
                }

                public String getMsg() {
                    return msg;
                }


                public void setCode(int code) {
                    this.code = code;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }
            }

            /**
             * Holds the single code/msg pair referenced by ListBean.lottery_type; it is separate
             * from the buttons list.
             */
            public static class LotteryTypeBean {

                private int code;
                private String msg;

                public int getCode() {
                    return code;
                }

                public String getMsg() {
                    return msg;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }
            }
        }
    }
}
