/*
 * Models a response on top of BaseResponseBean with an untyped list and a data object of award id,
 * image, prize name, record id, code and message, using plain accessors and no logic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryDoWinBean extends BaseResponseBean {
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

    public static class DataBean {

        private int awards_id;
        private String img;
        private String prize_name;
        private int record_id;
        /**
         * Gson's SerializedName maps the JSON keys code and msg onto codeX and msgX, so these
         * fields can be renamed freely, but the annotation values must keep matching the keys or
         * the values stay 0 and null.
         */
        @SerializedName("code")
        private int codeX;
        @SerializedName("msg")
        private String msgX;

        public int getAwards_id() {
            return awards_id;
        }

        public String getImg() {
            return img;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public int getRecord_id() {
            return record_id;
        }

        /**
         * getCodeX and getMsgX expose those mapped values; their names follow the fields, not the
         * JSON keys.
         */
        public int getCodeX() {
            return codeX;
        }

        public String getMsgX() {
            return msgX;
        }

        public void setAwards_id(int awards_id) {
            this.awards_id = awards_id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }
    }
}
