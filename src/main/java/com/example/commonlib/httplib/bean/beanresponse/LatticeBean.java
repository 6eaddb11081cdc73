/*
 * Models a response whose data maps a String key to a list of grid entries. Each entry has an
 * image, text, tip text, a numeric code and a font colour. Gson's SerializedName binds the JSON
 * key code to the codeX field.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class LatticeBean extends BaseResponseBean{

    /**
     * Keys are whatever the server sends, so look them up by name and expect null for a missing
     * key.
     */
    private Map<String, List<DataBean>> data;

    public Map<String, List<DataBean>> getData() {
        return data;
    }

    public void setData(Map<String, List<DataBean>> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * img : https://img.example/lattice/notice.jpg
         * text : 平台公告
         */

        private String img;
        private String text;
        private String tip_text;
        @SerializedName("code")
        private int codeX;

        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        private String color;//字体颜色;十六进制

        public DataBean(String img, String text, String tip_text,int codeX) {
            this.img = img;
            this.text = text;
            this.tip_text = tip_text;
            this.codeX = codeX;
            // Only this constructor fills in a default colour; entries built any other way get a
            // colour only from a setter or the payload.
            color = "#666666";
        }
        /**
         * Leaves every field at its default, so color is null and codeX is 0 until a setter or a
         * deserializer fills them.
         */
        public DataBean(){

        }

        public String getImg() {
            return img;
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public String getTip_text() {
            return tip_text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTip_text(String tip_text) {
            this.tip_text = tip_text;
        }
    }

}
