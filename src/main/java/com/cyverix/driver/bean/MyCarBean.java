/*
 * Mutable holder for a car plate number and five image strings. Each field has one plain getter
 * and setter with no checks, and every field stays null until set.
 */
package com.cyverix.driver.bean;

public class MyCarBean {
    /**
     * car_number : 车牌号
     * id_img : 身份证照片
     * id_hand_img : 手持身份证照片
     * driver_img : 车辆登记证照片
     * vehicle_img : 车辆行驶证照片
     */

    private String car_number;
    private String id_img;
    private String id_hand_img;
    private String driver_img;
    private String vehicle_img;
    /**
     * car_img is not listed in the field notes above; like the other fields, it is a string passed
     * through unchanged.
     */
    private String car_img;

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getId_img() {
        return id_img;
    }

    public void setId_img(String id_img) {
        this.id_img = id_img;
    }

    public String getId_hand_img() {
        return id_hand_img;
    }

    public void setId_hand_img(String id_hand_img) {
        this.id_hand_img = id_hand_img;
    }

    public String getDriver_img() {
        return driver_img;
    }

    public void setDriver_img(String driver_img) {
        this.driver_img = driver_img;
    }

    public String getVehicle_img() {
        return vehicle_img;
    }

    public void setVehicle_img(String vehicle_img) {
        this.vehicle_img = vehicle_img;
    }
}
