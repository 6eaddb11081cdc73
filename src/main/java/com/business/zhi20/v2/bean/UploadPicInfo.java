/*
 * Holds one picture address, set by the constructor or the setter and returned unchanged; being
 * Serializable it can be put in an Intent.
 */
package com.business.zhi20.v2.bean;

import java.io.Serializable;

/**
 * 上传的图片: 图片地址 (随 Intent 传给大图预览)
 */
public class UploadPicInfo implements Serializable {

    private String picUrl;

    public UploadPicInfo(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
