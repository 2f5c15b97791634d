package com.cyverix.driver.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Turns the route search's points into the map's points.
 */
public class AMapUtil {

    /**
     * Copies latitude and longitude only; a null point throws NullPointerException.
     */
    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
