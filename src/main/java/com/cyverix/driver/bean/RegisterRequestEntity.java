/*
 * Bundles the strings of a registration request (personal details, contact, car data and image
 * fields) into one Parcelable so it can pass between Android components. Callers fill the fields
 * through setters. writeToParcel then flattens them into a Parcel, and CREATOR rebuilds a copy
 * through the protected Parcel constructor. The write and the read walk all eighteen fields in the
 * same fixed order, and that order is the only thing that keeps each value in its right field.
 */
package com.cyverix.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterRequestEntity implements Parcelable {

    /**
     * All eighteen fields are strings that start as null. None is validated, so callers must check
     * required values before sending.
     */
    private String temporary_id;
    private String real_name;
    private String id_num;
    private String contact_man;
    private String contact_mobile;
    private String car_number;
    private String car_type;
    private String car_spec;
    private String id_img;
    private String id_hand_img;
    private String driver_img;
    private String vehicle_img;
    private String car_img;
    private String car_time;
    private String allow_transport_img;
    private String load_img;
    private String business_Insurance_img;
    private String force_Insurance_img;


    /**
     * Empty constructor for building a request step by step with setters; the Parcel constructor
     * below is only for rebuilding.
     */
    public RegisterRequestEntity() {
    }

    /**
     * car_time's accessors come first, but in the parcel it travels fourteenth, right after
     * car_img, matching its declaration position.
     */
    public String getCar_time() {
        return car_time;
    }

    public void setCar_time(String car_time) {
        this.car_time = car_time;
    }

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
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

    public String getContact_man() {
        return contact_man;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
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

    public String getCar_spec() {
        return car_spec;
    }

    public void setCar_spec(String car_spec) {
        this.car_spec = car_spec;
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

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public String getAllow_transport_img() {
        return allow_transport_img;
    }

    public void setAllow_transport_img(String allow_transport_img) {
        this.allow_transport_img = allow_transport_img;
    }

    public String getLoad_img() {
        return load_img;
    }

    public void setLoad_img(String load_img) {
        this.load_img = load_img;
    }

    public String getBusiness_Insurance_img() {
        return business_Insurance_img;
    }

    public void setBusiness_Insurance_img(String business_Insurance_img) {
        this.business_Insurance_img = business_Insurance_img;
    }

    public String getForce_Insurance_img() {
        return force_Insurance_img;
    }

    public void setForce_Insurance_img(String force_Insurance_img) {
        this.force_Insurance_img = force_Insurance_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so unset fields survive
        // the round trip. The order of these writes is a contract with the constructor below.
        dest.writeString(this.temporary_id);
        dest.writeString(this.real_name);
        dest.writeString(this.id_num);
        dest.writeString(this.contact_man);
        dest.writeString(this.contact_mobile);
        dest.writeString(this.car_number);
        dest.writeString(this.car_type);
        dest.writeString(this.car_spec);
        dest.writeString(this.id_img);
        dest.writeString(this.id_hand_img);
        dest.writeString(this.driver_img);
        dest.writeString(this.vehicle_img);
        dest.writeString(this.car_img);
        // Swapping this line with the car_img write without doing the same in the reader would
        // exchange the two values. With car_img "a.jpg" and car_time "b", the copy would get
        // car_img "b" and car_time "a.jpg".
        dest.writeString(this.car_time);
        dest.writeString(this.allow_transport_img);
        dest.writeString(this.load_img);
        dest.writeString(this.business_Insurance_img);
        dest.writeString(this.force_Insurance_img);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A new field must be added to both
     * methods at the same position, or every later field shifts by one.
     */
    protected RegisterRequestEntity(Parcel in) {
        this.temporary_id = in.readString();
        this.real_name = in.readString();
        this.id_num = in.readString();
        this.contact_man = in.readString();
        this.contact_mobile = in.readString();
        this.car_number = in.readString();
        this.car_type = in.readString();
        this.car_spec = in.readString();
        this.id_img = in.readString();
        this.id_hand_img = in.readString();
        this.driver_img = in.readString();
        this.vehicle_img = in.readString();
        this.car_img = in.readString();
        this.car_time = in.readString();
        this.allow_transport_img = in.readString();
        this.load_img = in.readString();
        this.business_Insurance_img = in.readString();
        this.force_Insurance_img = in.readString();
    }

    /**
     * Android finds this through the required public static final field named CREATOR when
     * unparceling, so the name must not change.
     */
    public static final Parcelable.Creator<RegisterRequestEntity> CREATOR = new Parcelable.Creator<RegisterRequestEntity>() {
        @Override
        public RegisterRequestEntity createFromParcel(Parcel source) {
            return new RegisterRequestEntity(source);
        }

        @Override
        public RegisterRequestEntity[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new RegisterRequestEntity[size];
        }
    };
}
