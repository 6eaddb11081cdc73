/*
 * Carries the title, description, link and bitmap that shareWX packs into one webpage share.
 */
package com.business.zhi20.v2.Util.share;

import android.graphics.Bitmap;

public class ShareData {
    //标题，
    public String title;
    //描述
    public String content;
    //点击跳转的数据
    public String shareUrl;
    //图片bitmap
    public Bitmap bitmap;
}
