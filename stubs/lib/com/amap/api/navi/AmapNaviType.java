// Stand-in for AMap navigation's AmapNaviType (not served): the kind of trip.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
