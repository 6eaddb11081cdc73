/*
 * Models the response for a live-application request: the inherited envelope plus a data object.
 * The data object groups the applicant's user details, a set of selectable types under one group
 * id, and a list of authorization entries. Each nested class is a static holder whose fields are
 * named after the response keys and are read through getters; none holds logic or needs calls in
 * any order. Nested lists stay null until set, so callers check them before iterating.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ApplyLiveForInfoBean extends BaseResponseBean{

    /**
     * data is the only field this subclass adds to BaseResponseBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static so each holder can be created on its own, without an ApplyLiveForInfoBean instance.
     */
    public static class DataBean {

        private UserInfoBean user_info;
        private ApplyTypeBean apply_type;
        /**
         * auth_list holds AuthListBean entries directly, while apply_type wraps its entries in
         * ApplyTypeBean together with groupid.
         */
        private List<AuthListBean> auth_list;

        public ApplyTypeBean getApply_type() {
            return apply_type;
        }

        public List<AuthListBean> getAuth_list() {
            return auth_list;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setApply_type(ApplyTypeBean apply_type) {
            this.apply_type = apply_type;
        }

        public void setAuth_list(List<AuthListBean> auth_list) {
            this.auth_list = auth_list;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Applicant profile as four strings; there are no defaults, so each stays null until set.
         */
        public static class UserInfoBean {

            private String username;
            private String phone;
            private String ka_username;
            private String headimg;

            public String getHeadimg() {
                return headimg;
            }

            public String getKa_username() {
                return ka_username;
            }

            public String getPhone() {
                return phone;
            }

            public String getUsername() {
                return username;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setKa_username(String ka_username) {
                this.ka_username = ka_username;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * groupid belongs to the whole type_list rather than to each entry, so one id sits beside
         * the list of choices.
         */
        public static class ApplyTypeBean {

            private List<TypeListBean> type_list;
            private int groupid;

            public int getGroupid() {
                return groupid;
            }

            public List<TypeListBean> getType_list() {
                return type_list;
            }

            public void setGroupid(int groupid) {
                this.groupid = groupid;
            }

            public void setType_list(List<TypeListBean> type_list) {
                this.type_list = type_list;
            }

            /**
             * One selectable type: an int value, a text string and two icon strings. value is an
             * int here while AuthListBean.value is a String, so the two values are not
             * interchangeable.
             */
            public static class TypeListBean {

                private int value;
                private String text;
                private String icon;
                private String icon_ckecked;

                public String getIcon() {
                    return icon;
                }

                public String getIcon_ckecked() {
                    return icon_ckecked;
                }

                public String getText() {
                    return text;
                }

                public int getValue() {
                    return value;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setIcon_ckecked(String icon_ckecked) {
                    this.icon_ckecked = icon_ckecked;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }

        /**
         * An authorization entry with string type, text and value. select and allType are booleans
         * that read false until set, and setSelect and setAllType change them per entry.
         */
        public static class AuthListBean {

            private String type;
            private String text;
            private String value;
            private boolean select;
            private boolean allType;

            public String getText() {
                return text;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public boolean isAllType() {
                return allType;
            }

            public boolean isSelect() {
                return select;
            }

            public void setAllType(boolean allType) {
                this.allType = allType;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
