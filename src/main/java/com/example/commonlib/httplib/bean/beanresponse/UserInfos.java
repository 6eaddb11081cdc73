/*
 * Adds a data object and an untyped list to the fields inherited from BaseResponseBean. The data
 * holds a user object and its own is_cruise int, and the user carries avatar, name, id, level,
 * earnings, invitation code and description. All int fields read 0 when never set, so a zero
 * cannot be told apart from a missing value.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

/**
 * 用户的主页信息
 */
public class UserInfos extends BaseResponseBean {

    private DataBean data;
    /**
     * Wildcard list, so elements can only be read as Object.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {

        private UserBean user;
        /**
         * Separate from UserBean's is_cruise; the two fields are set and read independently and
         * can hold different values.
         */
        private int is_cruise;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getIs_cruise() {
            return is_cruise;
        }

        public void setIs_cruise(int is_cruise) {
            this.is_cruise = is_cruise;
        }

        public static class UserBean {

            private String headimg;
            private String username;
            private int is_cruise;
            private int id;
            private int level_id;
            /**
             * An int, so its range tops out at 2147483647 and it holds no fractional part.
             */
            private int total_earnings;
            private String invitation_code;
            private String desc;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getIs_cruise() {
                return is_cruise;
            }

            public void setIs_cruise(int is_cruise) {
                this.is_cruise = is_cruise;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public int getTotal_earnings() {
                return total_earnings;
            }

            public void setTotal_earnings(int total_earnings) {
                this.total_earnings = total_earnings;
            }

            public String getInvitation_code() {
                return invitation_code;
            }

            public void setInvitation_code(String invitation_code) {
                this.invitation_code = invitation_code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
