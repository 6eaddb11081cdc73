/*
 * Carries the fields of a goods order: goods lines, address_id, a version flag, pay_password,
 * status, desc, take_reason, image data and express_type. Each of its ten constructors fills one
 * fixed subset of these and leaves every other field at its default of null or 0. The setters can
 * fill or change any field afterwards. Goods is a mutable line item whose public fields callers
 * may write directly.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class StartGoodsExpressBean {

    /**
     * order_id is filled only by the two-argument constructor or by setOrder_id; every other
     * constructor leaves it null.
     */
    private String order_id;
    private String pay_password;


    private List<Goods> goods;
    private String address_id;
    private int is_international_version;

    private String status;
    private String take_reason;
    /**
     * ssku holds the same Goods type as goods, but no constructor sets it, so it stays null unless
     * setSsku is called.
     */
    private List<Goods> ssku;


    /**
     * Stays 0 unless setExpress_type or one of the four constructors that end in an int parameter
     * sets it.
     */
    private int express_type;

    public StartGoodsExpressBean() {
    }

    public StartGoodsExpressBean(String order_id, String pay_password) {
        this.order_id = order_id;
        this.pay_password = pay_password;
    }

    /**
     * Each constructor from here on comes in two forms, one without and one with a trailing int
     * express_type. The shorter form leaves express_type at 0.
     */
    public StartGoodsExpressBean(List<Goods> goods, String address_id, int is_international_version, String pay_password, String status) {
        this.goods = goods;
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.pay_password = pay_password;
        this.status = status;
    }

    public StartGoodsExpressBean(List<Goods> goods, String address_id, int is_international_version, String pay_password, String status, int express_type) {
        this.goods = goods;
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.pay_password = pay_password;
        this.status = status;
        this.express_type = express_type;
    }

    /**
     * Assigns desc, which is declared further down. Where a field sits in the class body does not
     * matter for assignment from a constructor.
     */
    public StartGoodsExpressBean(List<Goods> goods, String address_id, int is_international_version, String pay_password, String status, String desc) {
        this.goods = goods;
        this.desc = desc;
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.pay_password = pay_password;
        this.status = status;
    }

    public StartGoodsExpressBean(List<Goods> goods, String address_id, int is_international_version, String pay_password, String status, String desc, int express_type) {
        this.goods = goods;
        this.desc = desc;
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.pay_password = pay_password;
        this.status = status;
        this.express_type = express_type;
    }

    /**
     * Takes both desc and take_reason, so it needs eight arguments to set a description together
     * with a reason and images. The seven-argument form further down has no desc.
     */
    public StartGoodsExpressBean(List<Goods> goods, String address_id, int is_international_version, String pay_password, String status, String desc, String take_reason, String[] img_list) {
        this.goods = goods;
        this.desc = desc;
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.pay_password = pay_password;
        this.status = status;
        this.take_reason = take_reason;
        // Only the array reference is stored, so later writes into the caller's array also change
        // img_list here.
        this.img_list = img_list;
    }

    public StartGoodsExpressBean(List<Goods> goods, String address_id, int is_international_version, String pay_password, String status, String desc, String take_reason, String[] img_list, int express_type) {
        this.goods = goods;
        this.desc = desc;
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.pay_password = pay_password;
        this.status = status;
        this.take_reason = take_reason;
        this.img_list = img_list;
        this.express_type = express_type;
    }

    /**
     * With seven arguments, the type of the seventh chooses the overload. An int picks the
     * desc-plus-express_type form above, and a String[] picks this one. A literal null can only
     * match String[], since int cannot be null. So new StartGoodsExpressBean(g, a, 0, p, s, "x",
     * null) stores "x" as take_reason, not as desc.
     */
    public StartGoodsExpressBean(List<Goods> goods, String address_id, int is_international_version, String pay_password, String status, String take_reason, String[] img_list) {
        this.goods = goods;
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.pay_password = pay_password;
        this.status = status;
        this.take_reason = take_reason;
        this.img_list = img_list;
    }

    public StartGoodsExpressBean(List<Goods> goods, String address_id, int is_international_version, String pay_password, String status, String take_reason, String[] img_list, int express_type) {
        this.goods = goods;
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.pay_password = pay_password;
        this.status = status;
        this.take_reason = take_reason;
        this.img_list = img_list;
        this.express_type = express_type;
    }


    private String desc;
    private String[] img_list;

    /**
     * No constructor sets img_ids, so it stays null until setImg_ids is called. It is separate
     * from img_list.
     */
    private String img_ids;

    public int getExpress_type() {
        return express_type;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public String getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(String img_ids) {
        this.img_ids = img_ids;
    }

    public String[] getImg_list() {
        return img_list;
    }

    public void setImg_list(String[] img_list) {
        this.img_list = img_list;
    }

    public int getIs_international_version() {
        return is_international_version;
    }

    public void setIs_international_version(int is_international_version) {
        this.is_international_version = is_international_version;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public List<Goods> getSsku() {
        return ssku;
    }

    public void setSsku(List<Goods> ssku) {
        this.ssku = ssku;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTake_reason() {
        return take_reason;
    }

    public void setTake_reason(String take_reason) {
        this.take_reason = take_reason;
    }

    /**
     * Neither constructor sets ssku_id, so it stays null unless a caller assigns the public field
     * directly.
     */
    public static class Goods {


        public String ssku_id;
        public int goods_id;
        public int num;

        public Goods(int goods_id, int num) {
            this.goods_id = goods_id;
            this.num = num;
        }

        /**
         * Needed because declaring the two-argument constructor removes the implicit no-arg one.
         */
        public Goods() {
        }
    }
}
