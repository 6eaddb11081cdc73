/*
 * Holds a status code, a message and a list of goods, each goods entry nesting its own list of
 * MallGoodSkuBean items.
 */
package com.example.commonlib.httplib.bean.mallBean;

import java.util.List;

public class MallTakeCheckBean {

    public int status;

    public String msg;

    public List<GoodBean> ssku_list;

    public static class GoodBean {

        public String goods_name;
        public String goods_id;
        public int num;

        public List<MallGoodSkuBean> ssku;

    }

}
