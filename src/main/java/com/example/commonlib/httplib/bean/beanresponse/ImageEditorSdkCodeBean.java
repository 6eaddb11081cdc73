/*
 * Wraps a single package-visible String code, null until set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ImageEditorSdkCodeBean {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
