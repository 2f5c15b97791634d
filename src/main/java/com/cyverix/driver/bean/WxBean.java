package com.cyverix.driver.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay parameters from the server, copied into the SDK's PayReq.
 */
public class WxBean {

    /**
     * Every field except timestamp is text, copied into PayReq as it is.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * JSON key "package", a Java keyword.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Seconds; turned into the string the SDK wants by the caller.
     */
    private int timestamp;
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

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * Plain seconds, so 1700000000 becomes "1700000000". Milliseconds would not fit an int.
     */
    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
