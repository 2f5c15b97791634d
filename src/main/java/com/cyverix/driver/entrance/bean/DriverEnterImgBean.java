/*
 * Holds ten string references for sign-up images, id, driver, car, vehicle, vehicle_car, person
 * and car_01 to car_04, behind plain accessors. clear resets all ten at once.
 */
package com.cyverix.driver.entrance.bean;

public class DriverEnterImgBean {

    private String id;
    private String driver;
    private String car;
    private String vehicle;
    private String vehicle_car;
    private String person;
    private String car_01;
    private String car_02;
    private String car_03;
    private String car_04;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getVehicle_car() {
        return vehicle_car;
    }

    public void setVehicle_car(String vehicle_car) {
        this.vehicle_car = vehicle_car;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getCar_01() {
        return car_01;
    }

    public void setCar_01(String car_01) {
        this.car_01 = car_01;
    }

    public String getCar_02() {
        return car_02;
    }

    public void setCar_02(String car_02) {
        this.car_02 = car_02;
    }

    public String getCar_03() {
        return car_03;
    }

    public void setCar_03(String car_03) {
        this.car_03 = car_03;
    }

    public String getCar_04() {
        return car_04;
    }

    public void setCar_04(String car_04) {
        this.car_04 = car_04;
    }

    /**
     * Sets all ten fields to "" rather than null. After clear, a check for an unset field has to
     * test for empty text, not only for null.
     */
    public void clear() {
        this.id = "";
        this.car = "";
        this.driver = "";
        this.person = "";

        this.car_01 = "";
        this.car_02 = "";
        this.car_03 = "";
        this.car_04 = "";

        this.vehicle = "";
        this.vehicle_car = "";
    }

}
