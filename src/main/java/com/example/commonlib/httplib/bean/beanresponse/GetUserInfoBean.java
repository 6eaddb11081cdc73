/*
 * Nests user data two levels deep: data holds user_info, which holds the headimgurl,
 * long_headimgurl and nickname strings. Reaching a value takes getData().getUser_info(), and
 * either step returns null when that level was not filled.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class GetUserInfoBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class UserInfoBean implements Serializable {

            private String headimgurl;
            private String long_headimgurl;
            private String nickname;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getLong_headimgurl() {
                return long_headimgurl;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
