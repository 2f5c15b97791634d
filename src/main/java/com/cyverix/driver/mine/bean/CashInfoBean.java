package com.cyverix.driver.mine.bean;

import java.util.List;

/**
 * What the withdrawal screen needs: the balance, whether WeChat and Alipay are bound, and the
 * bound bank cards.
 */
public class CashInfoBean {

    /**
     * Text as sent, not a number.
     */
    private String money;
    /**
     * 1 when bound, 0 when not.
     */
    private int wechat_status;
    private int alipay_status;
    private List<BankListBean> bank_list;

    public String getMoney() {
        return money;
    }

    public int getWechat_status() {
        return wechat_status;
    }

    public int getAlipay_status() {
        return alipay_status;
    }

    /**
     * Returns the held list itself, so setIs_def on an entry changes this bean.
     */
    public List<BankListBean> getBank_list() {
        return bank_list;
    }

    /**
     * One bound card; is_def 1 marks the card chosen for the withdrawal, and the screen sets it.
     */
    public static class BankListBean {

        private String bank;
        private String id;
        private String card_nums;
        private int is_def;

        public String getBank() {
            return bank;
        }

        public String getId() {
            return id;
        }

        public String getCard_nums() {
            return card_nums;
        }

        public int getIs_def() {
            return is_def;
        }

        /**
         * Setting it on one card leaves the other cards unchanged.
         */
        public void setIs_def(int is_def) {
            this.is_def = is_def;
        }
    }
}
