package com.cyverix.driver.home.bean;

import java.util.List;

/**
 * The cities to choose from.
 */
public class CityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city: its id and name.
     */
    public static class DataBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
