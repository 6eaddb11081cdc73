package com.business.zhi20.v2.bean;

public class LogoutFailInfo {

    /**
     * title : 不满足注销条件原因标题
     * desc : 原因信息
     */

    public String title;
    /**
     * Unset fields stay null, so check them before showing either one.
     */
    public String desc;

}
