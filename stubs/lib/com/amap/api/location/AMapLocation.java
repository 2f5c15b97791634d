// Stand-in for AMap Location's AMapLocation (not served): one fix, or an error code.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final double longitude;
    private final double latitude;
    private final String city;
    private final String poiName;

    AMapLocation(int errorCode, double longitude, double latitude, String city, String poiName) {
        this.errorCode = errorCode;
        this.longitude = longitude;
        this.latitude = latitude;
        this.city = city;
        this.poiName = poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }
}
