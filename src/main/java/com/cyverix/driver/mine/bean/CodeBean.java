package com.cyverix.driver.mine.bean;

/**
 * The driver's invitation QR code image.
 */
public class CodeBean {

    private String code_url;

    /**
     * Has no setter, so code only reads it; the value arrives with the bean.
     */
    public String getCode_url() {
        return code_url;
    }
}
