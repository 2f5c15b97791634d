/*
 * Maps the numbered keys of the sample-image reply onto named fields through Gson's
 * SerializedName, so callers read each image by getter rather than by number.
 */
package com.cyverix.driver.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The six sample images of the onboarding documents, under keys "1" to "6".
 */
public class EnterImgBean {
    /**
     * Gson matches on the key string, not the field name: a field can be renamed freely, but a key
     * that does not match the reply leaves its field null.
     */
    @SerializedName("1")
    private String idPhoto;
    @SerializedName("2")
    private String driverPhoto;
    @SerializedName("3")
    private String vehiclePhoto;
    @SerializedName("4")
    private String vehicleBackPhoto;
    @SerializedName("5")
    private String carPhoto;
    @SerializedName("6")
    private String personPhoto;

    public String getIdPhoto() {
        return idPhoto;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public String getVehiclePhoto() {
        return vehiclePhoto;
    }

    public String getVehicleBackPhoto() {
        return vehicleBackPhoto;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public String getPersonPhoto() {
        return personPhoto;
    }
}
