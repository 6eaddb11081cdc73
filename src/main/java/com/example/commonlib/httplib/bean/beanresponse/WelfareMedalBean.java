package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 徽章实体
 */
public class WelfareMedalBean implements Serializable {
    /**
     * id : 9  徽章id
     * pid : 0  所属荣誉id
     * img_url_on : *****  图片地址
     * img_url_off : html页面  未激活图片地址
     * is_get : 0  是否获取到 0：没有 1：已经获取
     * get_at : 获取时间
     * name : 价值荣誉卡
     * is_lock : 0  是否权限锁定  0：没有锁定 1： 权限锁定
     * lock_msg : 提示信息（特权用户都可以获得）---只是 为权限不足提示的时候返回
     * master_level : 0  等级限制 ，0则不限制
     */

    public String id;
    /**
     * id and pid are Strings, although the sample above shows plain numbers.
     */
    public String pid;
    public String img_url_on;
    public String img_url_off;
    public int is_get;
    public String get_at;
    public String name;
    public String lock_msg;
    public int is_lock;
    public int master_level;
    /**
     * badges and badge_set nest this same type, so a medal can hold a tree of medals. Code walking
     * it must stop at null lists.
     */
    public List<WelfareMedalBean> badges;
    public List<WelfareMedalBean> badge_set;
    public WelfareTaskBean badge_task;
    public int num;
    public String notice;
}
