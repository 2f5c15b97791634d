/*
 * Holds global settings received as strings: driver and user agreements, privacy policies, the
 * can_destroy value, title, logo, phone number, consignment, cancellation, about and withdrawal
 * texts, service terms, coupon notes and the extra fee description. Each accessor reads or writes
 * one field only. Any field the data does not supply stays null.
 */
package com.cyverix.driver.entrance.bean;

public class GlobalConfigEntity {


    /**
     * The driver agreement and the driver privacy text are separate from user_treaty and
     * privacy_policy, so a driver screen has to read these getters, not the user ones.
     */
    private String driver_treaty;
    private String driver_privacy_policy;
    /**
     * Kept as a String, not a boolean, so callers must compare its text themselves; a missing
     * value stays null.
     */
    private String can_destroy;

    private String title;
    private String logo;
    /**
     * As a String, the number keeps any leading zeros, spaces or symbols exactly as received.
     */
    private String tel;
    private String user_treaty;
    private String privacy_policy;
    private String consignment_agreement;
    private String cancel_rule;
    private String about_us;
    /**
     * The user and driver withdrawal texts are independent fields; setting one leaves the other
     * unchanged.
     */
    private String user_withdraw;
    private String driver_withdraw;
    //订车服务条款 
    private String service_terms;
    //优惠券阅读
    private String coupon_reader;
    //额外费用说明
    private String extra_expense_description;

    /**
     * None of the accessors below has side effects or defaults: each getter returns its field as
     * stored, and each setter replaces it.
     */
    public String getDriver_treaty() {
        return driver_treaty;
    }

    public void setDriver_treaty(String driver_treaty) {
        this.driver_treaty = driver_treaty;
    }

    public String getDriver_privacy_policy() {
        return driver_privacy_policy;
    }

    public void setDriver_privacy_policy(String driver_privacy_policy) {
        this.driver_privacy_policy = driver_privacy_policy;
    }

    public String getCan_destroy() {
        return can_destroy;
    }

    public void setCan_destroy(String can_destroy) {
        this.can_destroy = can_destroy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUser_treaty() {
        return user_treaty;
    }

    public void setUser_treaty(String user_treaty) {
        this.user_treaty = user_treaty;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getConsignment_agreement() {
        return consignment_agreement;
    }

    public void setConsignment_agreement(String consignment_agreement) {
        this.consignment_agreement = consignment_agreement;
    }

    public String getCancel_rule() {
        return cancel_rule;
    }

    public void setCancel_rule(String cancel_rule) {
        this.cancel_rule = cancel_rule;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getUser_withdraw() {
        return user_withdraw;
    }

    public void setUser_withdraw(String user_withdraw) {
        this.user_withdraw = user_withdraw;
    }

    public String getDriver_withdraw() {
        return driver_withdraw;
    }

    public void setDriver_withdraw(String driver_withdraw) {
        this.driver_withdraw = driver_withdraw;
    }

    public String getService_terms() {
        return service_terms;
    }

    public void setService_terms(String service_terms) {
        this.service_terms = service_terms;
    }

    public String getCoupon_reader() {
        return coupon_reader;
    }

    public void setCoupon_reader(String coupon_reader) {
        this.coupon_reader = coupon_reader;
    }

    public String getExtra_expense_description() {
        return extra_expense_description;
    }

    public void setExtra_expense_description(String extra_expense_description) {
        this.extra_expense_description = extra_expense_description;
    }
}
