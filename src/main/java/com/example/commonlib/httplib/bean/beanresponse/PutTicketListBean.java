/*
 * Holds an order number, a num value and a list of PutPeopleBean entries, each with a phone, a num
 * and a user_id. Both classes are Serializable, so the whole tree can be serialized together
 * provided the list implementation is serializable too.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class PutTicketListBean implements Serializable {

    String order_no;
    /**
     * Kept as a String, as is each entry's num. Nothing here parses them or checks that the entry
     * values add up to this one.
     */
    String num;
    List<PutPeopleBean> transferor;

    public String getNum() {
        return num;
    }

    public String getOrder_no() {
        return order_no;
    }

    public List<PutPeopleBean> getTransferor() {
        return transferor;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setTransferor(
            List<PutPeopleBean> transferor) {
        this.transferor = transferor;
    }

    public static class PutPeopleBean implements Serializable{

        String phone;
        String num;
        String user_id;

        public String getNum() {
            return num;
        }

        public String getPhone() {
            return phone;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
