/*
 * Holds the result of placing a payment: the order number, a need_pay flag, the pay type, a WxBean
 * payload and an alipay string.
 */
package com.cyverix.driver.mine.bean;

import com.cyverix.driver.bean.WxBean;

public class PayResultBean {

    private String order_sn;
    /**
     * need_pay is an int, so it reads 0 when it is never set.
     */
    private int need_pay;
    private String pay_type;
    /**
     * wx is a nested WxBean object and alipay is a plain string; either one is null when it is not
     * set.
     */
    private WxBean wx;
    private String alipay;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public WxBean getWx() {
        return wx;
    }

    public void setWx(WxBean wx) {
        this.wx = wx;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }
}
