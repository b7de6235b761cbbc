/*
 * Read-only holder: there are only getters, so values come in only when Gson fills the private
 * fields by reflection.
 */
package com.garrorel.music.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay parameters of an order, as Gson reads them from the order result.
 */
public class PayParamModel {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so that JSON key is mapped to packageValue here; every other
     * field matches its JSON key by name.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
