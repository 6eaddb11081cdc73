/*
 * Holds the parsed reply for one child account. BaseResponseBean supplies the shared reply fields,
 * and the data field carries a DataBean, which in turn nests a ShopUserBean and that bean's
 * LevelBean. Every class here is a plain holder of private fields with matching getters and
 * setters and no checks, so a value stays null, zero or empty exactly as the reader or caller left
 * it. The tag list reuses the UserTagTips type nested inside ServicePartnerListBean, so a change
 * to that type also changes the shape of this reply.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ChildInfoBean extends BaseResponseBean {
    /**
     * Null until setData is called or a reader fills it, so callers must check it before reaching
     * into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance needs no enclosing ChildInfoBean object.
     */
    public static class DataBean {

        private int id;
        private int level_id;
        private String level_name;
        private String headimg;
        private String username;
        /**
         * Held as a long rather than an int, so values above 2,147,483,647 still fit.
         */
        private long money;
        private String desc;
        private String phone;
        private int retail_level;
        /**
         * The name is kept as upgrade_lever, so renaming the field would change the key that a
         * reader mapping by field name looks for.
         */
        private String upgrade_lever;
        private int user_type;
        private String contract_view_url;
        /**
         * Null when it is not set, so a call chain such as getShop_user().getLevel() needs a null
         * check at each step.
         */
        private ShopUserBean shop_user;
        private String nickname;
        /**
         * The element type is borrowed from the classes nested in ServicePartnerListBean, and the
         * list itself is null when no tags were set.
         */
        private List<ServicePartnerListBean.DataBeanX.ListBean.DataBean.UserTagTips> user_tag_tips;

        public String getContract_view_url() {
            return contract_view_url;
        }

        public String getDesc() {
            return desc;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public long getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public int getRetail_level() {
            return retail_level;
        }

        public ShopUserBean getShop_user() {
            return shop_user;
        }

        public String getUpgrade_lever() {
            return upgrade_lever;
        }

        public List<ServicePartnerListBean.DataBeanX.ListBean.DataBean.UserTagTips> getUser_tag_tips() {
            return user_tag_tips;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getUsername() {
            return username;
        }

        public void setContract_view_url(String contract_view_url) {
            this.contract_view_url = contract_view_url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setMoney(long money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRetail_level(int retail_level) {
            this.retail_level = retail_level;
        }

        public void setShop_user(ShopUserBean shop_user) {
            this.shop_user = shop_user;
        }

        public void setUpgrade_lever(String upgrade_lever) {
            this.upgrade_lever = upgrade_lever;
        }

        public void setUser_tag_tips(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean.UserTagTips> user_tag_tips) {
            this.user_tag_tips = user_tag_tips;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Here level_id is a String, while DataBean.level_id is an int, so comparing the two needs
         * a conversion; for example, String.valueOf(42) equals "42".
         */
        public static class ShopUserBean {
            private LevelBean level;
            private String level_id;
            private int user_id;

            public LevelBean getLevel() {
                return level;
            }

            public String getLevel_id() {
                return level_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setLevel(LevelBean level) {
                this.level = level;
            }

            public void setLevel_id(String level_id) {
                this.level_id = level_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * The innermost holder, with an int id and a name, reached as
             * getShop_user().getLevel().
             */
            public static class LevelBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
