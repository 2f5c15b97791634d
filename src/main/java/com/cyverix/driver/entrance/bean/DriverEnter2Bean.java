/*
 * Carries three string values, code_url, original_id and path, through plain getters and setters;
 * each field is null until set.
 */
package com.cyverix.driver.entrance.bean;

public class DriverEnter2Bean {

    private String code_url;
    private String original_id;
    private String path;

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getOriginal_id() {
        return original_id;
    }

    public void setOriginal_id(String original_id) {
        this.original_id = original_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
