package com.cyverix.driver.mine.util;

import java.util.List;

/**
 * One province of the bundled region list, with its cities and their areas, each named and keyed
 * by _id.
 */
public class CityJsonBean {

    private String name;
    private String _id;
    /**
     * Second level of the list; each city holds its areas as the third level.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Returns the list field itself, not a copy.
     */
    public List<CityBean> getCity() {
        return city;
    }

    /**
     * The picker shows first-level items by their text, so a province shows as its name.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * One city of the province.
     */
    public static class CityBean {

        /**
         * There is no toString here, so printing a city gives Object's default text rather than
         * its name.
         */
        private String name;
        private String _id;
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public String get_id() {
            return _id;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    /**
     * One area of the city.
     */
    public static class AreaBean {

        private String name;
        private String _id;

        public String getName() {
            return name;
        }

        public String get_id() {
            return _id;
        }
    }
}
