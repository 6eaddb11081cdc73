/*
 * Wraps a response that extends BaseResponseBean with one DataBean payload and an untyped list.
 * All members are plain accessors over private fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PicturePopularizeBean extends BaseResponseBean {
    private DataBean data;
    /**
     * Declared as List<?>, so elements come back as Object and must be cast by the caller. The
     * compiler accepts nothing but null as an added element through this type.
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
     * Implements Serializable without declaring serialVersionUID, so the runtime derives one from
     * the class shape; adding, removing or retyping a field changes it. The two prices are
     * BigDecimal, which keeps decimal amounts exact, and either may be null when never set.
     */
    public static class DataBean implements Serializable {
        private BigDecimal cost_price;
        private String goods_name;
        private int id;
        private String image;
        private String image_index;
        private BigDecimal market_price;

        public BigDecimal getCost_price() {
            return cost_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getImage_index() {
            return image_index;
        }

        public BigDecimal getMarket_price() {
            return market_price;
        }

        public void setCost_price(BigDecimal cost_price) {
            this.cost_price = cost_price;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage_index(String image_index) {
            this.image_index = image_index;
        }

        public void setMarket_price(BigDecimal market_price) {
            this.market_price = market_price;
        }
    }
}
