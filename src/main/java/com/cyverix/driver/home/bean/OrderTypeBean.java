package com.cyverix.driver.home.bean;

import java.util.List;

/**
 * The order types the list of orders to grab can be filtered by.
 */
public class OrderTypeBean {

    private List<ListBean> list;

    /**
     * Returns the held list itself; it is null if never set.
     */
    public List<ListBean> getList() {
        return list;
    }
}
