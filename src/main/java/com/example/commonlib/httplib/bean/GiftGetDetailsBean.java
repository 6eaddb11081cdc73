/*
 * Models a response whose data is a list of entries, each holding an image, a name, an int
 * market_price and a num kept as a string.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;
import java.util.List;

public class GiftGetDetailsBean extends BaseResponseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String image_index;
        private int market_price;
        private String name;
        /**
         * num is a String while market_price is an int, so arithmetic on num needs parsing first.
         */
        private String num;

        public String getImage_index() {
            return image_index;
        }

        public int getMarket_price() {
            return market_price;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
