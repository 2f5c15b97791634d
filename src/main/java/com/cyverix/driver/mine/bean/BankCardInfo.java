/*
 * Holds one bank card's id, bank name, card number and default flag, and reports its checked state
 * from that default flag.
 */
package com.cyverix.driver.mine.bean;

public class BankCardInfo {

    private String id;
    private String bank_name;
    private String card_nums;
    private boolean checked;
    /**
     * An unset int defaults to 0, which isChecked reads as unchecked.
     */
    private int is_def;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setCard_nums(String card_nums) {
        this.card_nums = card_nums;
    }

    public String getCard_nums() {
        return card_nums;
    }

    /**
     * The result comes from is_def alone: 1 gives true, and 0 or any other value gives false.
     */
    public boolean isChecked() {
        return is_def == 1;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }

}
