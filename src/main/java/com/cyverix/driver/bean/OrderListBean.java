package com.cyverix.driver.bean;

import java.io.Serializable;

/**
 * One row of the driver's order records; serializable because the list reply is cached by OkGo.
 */
public class OrderListBean implements Serializable {

    /**
     * Every field must stay Serializable for OkGo to write the cached reply; String is.
     */
    private String order_sn;
    private String use_time;
    /**
     * Start and end addresses, each already one line of text.
     */
    private String start;
    private String end;
    private String money;
    /**
     * Order state as a string, "-1" (cancelled) to "7".
     */
    private String status;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
