package com.business.zhi20.v2.Util.share;

/**
 * 分享列表项， icon 图标+文字
 */
public class ShareBean {
    //分享的文字
    public String title;

    //图片资源
    public int imgRes;

    //分享的类型
    public int type;

}
