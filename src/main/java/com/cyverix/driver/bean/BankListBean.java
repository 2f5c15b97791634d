package com.cyverix.driver.bean;

import java.util.List;

/**
 * The banks a card can be added for.
 */
public class BankListBean {

    /**
     * Nothing in this class sets it, so getList may return null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bank, shown by its name; its id is what a card names.
     */
    public static class ListBean {

        private String id;
        private String bank_name;

        public String getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
