package com.prinenix.bean;

/**
 * OSS 临时上传凭证 (STS).
 */
public class Sts {

    /**
     * OSS endpoint. It is also the host part of the uploaded file's URL (bucket.host).
     */
    private String host;
    private String bucket;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getHost() {
        return host;
    }

    public String getBucket() {
        return bucket;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
