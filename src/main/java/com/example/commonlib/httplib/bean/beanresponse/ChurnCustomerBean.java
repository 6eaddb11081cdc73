/*
 * Carries one customer record as public fields with no accessors. It nests a status object that
 * holds a visit message and a list of goods items, each with a text, a goods id and an image
 * string, and callers read and write every field directly.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ChurnCustomerBean {

    public String user_id;
    public String username;
    public int user_level_type;
    public int level_id;
    public int retail_level;
    public String head_img;
    public RecStatusBean rec_status;
    public int user_type;
    public List<UserTagBean> user_tags;

    public static class RecStatusBean {
        public String visit_msg;
        public List<itemBean> goods_list;

        public static class itemBean {
            public String text;
            public String goods_id;
            public String goods_img;
        }
    }
}
