/*
 * Holds one withdrawal record's serial number, amount and creation time as strings that
 * PutForwardRecordListAdapter shows unchanged. Being Serializable, an instance can travel in a
 * Bundle or an Intent extra.
 */
package com.cyverix.driver.mine.bean;

import java.io.Serializable;

/**
 * 提现记录列表
 */

public class PutForwardRecordListEntity implements Serializable {

    private String serial_nums;
    /**
     * The amount is kept as text, so no rounding or number formatting happens here.
     */
    private String money;
    private String create_time;

    public void setSerial_nums(String serial_nums) {
        this.serial_nums = serial_nums;
    }

    public String getSerial_nums() {
        return serial_nums;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

}
