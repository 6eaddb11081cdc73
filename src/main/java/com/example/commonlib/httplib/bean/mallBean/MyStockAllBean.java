/*
 * Pairs two pieces of stock data in one object: a MineGoodsNumBean.DataBean under special and a
 * list of MemberUserStockBean under stock_list. The getters and setters store and return the
 * references exactly as given, with no copying or null checks.
 */
package com.example.commonlib.httplib.bean.mallBean;

import com.example.commonlib.httplib.bean.beanresponse.MemberUserStockBean;
import com.example.commonlib.httplib.bean.beanresponse.MineGoodsNumBean;

import java.util.List;

//我的库存的所有数据
public class MyStockAllBean {
    //我的特惠
    private MineGoodsNumBean.DataBean special;
    //我的库存
    private List<MemberUserStockBean> stock_list;

    public MineGoodsNumBean.DataBean getSpecial() {
        return special;
    }

    public void setSpecial(MineGoodsNumBean.DataBean mySpecialOfferBean) {
        this.special = mySpecialOfferBean;
    }

    public List<MemberUserStockBean> getStock_list() {
        return stock_list;
    }

    public void setStock_list(List<MemberUserStockBean> stock_list) {
        this.stock_list = stock_list;
    }
}
