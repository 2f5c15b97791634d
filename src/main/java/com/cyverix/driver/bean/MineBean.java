package com.cyverix.driver.bean;

/**
 * The driver's profile and earnings shown on the Mine tab.
 */
public class MineBean {

    /**
     * Gson leaves missing ints at 0, so an absent status reads as in review and an absent
     * is_deposit as unpaid.
     */
    private String mobile;
    /**
     * Audit status: -1 not applied, 0/2/3 in review or refused, 1 passed.
     */
    private int status;
    /**
     * 0 while the deposit is unpaid; cash_deposit is then the amount due.
     */
    private int is_deposit;
    /**
     * Text as sent. Read only while is_deposit is 0.
     */
    private String cash_deposit;
    private String avatar;
    private String nickname;
    /**
     * Order count, earnings to date, for today, this week and this month, and the rating; all text.
     */
    private String order_num;
    private String money_history;
    private String today;
    private String week;
    private String month;
    private String comments;

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_deposit() {
        return is_deposit;
    }

    public String getCash_deposit() {
        return cash_deposit;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getMoney_history() {
        return money_history;
    }

    public String getToday() {
        return today;
    }

    public String getWeek() {
        return week;
    }

    public String getMonth() {
        return month;
    }

    public String getComments() {
        return comments;
    }
}
