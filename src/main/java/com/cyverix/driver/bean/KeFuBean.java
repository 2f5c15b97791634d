package com.cyverix.driver.bean;

import java.util.List;

/**
 * Customer-service entries.
 */
public class KeFuBean {
    /**
     * Gson leaves this null when the reply has no "data" key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }


    /**
     * One entry, shown by its title.
     */
    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
