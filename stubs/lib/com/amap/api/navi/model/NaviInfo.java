// Stand-in for the navigation SDK's model type NaviInfo (not served): the navigation's progress, passed to
// MyNaviListener; the stand-in's roads have no restriction that could not be avoided.
package com.amap.api.navi.model;

public class NaviInfo {
    /**
     * Always null, unlike the SDK, which fills this in for the route.
     */
    public AMapNotAvoidInfo getNotAvoidInfo() {
        return null;
    }
}
