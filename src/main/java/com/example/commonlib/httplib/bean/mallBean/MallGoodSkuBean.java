package com.example.commonlib.httplib.bean.mallBean;

import java.io.Serializable;

/**
 * Serializable so that TakeSkuListPutBodyBean, which holds a list of these, can be serialized too.
 */
public class MallGoodSkuBean implements Serializable {

    /**
     * ssku_id : 282
     * goods_id : 27
     * name : 商品zs规格
     * cover_img : cover
     * goods_name:
     * num: 3
     */

    public String ssku_id;
    public String goods_id;
    public String name;
    public String cover_img;
    public String goods_name;
    public int num;
    /**
     * The fields from here down are not in the sample. When unset they stay false or 0.
     */
    public boolean isSelect;//是否选择
    public boolean showCount;//是否显示右侧总库存
    public int totalCount;//总库存
    public int maxNum;
    public int is_default;//是否默认规格

}
