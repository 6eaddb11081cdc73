package com.example.commonlib.httplib.bean.mallBean;

import java.util.List;

public class MallSpecificationGood {

    public List<MallGoodSkuBean> skuList;//所有规格
    public String select_skuId;//选择的规格
    public int select_skuNum;//选择规格的数量
    public String goods_id;//特惠商品ID
    /**
     * num is this goods' balance. The quantity chosen for a SKU is select_skuNum.
     */
    public int num;//特惠商品余额
    public String goods_name;//特惠商品名
    public String goods_cover;//特惠商品封面
    public String recover_disable_tips;//复购不可提示

}
