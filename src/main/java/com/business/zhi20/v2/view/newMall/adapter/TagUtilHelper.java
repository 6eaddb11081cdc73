package com.business.zhi20.v2.view.newMall.adapter;

/**
 * 辅助接口
 */
public interface TagUtilHelper {
    /**
     * These values are compared by value, so constants used in the same switch or adapter must
     * stay distinct.
     */
    int TAB_SORT_CHOSE_ONL = 112;// tab 单选
    int TAB_SORT_CHOSE_MULTIPLE = 113;// tab 多选

    int SKU_SELECT_GIFT_SEND = 115;// 赠品SKU选择
    int SKU_SELECT_SHIPMENT = 116;// 全点购--品牌发运SKU选择

    int ORDER_RETAIL_MY = 8;// 零售购品--尊享商品--新增
    // ----------确认订单订单生成方式
    int ORDER_SERVICE_PURCHASE = 13;// 服务--自购
    int ORDER_SERVICE_PICKUP = 14;// 服务--自取
    int ORDER_CUSTOMER_RETAIL = 15;// 订客--零售
    int ORDER_CUSTOMER_SERVICE = 16;// 订客--服务
    //-------确认订单--types----start
    int ITEM_SUB_DELIVERY_GOOD = 258;// 全点购--公众号
    int ITEM_COUNTDOWN_TIME = 260;// 全点购--倒计时

    /**
     * ITEM_ values serve as view types for multi-type adapters and must not collide within one
     * adapter.
     */
    int ITEM_NEST = 261;// 终端--嵌套项

    int ITEM_GIVEAWAY = 265;// 终端--赠品

    int ITEM_SUB_ADDRESS = 264;// 全点购/零售购品--公众号--收货信息

    int ITEM_ADDITIONAL = 277;// 全点购---附加项

    int ITEM_BOTTOM = 276;// 全点购---底部项

    int ITEM_DEPARTMENT = 293;// 终端--部门
    //-------确认订单--types----end


    //商品详情 SKU 选择弹出框下面的 给出的商品信息提示 20 18 19
    int INVENTORY_GOOD_CONTENT = 0x00000014;// 赠品内容
    /**
     * These are hex: the content constant above is 0x14 = 20, this one 18, the next 19.
     */
    int INVENTORY_GOOD_NORMA = 0x00000012;// 赠品名称
    int INVENTORY_GOOD_OTHER = 0x00000013;// 赠品时间

    /**
     * 样式一
     */
    int STYLE_TAB_1 = 10;
    /**
     * 样式二
     */
    int STYLE_TAB_2 = 11;
}
