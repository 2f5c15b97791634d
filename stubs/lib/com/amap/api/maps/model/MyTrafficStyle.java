// Stand-in for AMap's MyTrafficStyle (not served): the traffic layer's line width ratio and colours.
package com.amap.api.maps.model;

public class MyTrafficStyle {
    public float ratio;
    public int smooth, slow, congested, seriousCongested;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setSmoothColor(int color) {
        smooth = color;
    }

    public void setSlowColor(int color) {
        slow = color;
    }

    public void setCongestedColor(int color) {
        congested = color;
    }

    public void setSeriousCongestedColor(int color) {
        seriousCongested = color;
    }
}
