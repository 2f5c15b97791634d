package com.cyverix.driver.bean;

/**
 * Unread message count, and a notice to pop up when alert is 1.
 */
public class UnreadMessBean {

    /**
     * Missing keys read as 0, meaning no unread count and no dialog.
     */
    private int num;
    /**
     * 1 means title and detail are shown in a dialog.
     */
    private int alert;
    private String title;
    private String detail;

    public int getNum() {
        return num;
    }

    public int getAlert() {
        return alert;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
