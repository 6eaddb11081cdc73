/*
 * Describes one page of members as a list plus total_num. Each member has public level and type
 * ints, stock strings and a user_id, and a nested user with an avatar, a name and a tag list.
 */
package com.example.commonlib.httplib.bean;

import com.example.commonlib.httplib.bean.beanresponse.UserTagBean;

import java.io.Serializable;
import java.util.List;

public class MemberPersonalAllBean implements Serializable {

    public List<MemberPersonalUser> list;
    public int total_num;

    /**
     * These fields are public and have no accessors, while UserBean below keeps its fields private
     * behind getters, so callers read the two levels differently.
     */
    public static class MemberPersonalUser implements Serializable {

        public int level_id;
        public int retail_level;
        public String stock;
        public String stock_text;
        /**
         * user stays null when never assigned, so calls to getHeadimg, getUsername or getUser_tags
         * need a null check on it first.
         */
        public UserBean user;
        public String user_id;
        public int user_level_type;
        public int user_type;

        public static class UserBean implements Serializable {

            private String headimg;
            private List<UserTagBean> user_tags;
            private String username;

            public String getHeadimg() {
                return headimg;
            }

            public List<UserTagBean> getUser_tags() {
                return user_tags;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
