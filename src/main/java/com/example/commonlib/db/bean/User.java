/*
 * Maps one row of the ORMLite table "user" to a plain bean. Each annotated field is a column whose
 * name comes from the matching string constant, and the accessors just read and write the fields.
 * ORMLite fills l_user_id itself, and the defaultValue strings are declared as column defaults.
 * Apart from the id and register_time, every column is held as a String, numeric ones such as age,
 * height and weight included, so callers parse them.
 */
package com.example.commonlib.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户表 user
 */
@DatabaseTable(tableName = "user")
public class User {
    /**
     * Generated id: ORMLite lets the database assign it on create and writes it back into this
     * field. It is also the key that update and delete by id go through.
     */
    @DatabaseField(generatedId = true)
    private int l_user_id;
    @DatabaseField(columnName = S_UID, defaultValue = "-1")
    private String s_uid;
    @DatabaseField(columnName = NICK_NAME, defaultValue = "匿名用户")
    private String nickname;
    /**
     * Unlike the text columns, register_time has no declared default, and as an int it reads 0
     * when never set in Java.
     */
    @DatabaseField(columnName = REGISTER_TIME)
    private int register_time;//注册时间
    @DatabaseField(columnName = EMAIL, defaultValue = "")
    private String email;
    @DatabaseField(columnName = PHONE, defaultValue = "")
    private String phone;
    @DatabaseField(columnName = HEAD_ICON, defaultValue = "-1")
    private String head_icon;
    @DatabaseField(columnName = SEX, defaultValue = "0")
    private String sex;
    @DatabaseField(columnName = AGE, defaultValue = "-1")
    private String age;
    @DatabaseField(columnName = BIRDAY, defaultValue = "1900-01-01")
    private String birthday;
    @DatabaseField(columnName = HEIGHT, defaultValue = "0")
    private String height;
    @DatabaseField(columnName = WEIGHT, defaultValue = "0")
    private String weight;

    /**
     * Column names live in compile-time constants because annotation attributes accept only
     * constant expressions. Queries elsewhere can use the same constants, so each column name is
     * written in one place.
     */
    public static final String EMAIL = "email";
    public static final String NICK_NAME = "nick_name";
    public static final String S_UID = "s_uid";
    public static final String REGISTER_TIME = "register_time";
    public static final String PHONE = "phone";
    public static final String HEAD_ICON = "head_icon";
    public static final String SEX = "sex";
    public static final String AGE = "age";
    public static final String BIRDAY = "birday";
    public static final String HEIGHT = "height";
    public static final String WEIGHT = "weight";

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public String getHeight() {
        return height;
    }

    public int getL_user_id() {
        return l_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getRegister_time() {
        return register_time;
    }

    public String getS_uid() {
        return s_uid;
    }

    public String getSex() {
        return sex;
    }

    public String getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHead_icon(String head_icon) {
        this.head_icon = head_icon;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Changing the id changes which row a later update or delete by id acts on.
     */
    public void setL_user_id(int l_user_id) {
        this.l_user_id = l_user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegister_time(int register_time) {
        this.register_time = register_time;
    }

    public void setS_uid(String s_uid) {
        this.s_uid = s_uid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
