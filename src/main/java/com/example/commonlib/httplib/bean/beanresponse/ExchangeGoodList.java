/*
 * Holds one row of an exchange goods listing: an id, name and image, a shelf status, a start and
 * end time, and a list of GoodsPriceBean name/num pairs, all behind pass-through accessors. Unlike
 * ExchangeGoodDetail, it does not implement Serializable, so it cannot go through Java
 * serialization as is.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ExchangeGoodList {

    private long end_time;
    private String goods_img;
    private String goods_name;
    private String id;
    private int shelf_status;
    private long start_time;
    private List<GoodsPriceBean> goods_price;

    public long getEnd_time() {
        return end_time;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public List<GoodsPriceBean> getGoods_price() {
        return goods_price;
    }

    public String getId() {
        return id;
    }

    public int getShelf_status() {
        return shelf_status;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(List<GoodsPriceBean> goods_price) {
        this.goods_price = goods_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShelf_status(int shelf_status) {
        this.shelf_status = shelf_status;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    /**
     * A static nested class, so it can be created without an ExchangeGoodList instance. Both
     * fields are package-private Strings, so code in this package can bypass the setters. num must
     * also be parsed before any arithmetic, and parsing throws NumberFormatException on
     * non-numeric text.
     */
    public static class GoodsPriceBean {

        String name;
        String num;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

}
