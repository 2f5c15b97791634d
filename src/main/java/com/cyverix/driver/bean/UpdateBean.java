package com.cyverix.driver.bean;

/**
 * Update check reply: status 1 when a newer version is out, with its code, notes, name and url.
 */
public class UpdateBean {
    /**
     * A missing key reads as 0, which means no update.
     */
    private int status;
    private String code;
    private String desc;
    private String version;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
