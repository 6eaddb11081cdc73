/*
 * Holds order confirmation data as public fields: price totals as longs, an address reused from
 * LocationManage.DataBean, goods split into stock_goods and deliver_goods, and protocol entries of
 * title and content.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MallNestOrderConfirm {

    public String created_at_format;
    public int status;
    public String desc;
    public String upgrade_text;
    public String rights_text;
    public String order_id;
    public String order_sn;
    public long total_price;
    public long express_price;
    public int is_express;
    public int is_upgrade;
    public String comb_title;
    public long comb_price;
    public long total_bv;
    public LocationManage.DataBean address;
    public goodMallBean goods_list;
    public List<protocolBean> protocol_list;
    public String popup_msg;

    public static class goodMallBean{
        /**
         * Both lists reuse MallGoodShopBean, whose itemType stays 0 unless set after parsing.
         */
        public List<MallGoodShopBean> stock_goods;
        public List<MallGoodShopBean> deliver_goods;
    }

    public static class protocolBean{
        public String title;
        public String content;
    }
}
