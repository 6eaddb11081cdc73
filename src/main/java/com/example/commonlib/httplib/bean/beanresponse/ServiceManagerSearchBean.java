/*
 * Describes the JSON response of a service-manager search as two lists, apply and juniors, carried
 * under data on top of the fields inherited from BaseResponseBean. Every class here only stores
 * what it is given: no getter copies, checks or fills in a value, so an absent list comes back
 * null and an absent number comes back 0. Data, Apply, Juniors and UserTagTips are non-static
 * inner classes, so creating one with new outside its enclosing class needs an instance of that
 * class, as in outer.new Data(). Juniors takes its tag type from ServicePartnerListBean, so the
 * two responses share one tag class.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ServiceManagerSearchBean extends BaseResponseBean {

    /**
     * Payload root. It stays null until setData is called or the parser fills it, so callers must
     * null-check it before reading either list.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance holds a reference to the ServiceManagerSearchBean
     * that created it. Both list fields are package-private rather than private, so code in this
     * package can also reach them directly, bypassing the accessors.
     */
    public class Data{
        //申請
        List<Apply> apply;
        /**
         * Returns the stored list itself, so changes made through it change this bean. The result
         * is null when no apply list was set, which is not the same as an empty list.
         */
        public List<Apply> getApply() {
            return apply;
        }
        /**
         * Package-private like apply. Its element type Juniors carries more fields than Apply,
         * including master and tag data.
         */
        List<Juniors> juniors;
        public List<Juniors> getJuniors() {
            return juniors;
        }

        public void setApply(List<Apply> apply) {
            this.apply = apply;
        }

        public void setJuniors(List<Juniors> juniors) {
            this.juniors = juniors;
        }

        /**
         * One entry in the apply list. Nothing here checks or validates the values it stores.
         */
        public class Apply{
            private int count_junior;
            /**
             * Kept as the raw text received. Nothing here parses it into a date.
             */
            private String created_at;
            /**
             * Stored as a plain int. Any unit or epoch it uses is set by the sender, not by this
             * class.
             */
            private int expires_time;
            private String headimg;
            private int id;
            /**
             * Held as an int rather than a boolean. Callers compare it against the raw numbers the
             * server sends.
             */
            private int is_passed;
            private int level_id;
            private String level_name;
            private String name;
            private String phone;
            private int retail_level;
            private int stock;
            private int user_type;

            public int getCount_junior() {
                return count_junior;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getExpires_time() {
                return expires_time;
            }

            public String getHeadimg() {
                return headimg;
            }

            public int getId() {
                return id;
            }

            public int getIs_passed() {
                return is_passed;
            }

            public int getLevel_id() {
                return level_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getRetail_level() {
                return retail_level;
            }

            public int getStock() {
                return stock;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setCount_junior(int count_junior) {
                this.count_junior = count_junior;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setExpires_time(int expires_time) {
                this.expires_time = expires_time;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_passed(int is_passed) {
                this.is_passed = is_passed;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRetail_level(int retail_level) {
                this.retail_level = retail_level;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }
        }
        /**
         * One entry in the juniors list. It carries the same core fields as Apply, plus
         * junior_name, master fields, upgrade_lever and a list of tags.
         */
        public class Juniors{
            private int count_junior;
            private String headimg;
            private int id;
            private String junior_name;
            private int level_id;
            private String level_name;
            /**
             * Unlike ServicePartnerListBean.DataBean, which starts this field at -1, it has no
             * initializer here. A Juniors entry without the value therefore reads 0.
             */
            private int master_level_id;
            private String master_name;
            private String name;
            private String phone;
            private int retail_level;
            private int stock;
            private String upgrade_lever;
            private int user_type;
            /**
             * Typed with ServicePartnerListBean's static UserTagTips, so tag objects from either
             * response can be passed to the same code. Null when the response has no tags.
             */
            private List<ServicePartnerListBean.DataBeanX.ListBean.DataBean.UserTagTips> user_tag_tips;

            public int getCount_junior() {
                return count_junior;
            }

            public String getHeadimg() {
                return headimg;
            }

            public int getId() {
                return id;
            }

            public String getJunior_name() {
                return junior_name;
            }

            public int getLevel_id() {
                return level_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getMaster_level_id() {
                return master_level_id;
            }

            public String getMaster_name() {
                return master_name;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getRetail_level() {
                return retail_level;
            }

            public int getStock() {
                return stock;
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

            public void setCount_junior(int count_junior) {
                this.count_junior = count_junior;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJunior_name(String junior_name) {
                this.junior_name = junior_name;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setMaster_level_id(int master_level_id) {
                this.master_level_id = master_level_id;
            }

            public void setMaster_name(String master_name) {
                this.master_name = master_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRetail_level(int retail_level) {
                this.retail_level = retail_level;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setUpgrade_lever(String upgrade_lever) {
                this.upgrade_lever = upgrade_lever;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public void setUser_tag_tips(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean.UserTagTips> user_tag_tips) {
                this.user_tag_tips = user_tag_tips;
            }
            /**
             * Holds the same color, msg and status fields as ServicePartnerListBean's tag class.
             * Being an inner class of Juniors, an instance needs an enclosing Juniors.
             */
            public class UserTagTips{
                private String color;
                private String msg;
                private int status;
                public String getColor() {
                    return color;
                }

                public String getMsg() {
                    return msg;
                }

                public int getStatus() {
                    return status;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

            }
        }

    }

}
