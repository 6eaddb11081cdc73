/*
 * Pairs a goods object with an int num; the nested GoodsBean carries the name and image_index
 * strings. There are no setters, and a missing goods object leaves getGoods() null, so callers
 * must check it before reading the name.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MemberStockAllBean implements Serializable {

    private GoodsBean goods;
    private int num;

    public GoodsBean getGoods() {
        return goods;
    }

    public int getNum() {
        return num;
    }

    public static class GoodsBean implements Serializable {

        private String image_index;
        private String name;

        public String getImage_index() {
            return image_index;
        }

        public String getName() {
            return name;
        }
    }
}
