package com.cyverix.driver.home.bean;

/**
 * The QR code image a customer scans to pay for an order.
 */
public class CashCodeBean {

    /**
     * Has no setter, so code only reads it; the value arrives with the bean.
     */
    private String code_url;

    public String getCode_url() {
        return code_url;
    }
}
