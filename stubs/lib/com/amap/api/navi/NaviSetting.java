// Stand-in for the navigation SDK's NaviSetting (not served): the navigation's switches, kept as set.
package com.amap.api.navi;

public class NaviSetting {
    public boolean screenAlwaysBright = true;
    public boolean trafficInfoUpdate = true;
    public boolean cameraInfoUpdate = true;

    /** The next road's name shows beside the turn: off, as by default. */
    public boolean isOpenNextRoadInfo() {
        return false;
    }

    public void setScreenAlwaysBright(boolean on) {
        screenAlwaysBright = on;
    }

    public void setTrafficInfoUpdateEnabled(boolean on) {
        trafficInfoUpdate = on;
    }

    public void setCameraInfoUpdateEnabled(boolean on) {
        cameraInfoUpdate = on;
    }
}
