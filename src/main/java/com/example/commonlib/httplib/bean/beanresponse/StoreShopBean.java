/*
 * Adds to BaseResponseBean a shop record under data, next to an untyped list. DataBean and its
 * nested ShopeUserBean both implement Serializable, so a DataBean can be written with Java
 * serialization even when shop_user is non-null. StoreShopBean itself declares no such interface.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class StoreShopBean extends BaseResponseBean {


    private DataBean data;


    /**
     * The element type is ?, so elements come back as Object, and only null can be added through
     * this reference.
     */
    private List<?> list;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Serializing a DataBean also writes shop_user, so ShopeUserBean has to implement
     * Serializable. If it did not, writeObject would throw NotSerializableException for a non-null
     * shop_user.
     */
    public static class DataBean implements Serializable {


        private String desc;
        /**
         * goods_num, id, is_parent and level_id are plain ints that read 0 until their setters
         * run.
         */
        private int goods_num;
        private String headimg;
        private int id;
        private int is_parent;
        private int level_id;
        private String username;
        private ShopeUserBean shop_user;
        private int upnum;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_parent() {
            return is_parent;
        }

        public void setIs_parent(int is_parent) {
            this.is_parent = is_parent;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public static class ShopeUserBean implements Serializable{

            /**
             * This level_id is a separate value from the enclosing DataBean's level_id; setting
             * one never updates the other.
             */
            private int level_id;
            private int user_id;

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
