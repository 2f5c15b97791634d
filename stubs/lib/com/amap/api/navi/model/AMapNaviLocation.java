// Stand-in for the navigation SDK's model type AMapNaviLocation (not served): the car's fix, passed to MyNaviListener.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private float speed;

    /** Km/h. */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
