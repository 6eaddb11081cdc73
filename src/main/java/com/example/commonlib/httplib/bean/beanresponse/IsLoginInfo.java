/*
 * Models a login-state response. BaseResponseBean supplies the shared envelope, data holds a
 * DataBean of integer status flags, and list stays an untyped List<?>. Callers read getData() and
 * branch on flags such as is_user, is_perfect, parent and is_app_pass, plus the subscription flag
 * and the QR code image string. The flags are primitive ints, so a key missing from the payload
 * reads as 0, which the comments document as not logged in or not authorized.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class IsLoginInfo extends BaseResponseBean {


    /**
     * data : {"is_wechat_auth":1,"is_user":1,"is_perfect":1,"is_dealer":1,"parent":1,"is_app_pass":1}
     * list : []
     */

    private DataBean data;
    /**
     * The element type is unchecked, so read items as Object and check their types before casting.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Plain holder of the flags that does no mapping, so the meaning of each code lives only in
     * the comments above the fields.
     */
    public static class DataBean {
        /**
         * is_wechat_auth : 1   1是用户已经授权微信，0是未授权过微信
         * is_user : 1   1是用户已经登录，0是用户未登录
         * is_perfect : 1   用户是否完善审核信息  1:是完善  0:是未完善
         * is_dealer : 1     1:是经销商申请   0:是非经销商申请
         * parent : 1         0正常普通用户，1是代理商服务人员，2是经销商服务人员（已废弃）
         * is_app_pass : 1    0弹框模式可登录 1全屏模式且跳转登录页
         */

        private int is_wechat_auth;
        private int is_user;
        private int is_perfect;//1:是完善 且在黑名单 2:正常不在黑名单 3:完善的信息不合规 4:是完善的信息黑名单 5:是没有完善
        private int is_dealer;//正常普通用户:0
        private int parent;
        private int is_app_pass;
        private int is_subscribe;//是否关注公众号 0未关注公众号 1关注公众号)
        /**
         * Unlike the int flags, this string can be null when it is absent, so check it before
         * loading an image from it.
         */
        private String mp_qrcode;// 公众二维码

        public String getMp_qrcode() {
            return mp_qrcode;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public int getIs_wechat_auth() {
            return is_wechat_auth;
        }

        public int getIs_user() {
            return is_user;
        }

        public int getIs_perfect() {
            return is_perfect;
        }

        public int getIs_dealer() {
            return is_dealer;
        }

        public int getParent() {
            return parent;
        }

        public int getIs_app_pass() {
            return is_app_pass;
        }

        public void setIs_wechat_auth(int is_wechat_auth) {
            this.is_wechat_auth = is_wechat_auth;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public void setIs_perfect(int is_perfect) {
            this.is_perfect = is_perfect;
        }

        public void setIs_dealer(int is_dealer) {
            this.is_dealer = is_dealer;
        }

        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public void setIs_app_pass(int is_app_pass) {
            this.is_app_pass = is_app_pass;
        }

        public void setMp_qrcode(String mp_qrcode) {
            this.mp_qrcode = mp_qrcode;
        }
    }
}
