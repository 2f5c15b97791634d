package com.cyverix.driver.mine.bean;

import java.util.List;

/**
 * One page of the driver's balance changes.
 */
public class BalanceDetailBean {

    /**
     * One page only; the screen appends pages itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One change: what it was for, when, and the amount, all as text.
     */
    public static class DataBean {

        private String extra;
        private String create_time;
        /**
         * The amount is text as sent, so parse it before doing any sums.
         */
        private String money;

        public String getExtra() {
            return extra;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
