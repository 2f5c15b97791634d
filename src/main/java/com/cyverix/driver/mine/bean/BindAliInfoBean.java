/*
 * Carries a single alipay_auth_info string through a plain getter and setter; it reads null until
 * it is set.
 */
package com.cyverix.driver.mine.bean;

public class BindAliInfoBean {

    private String alipay_auth_info;

    public String getAlipay_auth_info() {
        return alipay_auth_info;
    }

    public void setAlipay_auth_info(String alipay_auth_info) {
        this.alipay_auth_info = alipay_auth_info;
    }
}
