/*
 * Holds one mall goods record as public fields, with prices as longs and an images list reusing
 * StoreOrderDetailBean's ImagesBean.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MallGoodDetail {

    public int id;
    /**
     * Starts at -1, so when built through the default constructor, as Gson does, a response
     * lacking total_num keeps -1, not 0.
     */
    public int total_num = -1;
    public String goods_title;
    public String goods_sn;
    public long cost_price;
    public long market_price;
    public int is_on;
    public String name;
    public String desc;
    public int type;
    public int is_limit;
    public String show_sell_num;
    public String sell_num;

    //视频地址
    public String video_url;
    //封面图
    public String image_index;
    //创建和更新时间
    public String created_at;
    public String updated_at;
    public int is_bracket;
    public int is_sku;

    public List<StoreOrderDetailBean.DataBean.ImagesBean> images;
}
