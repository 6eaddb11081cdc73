/*
 * Builds the request body for a material order: an address id, an optional pay password and note,
 * the goods as id-and-quantity pairs, a type code and a pickup code. Ten constructors cover the
 * combinations. Each one sets goods and type, adds the other arguments it takes, and leaves the
 * remaining fields null or 0. The two extra goods lists are filled only through their setters.
 * Both this class and SkuIdBean implement Serializable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class MaterialCommitOrderBean implements Serializable {

    //{"express_type":"1","address_id":"1108828","pay_password":"<pay_password>","desc":"","goods":[{"goods_id":10034557,"num":1}]}

    private String address_id;
    private String pay_password;
    private String desc;
    private List<SkuIdBean> goods;
    private int type;
    /**
     * Only the constructors that take express_type set it, and the class has no setter for it.
     * Every other constructor leaves it 0, which is none of the codes 1 to 4 listed beside it.
     */
    private int express_type; //提货方式 1是商家配送 2自提 3到期再提 4灰度自定义地址
    private List<ConfirmInstallSubmitBean.GoodAddressBean> period_goods_list;
    private List<SkuIdBean> additional_goods_list;

    public MaterialCommitOrderBean(int type, List<SkuIdBean> goods) {
        this.goods = goods;
        this.type = type;
    }

    public MaterialCommitOrderBean(int type, List<SkuIdBean> goods, int express_type) {
        this.goods = goods;
        this.type = type;
        this.express_type = express_type;
    }

    public MaterialCommitOrderBean(String address_id,int type, List<SkuIdBean> goods) {
        this.address_id = address_id;
        this.goods = goods;
        this.type = type;
    }
    public MaterialCommitOrderBean(String address_id,int type, List<SkuIdBean> goods, int express_type) {
        this.address_id = address_id;
        this.goods = goods;
        this.type = type;
        this.express_type=express_type;
    }

    /**
     * Overloads are told apart by argument types, not names. With a String first argument this
     * constructor stores its third argument as pay_password, while the int-first one below stores
     * its third as desc. Passing 1108828 instead of "1108828" therefore picks the desc
     * constructor.
     */
    public MaterialCommitOrderBean(String address_id,int type,String pay_password,List<SkuIdBean>goods) {
        this.address_id = address_id;
        this.pay_password = pay_password;
        this.goods = goods;
        this.type = type;
    }
    public MaterialCommitOrderBean(String address_id,int type,String pay_password,List<SkuIdBean>goods,int express_type) {
        this.address_id = address_id;
        this.pay_password = pay_password;
        this.goods = goods;
        this.type = type;
        this.express_type=express_type;
    }


    /**
     * Converts the int id by string concatenation, so 1108828 becomes "1108828" and a negative id
     * keeps its minus sign.
     */
    public MaterialCommitOrderBean(int addressId, int type,String desc,  List<SkuIdBean>goods) {
        this.address_id = addressId+"";
        this.desc = desc;
        this.goods = goods;
        this.type = type;
    }

    public MaterialCommitOrderBean(int addressId, int type,String desc,  List<SkuIdBean>goods,int express_type) {
        this.address_id = addressId+"";
        this.desc = desc;
        this.goods = goods;
        this.type = type;
        this.express_type=express_type;
    }

    /**
     * Takes both the password and the note, password first; swapping these two String arguments
     * still compiles, and the values land in the wrong fields.
     */
    public MaterialCommitOrderBean(String address_id,int type,String pay_password, String desc,List<SkuIdBean>goods) {
        this.address_id = address_id;
        this.pay_password = pay_password;

        this.desc = desc;
        this.goods = goods;
        this.type = type;
    }
    public MaterialCommitOrderBean(String address_id,int type,String pay_password, String desc,List<SkuIdBean>goods,int express_type) {
        this.address_id = address_id;
        this.pay_password = pay_password;

        this.desc = desc;
        this.goods = goods;
        this.type = type;
        this.express_type=express_type;
    }

    /**
     * Returns null until setAdditional_goods_list is called, because no constructor sets this
     * list.
     */
    public List<SkuIdBean> getAdditional_goods_list() {
        return additional_goods_list;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getDesc() {
        return desc;
    }

    public List<SkuIdBean> getGoods() {
        return goods;
    }

    public String getPay_password() {
        return pay_password;
    }

    public List<ConfirmInstallSubmitBean.GoodAddressBean> getPeriod_goods_list() {
        return period_goods_list;
    }

    public int getType() {
        return type;
    }

    public void setAdditional_goods_list(List<SkuIdBean> additional_goods_list) {
        this.additional_goods_list = additional_goods_list;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoods(List<SkuIdBean> goods) {
        this.goods = goods;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setPeriod_goods_list(List<ConfirmInstallSubmitBean.GoodAddressBean> period_goods_list) {
        this.period_goods_list = period_goods_list;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so entries are built without an order instance. Each entry pairs a goods id
     * with a quantity, and a_id stays null because the constructor does not set it.
     */
    public static class SkuIdBean implements Serializable {
        private int goods_id;
        private int num;

        String a_id;
        /**
         * Stores num as given; a zero or negative quantity is not rejected.
         */
        public SkuIdBean(int goods_id, int num) {
            this.goods_id = goods_id;
            this.num = num;
        }

        public String getA_id() {
            return a_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getNum() {
            return num;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

}
