/*
 * Holds the data for one driver sign-up step as plain strings: region ids, a city label, the car
 * number, the car type, spec and option each with a matching text field, references for document
 * and car images, and the name, id number and licence end date. Every field is null until its
 * setter runs. No setter validates, trims or derives anything, so any check that the form is
 * complete belongs to the code that fills or reads it.
 */
package com.cyverix.driver.entrance.bean;

public class DriverEnter3Bean {


    /**
     * The three region ids are independent fields; nothing checks that the city lies in the
     * province or the area in the city.
     */
    private String pro_id;
    private String city_id;
    private String area_id;
    //审核网点
    private String city_text;

    /**
     * Stored as typed, with no check on format or length.
     */
    private String car_number;

    /**
     * car_type and car_type_text are set separately, so a caller that changes one has to set the
     * other too, or the two will disagree.
     */
    private String car_type;
    private String car_type_text;

    /**
     * The spec value and its text follow the same rule as the car type pair: neither setter
     * updates the other.
     */
    private String car_spec;
    private String car_spec_text;

    /**
     * The option value and its text are set separately, like the type and spec pairs.
     */
    private String car_option;
    private String car_option_text;

    //身份证正面照
    private String id_img;
    //驾驶证照片
    private String driver_img;
    //行驶证 页
    private String vehicle_img;
    /**
     * A second vehicle licence image, stored separately from vehicle_img; a step that needs both
     * pages has to check both fields.
     */
    private String vehicle_img_back;
    //车辆照片
    private String car_img;
    //手持身份证照片
    private String id_hand_img;
    //姓名
    private String real_name;
    //身份证
    private String id_num;

    //车身照片 前
    private String car_front_img;
    //车身照片   后
    private String car_back_img;
    //车身照片   左
    private String car_left_img;
    //车身照片   右
    private String car_right_img;

    //驾驶证使用期限
    private String driver_end_time;

    /**
     * Each accessor below reads or writes exactly one field with no side effects, so a getter
     * returns null for any field never set, and a later setter call simply overwrites the earlier
     * value.
     */
    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity_text() {
        return city_text;
    }

    public void setCity_text(String city_text) {
        this.city_text = city_text;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_type_text() {
        return car_type_text;
    }

    public void setCar_type_text(String car_type_text) {
        this.car_type_text = car_type_text;
    }

    public String getCar_spec() {
        return car_spec;
    }

    public void setCar_spec(String car_spec) {
        this.car_spec = car_spec;
    }

    public String getCar_spec_text() {
        return car_spec_text;
    }

    public void setCar_spec_text(String car_spec_text) {
        this.car_spec_text = car_spec_text;
    }

    public String getCar_option() {
        return car_option;
    }

    public void setCar_option(String car_option) {
        this.car_option = car_option;
    }

    public String getCar_option_text() {
        return car_option_text;
    }

    public void setCar_option_text(String car_option_text) {
        this.car_option_text = car_option_text;
    }

    public String getId_img() {
        return id_img;
    }

    public void setId_img(String id_img) {
        this.id_img = id_img;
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

    public String getVehicle_img_back() {
        return vehicle_img_back;
    }

    public void setVehicle_img_back(String vehicle_img_back) {
        this.vehicle_img_back = vehicle_img_back;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public String getId_hand_img() {
        return id_hand_img;
    }

    public void setId_hand_img(String id_hand_img) {
        this.id_hand_img = id_hand_img;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getCar_front_img() {
        return car_front_img;
    }

    public void setCar_front_img(String car_front_img) {
        this.car_front_img = car_front_img;
    }

    public String getCar_back_img() {
        return car_back_img;
    }

    public void setCar_back_img(String car_back_img) {
        this.car_back_img = car_back_img;
    }

    public String getCar_left_img() {
        return car_left_img;
    }

    public void setCar_left_img(String car_left_img) {
        this.car_left_img = car_left_img;
    }

    public String getCar_right_img() {
        return car_right_img;
    }

    public void setCar_right_img(String car_right_img) {
        this.car_right_img = car_right_img;
    }

    public String getDriver_end_time() {
        return driver_end_time;
    }

    public void setDriver_end_time(String driver_end_time) {
        this.driver_end_time = driver_end_time;
    }
}
