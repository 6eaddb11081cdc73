/*
 * Carries four primitive boolean flags plus title, content, message and a skip URL, and a missing
 * flag reads false.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class LeshuiContract implements Serializable {
    public boolean is_leshui;//是否限制乐税
    public boolean is_pop;//是否弹窗
    public boolean is_new_leshui_limit;//是否走新流程
    public boolean is_close;//不做处理
    public String title;
    public String content;
    public String message;
    public String skip_url;//链接
}
