package com.cyverix.driver.home.bean;

import java.util.List;

/**
 * The cities to choose from.
 */
public class CityBean {

    /**
     * Stays null when the reply carries no data, so callers check before looping.
     */
    private List<DataBean> data;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city: its id, name and pinyin (the list groups cities by its first letter).
     */
    public static class DataBean {

        private String id;
        private String title;
        /**
         * Kept as sent; no letter is cut from it here.
         */
        private String pinyin;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPinyin() {
            return pinyin;
        }
    }
}
