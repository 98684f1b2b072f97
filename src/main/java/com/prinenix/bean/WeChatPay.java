package com.prinenix.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数 for PayReq.
 */
public class WeChatPay {

    /**
     * When not empty, the text is shown and no payment starts.
     */
    private String errCodeDes;
    private String appid;
    private String partnerid;
    private String prepayId;
    private String noncestr;
    private String timestamp;
    /**
     * JSON key "package", which is a Java keyword.
     */
    @SerializedName("package")
    private String pack;
    private String sign;

    public String getErrCodeDes() {
        return errCodeDes;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPack() {
        return pack;
    }

    public String getSign() {
        return sign;
    }
}
