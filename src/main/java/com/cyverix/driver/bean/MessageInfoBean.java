package com.cyverix.driver.bean;

/**
 * One message in full; handed to the view as received.
 */
public class MessageInfoBean {

    /**
     * Same fields as a list row, but without the id and with the full detail.
     */
    private String title;
    private String detail;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getTime() {
        return time;
    }
}
