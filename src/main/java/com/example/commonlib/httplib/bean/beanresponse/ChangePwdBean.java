/*
 * Wraps a DataBean with two strings, edit_password_token and token_key, exposed only through
 * getters. getData returns null when the response had no data, so check it before reading either
 * token.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class ChangePwdBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String edit_password_token;
        private String token_key;

        public String getEdit_password_token() {
            return edit_password_token;
        }

        public String getToken_key() {
            return token_key;
        }
    }
}
