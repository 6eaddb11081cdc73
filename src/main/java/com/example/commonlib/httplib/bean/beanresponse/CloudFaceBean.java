/*
 * A plain holder of ten values, nine strings and the int faceOpen, each with one getter and one
 * setter and no checks. Unlike ChildInfoBean or CloudCompleteBean, it does not extend
 * BaseResponseBean, so an instance holds only these fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class CloudFaceBean {
    private String faceId;
    /**
     * An int rather than a boolean, and it reads 0 until set.
     */
    private int faceOpen;
    private String licence;
    private String nonce;
    private String openApiSign;
    private String orderNo;
    /**
     * sign and openApiSign are separate fields, so setting one leaves the other unchanged.
     */
    private String sign;
    private String userId;
    private String version;
    private String webankAppId;

    public String getFaceId() {
        return faceId;
    }

    public int getFaceOpen() {
        return faceOpen;
    }

    public String getLicence() {
        return licence;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOpenApiSign() {
        return openApiSign;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getWebankAppId() {
        return webankAppId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setFaceOpen(int faceOpen) {
        this.faceOpen = faceOpen;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOpenApiSign(String openApiSign) {
        this.openApiSign = openApiSign;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWebankAppId(String webankAppId) {
        this.webankAppId = webankAppId;
    }
}
