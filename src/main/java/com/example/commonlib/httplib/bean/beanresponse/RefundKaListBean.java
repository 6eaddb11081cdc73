/*
 * Holds a role_position string and a list of Kabean entries. Each entry has an avatar, an id, a
 * role name, a username and a select_type flag. Only values are stored. Which entry is selected
 * comes from the response through select_type, not from any state kept here.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * ka列表
 */
public class RefundKaListBean {

    /**
     * list : [{"headimg":"ka头像","ka_id":"ka id","role_name":"ka 名称","select_type":"是否选中 1选中","username":"ka名称"}]
     * role_position : 获取角色
     */

    String role_position;
    /**
     * Null until set; entries stay in the order given to setList.
     */
    List<Kabean> list;

    public List<Kabean> getList() {
        return list;
    }

    public String getRole_position() {
        return role_position;
    }

    public void setList(List<Kabean> list) {
        this.list = list;
    }

    public void setRole_position(String role_position) {
        this.role_position = role_position;
    }

    public static class Kabean {
        /**
         * headimg : ka头像
         * ka_id : ka id
         * role_name : ka 名称
         * select_type : 是否选中 1选中
         * username : ka名称
         */

        String headimg;
        String ka_id;
        String role_name;
        /**
         * The sample gives 1 for selected. An unset int reads 0, so callers comparing with 1 treat
         * a missing value as not selected.
         */
        int select_type;
        String username;

        public String getHeadimg() {
            return headimg;
        }

        public String getKa_id() {
            return ka_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public int getSelect_type() {
            return select_type;
        }

        public String getUsername() {
            return username;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setKa_id(String ka_id) {
            this.ka_id = ka_id;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setSelect_type(int select_type) {
            this.select_type = select_type;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
