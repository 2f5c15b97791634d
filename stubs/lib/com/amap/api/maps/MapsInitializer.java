// Stand-in for AMap's MapsInitializer (not served): global map settings.
package com.amap.api.maps;

public class MapsInitializer {
    public static boolean polyline2;

    public static void setPolyline2Enable(boolean enable) {
        polyline2 = enable;
    }
}
