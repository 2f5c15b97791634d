package com.cyverix.driver.mine.bean;

import java.io.Serializable;

/**
 * One bank card of the driver; serializable because the card list reply is cached by OkGo.
 */
public class MyCardBean implements Serializable {

    /**
     * Serializable with no serialVersionUID, so changing the fields can make cached copies fail to
     * read back.
     */
    private String id;
    private String bank;
    private String bank_id;
    private String bank_user_name;
    private String card_nums;

    public String getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_user_name() {
        return bank_user_name;
    }

    public String getCard_nums() {
        return card_nums;
    }
}
