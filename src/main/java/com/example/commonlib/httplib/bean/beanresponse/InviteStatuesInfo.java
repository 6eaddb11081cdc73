/*
 * Describes the state of one invitation or application. It holds the fields inherited from
 * BaseResponseBean, an untyped list, and a DataBean with identity, location, image text, review
 * outcome and a nested MyselfBean. DataBean and MyselfBean implement Serializable, so a DataBean
 * can be written out as a whole. Whether the outer class is serializable depends on
 * BaseResponseBean. The accessors only read and write fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class InviteStatuesInfo extends BaseResponseBean {

    private DataBean data;
    /**
     * A wildcard list, so its elements can only be read as Object.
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
     * Serializing a DataBean also writes its myself field, which works because MyselfBean is
     * Serializable too. A new field of a non-serializable type would throw
     * NotSerializableException whenever it holds a non-null value at write time.
     */
    public static class DataBean implements Serializable {

        /**
         * id and user_id are separate ints; nothing here ties one to the other.
         */
        private int id;
        private int user_id;
        private String name;
        private String phone;
        private String parent_phone;
        private String province;
        private String city;
        private String country;
        /**
         * is_passed is an int, not a boolean, so it can hold more than two states; this class
         * gives none of them a meaning. It reads 0 until set.
         */
        private int is_passed;
        private int upnum;
        private String username;
        private String idcard;
        private String area;
        private String img_text;
        private String img_text_desc;
        /**
         * failure_reason is stored as given; nothing links it to is_passed.
         */
        private String failure_reason;
        /**
         * created_at is kept as a String; no date parsing happens in this class.
         */
        private String created_at;
        /**
         * Stays null until setMyself runs, and getMyself then returns null.
         */
        private MyselfBean myself;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getParent_phone() {
            return parent_phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public int getIs_passed() {
            return is_passed;
        }

        public int getUpnum() {
            return upnum;
        }

        public String getUsername() {
            return username;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getArea() {
            return area;
        }

        public String getImg_text() {
            return img_text;
        }

        public String getImg_text_desc() {
            return img_text_desc;
        }

        public String getFailure_reason() {
            return failure_reason;
        }

        public String getCreated_at() {
            return created_at;
        }

        public MyselfBean getMyself() {
            return myself;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setParent_phone(String parent_phone) {
            this.parent_phone = parent_phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setIs_passed(int is_passed) {
            this.is_passed = is_passed;
        }

        public void setUpnum(int upnum) {
            this.upnum = upnum;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

        public void setImg_text_desc(String img_text_desc) {
            this.img_text_desc = img_text_desc;
        }

        public void setFailure_reason(String failure_reason) {
            this.failure_reason = failure_reason;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setMyself(MyselfBean myself) {
            this.myself = myself;
        }

        /**
         * Holds only an id and a username. Being static, it can be created and deserialized
         * without an enclosing DataBean.
         */
        public static class MyselfBean implements Serializable{

            private int id;
            private String username;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
