package com.cyverix.driver.bean;

/**
 * The banks a card can be added for.
 */
public class BankListBean {

    /**
     * One bank, shown by its name.
     */
    public static class ListBean {

        private String bank_name;

        public String getBank_name() {
            return bank_name;
        }
    }
}
