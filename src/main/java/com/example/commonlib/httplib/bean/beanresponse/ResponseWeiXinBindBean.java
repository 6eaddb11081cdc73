/*
 * Maps a bind response: base response fields, an untyped list and a static DataBean with token
 * fields plus three fields about recovering a disabled user. Every member is a bare getter or
 * setter over the field of the same name, so nothing is checked or converted.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ResponseWeiXinBindBean extends BaseResponseBean {

    /**
     * data : {"access_token":"<access_token>","token_type":"Bearer","unionid":"<unionid>","is_recover_user_disable":0,"is_recover_user_disable_time":0,"is_recover_user_disable_end":""}
     * list : []
     */

    private DataBean data;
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

    /**
     * DataBean adds three is_recover_user_disable fields to the token fields; the sample shows 0
     * for both the int flag and the time.
     */
    public static class DataBean {
        /**
         * access_token : <access_token>
         * token_type : Bearer
         * unionid : <unionid>
         * is_recover_user_disable : 0
         * is_recover_user_disable_time : 0
         * is_recover_user_disable_end :
         */

        private String access_token;
        private String token_type;
        private String unionid;
        /**
         * The flag is an int rather than a boolean, so callers compare it to a number; it reads 0
         * when unset, the same as the sample value.
         */
        private int is_recover_user_disable;
        /**
         * The time field is a long while the end field is a String; nothing here converts between
         * them, so each is read as sent.
         */
        private long is_recover_user_disable_time;
        private String is_recover_user_disable_end;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public int getIs_recover_user_disable() {
            return is_recover_user_disable;
        }

        public void setIs_recover_user_disable(int is_recover_user_disable) {
            this.is_recover_user_disable = is_recover_user_disable;
        }

        public long getIs_recover_user_disable_time() {
            return is_recover_user_disable_time;
        }

        public void setIs_recover_user_disable_time(long is_recover_user_disable_time) {
            this.is_recover_user_disable_time = is_recover_user_disable_time;
        }

        public String getIs_recover_user_disable_end() {
            return is_recover_user_disable_end;
        }

        public void setIs_recover_user_disable_end(String is_recover_user_disable_end) {
            this.is_recover_user_disable_end = is_recover_user_disable_end;
        }
    }
}
