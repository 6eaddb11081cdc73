/*
 * Describes a gift through four nested types: a GiftBean with title, times, image and an is_get
 * flag, a list of CombItemBean entries, and inside each entry a list of CombGood lines that each
 * point to one CombGood_Item. CombItemBean, CombGood and CombGood_Item have setters, so these
 * levels can be assembled or edited in memory, while GiftBean and the top level expose only
 * getters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class GiftMainItemDetailBean implements Serializable {

    private List<CombItemBean> combList;
    private GiftBean gift;
    private String gift_rules;

    public List<CombItemBean> getCombList() {
        return combList;
    }

    public GiftBean getGift() {
        return gift;
    }

    public String getGift_rules() {
        return gift_rules;
    }

    /**
     * One line of a CombItemBean: goods points at a CombGood_Item, shop_num is an int count and
     * goods_id is an int id, each reading 0 when unset.
     */
    public static class CombGood implements Serializable {

        private CombGood_Item goods;
        private int goods_id;
        private int shop_num;

        public CombGood_Item getGoods() {
            return goods;
        }

        /**
         * Stores the reference, so one CombGood_Item can be shared by several lines, and edits
         * made through one line appear in all of them.
         */
        public void setGoods(CombGood_Item goods) {
            this.goods = goods;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getShop_num() {
            return shop_num;
        }

        public void setShop_num(int shop_num) {
            this.shop_num = shop_num;
        }
    }

    public static class CombGood_Item implements Serializable {

        private String image_index;
        private String name;
        private int type;

        public String getImage_index() {
            return image_index;
        }

        public void setImage_index(String image_index) {
            this.image_index = image_index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * num is a string here while each line's shop_num is an int, so comparing the two needs num
     * parsed first.
     */
    public static class CombItemBean implements Serializable {

        private int id;
        private String image_index;
        private String num;
        private List<CombGood> shop_goods_comb_item;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage_index() {
            return image_index;
        }

        public void setImage_index(String image_index) {
            this.image_index = image_index;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<CombGood> getShop_goods_comb_item() {
            return shop_goods_comb_item;
        }

        /**
         * Stores the given list reference itself, so later changes to the caller's list show up
         * here.
         */
        public void setShop_goods_comb_item(List<CombGood> shop_goods_comb_item) {
            this.shop_goods_comb_item = shop_goods_comb_item;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class GiftBean implements Serializable {

        private String end_time;
        private String image_url;
        /**
         * An int flag that reads 0 when unset.
         */
        private int is_get;
        private String start_time;
        private String title;

        public String getEnd_time() {
            return end_time;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getIs_get() {
            return is_get;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
