package com.cyverix.driver.home.bean;

/**
 * One order type of the filter; an empty id stands for all types.
 */
public class ListBean {

    /**
     * Compare with isEmpty, not null, to spot the all-types entry.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    /**
     * This is the only bean here with setters, so entries can be built in code as well as parsed.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
