/*
 * Holds a city's training sites as a list, each with address, coordinates, phone and opening time,
 * all kept as strings.
 */
package com.cyverix.driver.entrance.bean;

import java.util.List;

/**
 * The training sites of a city.
 */
public class TrainingAddressBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One site; lat and lng are strings, so callers must parse them before using them as numbers.
     */
    public static class ListBean {
        private String address;
        private String lat;
        private String lng;
        private String mobile;
        private String open_time;

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOpen_time() {
            return open_time;
        }
    }
}
