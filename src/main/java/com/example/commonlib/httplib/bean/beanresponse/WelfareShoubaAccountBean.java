/*
 * Account record whose account_list holds more instances of the same type, so entries can nest.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * @Description: 获取手吧认证账号
 */
public class WelfareShoubaAccountBean {
    public String id;
    public String nickname;
    public String portrait;
    public String content;
    public List<WelfareShoubaAccountBean> account_list;
}
