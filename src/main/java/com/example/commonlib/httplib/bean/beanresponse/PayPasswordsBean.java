/*
 * Models a response whose data object holds an int balance and an int flag is_exist_password. Both
 * stay 0 when no value was written, so 0 cannot be told apart from a missing value.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class PayPasswordsBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int balance;
        private int is_exist_password;

        public int getBalance() {
            return balance;
        }

        public int getIs_exist_password() {
            return is_exist_password;
        }
    }
}
