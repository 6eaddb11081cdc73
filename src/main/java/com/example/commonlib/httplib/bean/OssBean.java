/*
 * Holds the upload settings named in the comment below as five strings with getters and setters,
 * so code can both read a parsed instance and build one by hand.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

/**
 * 文件上传（阿里云 OSS）配置
 */
public class OssBean implements Serializable {

    /**
     * host : 文件访问域名
     * bucket_name : bucket
     * sts_server_url : STS 授权地址
     * endpoint : OSS 节点
     * key : 上传目录
     */

    private String host;
    private String bucket_name;
    private String sts_server_url;
    private String endpoint;
    private String key;

    public String getHost() {
        return host;
    }

    /**
     * Setters store their argument unchanged: null or empty is accepted, and a later call simply
     * replaces an earlier value.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    /**
     * The getters return the stored reference as is, so an unset field comes back as null.
     */
    public String getSts_server_url() {
        return sts_server_url;
    }

    public void setSts_server_url(String sts_server_url) {
        this.sts_server_url = sts_server_url;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
