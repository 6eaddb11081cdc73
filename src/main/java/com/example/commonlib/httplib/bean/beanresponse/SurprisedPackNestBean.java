/*
 * Public-field model whose comb_data is the same type, so parsed nesting goes as deep as the JSON
 * does.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SurprisedPackNestBean {

    public String image;
    public SurprisedPackNestBean comb_data;
    public List<MallGoodShopBean> goods_list;
    public String title;
    public int status;

}
