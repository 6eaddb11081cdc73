/*
 * Describes mall upgrade packages nested by level: the top object links one instance of this same
 * class per level step, and each instance holds a tab title, a header image and its package
 * entries in combs.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 商城-升级礼包
 *
 */
public class MallRetailShopNestBean {
    //推销员等级优惠套餐列表 分级升级
    public MallRetailShopNestBean level3_combs; //02 推销员升级普通合伙人
    public MallRetailShopNestBean level4_combs; //03 普通合伙人升级城市运营商
    public MallRetailShopNestBean level5_combs; //04 城市运营商升级高级城市运营商

    public String tab_name;  //普通合伙人
    public String header_image;
    public List<NestShopBean> combs;

    /**
     * This is an inner class, not a static one, so each NestShopBean instance needs an enclosing
     * MallRetailShopNestBean instance.
     */
    public class NestShopBean {
        public String upgrade_desc_image;
        public String name; //套餐名称
        public String total_price; //原总价钱
        public String save_price; //每单省钱
        public String comb_id; //价格方案Id
        public String percent_text; //盈利占比文案
        public List<MallGoodShopBean> goods_list; //套餐商品列表
        public boolean isShowImg;

    }
}
