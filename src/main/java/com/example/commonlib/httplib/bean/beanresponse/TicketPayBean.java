/*
 * Public-field reply model whose data holds order_id and order_no, both kept as strings.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class TicketPayBean {
    public String error_code;
    public String error_msg;
    public DataBean data;
    public List<?> list;
    public Boolean status;

    public static class DataBean {
        public String order_id;
        public String order_no;
    }
}
