/*
 * Models a response whose data is a list of DataBean, one per goods entry, with list left as a
 * list of open element type. Besides goods ids, counts and stock, DataBean carries a gift
 * calculation list, a has_reach_gift flag, a list of selected MallGoodSkuBean entries and their
 * total count. No method ties these values together, so callers keep them consistent by setting
 * each one themselves.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

import java.io.Serializable;
import java.util.List;

public class ConfirmDeliverGoodsBean extends BaseResponseBean {

    private List<DataBean> data;
    private List<?> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }


    /**
     * Implementing Serializable lets Java serialization write an instance, which succeeds only
     * when every non-null field it reaches, including list elements, is serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * delivery_num and max_delivery_num are set to 0 explicitly, which matches the default for
         * int fields; nothing here keeps delivery_num at or below max_delivery_num.
         */
        private int delivery_num = 0;
        private int max_delivery_num = 0;
        private int id;
        private int goods_id;
        private int goods_type;
        private int num;
        private int sku_id;
        private String goods_name;
        private String goods_cover;
        private int count;
        private int inventory;
        /**
         * A boolean, so its getter is isIs_constraint, while is_free_shipping below is an int flag
         * compared as a number.
         */
        private boolean is_constraint;
        private int is_free_shipping;
        private List<ConfirmBookGiftCalBean> reachGiftList;//满赠计算列表
        private boolean has_reach_gift;
        private List<MallGoodSkuBean> skuList_select;//选中的sku
        /**
         * Stored independently of skuList_select: setting the list does not update this count, so
         * both must be set together.
         */
        private int sku_totalCount_select;

        public int getCount() {
            return count;
        }

        public int getDelivery_num() {
            return delivery_num;
        }

        public String getGoods_cover() {
            return goods_cover;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getId() {
            return id;
        }

        public int getInventory() {
            return inventory;
        }

        public int getIs_free_shipping() {
            return is_free_shipping;
        }

        public int getMax_delivery_num() {
            return max_delivery_num;
        }

        public int getNum() {
            return num;
        }

        public List<ConfirmBookGiftCalBean> getReachGiftList() {
            return reachGiftList;
        }

        public List<MallGoodSkuBean> getSkuList_select() {
            return skuList_select;
        }

        public int getSku_id() {
            return sku_id;
        }

        public int getSku_totalCount_select() {
            return sku_totalCount_select;
        }

        public boolean isHas_reach_gift() {
            return has_reach_gift;
        }

        public boolean isIs_constraint() {
            return is_constraint;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDelivery_num(int delivery_num) {
            this.delivery_num = delivery_num;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setHas_reach_gift(boolean has_reach_gift) {
            this.has_reach_gift = has_reach_gift;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public void setIs_constraint(boolean is_constraint) {
            this.is_constraint = is_constraint;
        }

        public void setIs_free_shipping(int is_free_shipping) {
            this.is_free_shipping = is_free_shipping;
        }

        public void setMax_delivery_num(int max_delivery_num) {
            this.max_delivery_num = max_delivery_num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setReachGiftList(List<ConfirmBookGiftCalBean> reachGiftList) {
            this.reachGiftList = reachGiftList;
        }

        public void setSkuList_select(List<MallGoodSkuBean> skuList_select) {
            this.skuList_select = skuList_select;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_totalCount_select(int sku_totalCount_select) {
            this.sku_totalCount_select = sku_totalCount_select;
        }

        /**
         * Builds a summary labelled ListBean that includes only id, goods_id, num, sku_id,
         * goods_name, goods_cover, count and inventory, leaving out the delivery counts and the
         * gift and sku fields. Strings are wrapped in single quotes, so a null name prints as
         * 'null'. For id 3, goods_id 9, num 1, sku_id 4, name A, cover null, count 2 and inventory
         * 10, the result is ListBean{id=3, goods_id=9, num=1, sku_id=4, goods_name='A',
         * goods_cover='null', count=2, inventory=10}.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", goods_id=" + goods_id +
                    ", num=" + num +
                    ", sku_id=" + sku_id +
                    ", goods_name='" + goods_name + '\'' +
                    ", goods_cover='" + goods_cover + '\'' +
                    ", count=" + count +
                    ", inventory=" + inventory +
                    '}';
        }
    }
}
