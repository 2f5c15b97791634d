package com.cyverix.driver.bean;

/**
 * The region found for a longitude and latitude: the city id and the province, city and area names.
 */
public class CityCodeBean {

    /**
     * Fields keep the server's snake_case JSON keys, so Gson maps them without annotations.
     */
    private String city_id;
    private String province;
    private String city;
    private String area;

    public String getCity_id() {
        return city_id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
