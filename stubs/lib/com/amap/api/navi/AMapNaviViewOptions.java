// Stand-in for the navigation SDK's AMapNaviViewOptions (not served): how a navigation view looks and acts.
// What has no setter here keeps the SDK's default (no custom pictures, style or route look).
package com.amap.api.navi;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.amap.api.navi.model.RouteOverlayOptions;

public class AMapNaviViewOptions {
    private boolean autoChangeZoom = true;
    private boolean autoNightMode;
    private boolean naviNight;
    private int tilt = 35;
    private int zoom = 18;
    private boolean trafficLine = true;

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoChangeZoom(boolean on) {
        autoChangeZoom = on;
    }

    public boolean isAutoNaviViewNightMode() {
        return autoNightMode;
    }

    public void setAutoNaviViewNightMode(boolean on) {
        autoNightMode = on;
    }

    public boolean isNaviNight() {
        return naviNight;
    }

    public void setNaviNight(boolean on) {
        naviNight = on;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public boolean isTrafficLine() {
        return trafficLine;
    }

    public void setTrafficLine(boolean on) {
        trafficLine = on;
    }

    /** Milliseconds after which a car unlocked by a touch is locked again. */
    public long getLockMapDelayed() {
        // This stub always returns 5000 because it has no setLockMapDelayed; in the SDK, that
        // setter changes the delay.
        return 5000;
    }

    /** 0: the view chooses where the car sits. */
    public double getMapCenter_X() {
        return 0;
    }

    public double getMapCenter_Y() {
        return 0;
    }

    /** -1: the engine's own leader line colour. */
    public int getLeaderLineColor() {
        return -1;
    }

    public boolean isLayoutVisible() {
        return true;
    }

    public boolean isAfterRouteAutoGray() {
        return false;
    }

    public boolean isAutoDisplayOverview() {
        return false;
    }

    public boolean isAutoDrawRoute() {
        return true;
    }

    public boolean isAutoLockCar() {
        return true;
    }

    public boolean isCameraBubbleShow() {
        return true;
    }

    public boolean isCameraInfoUpdateEnabled() {
        return true;
    }

    public boolean isDrawBackUpOverlay() {
        return true;
    }

    public boolean isEyrieCrossDisplay() {
        return true;
    }

    public boolean isLaneInfoShow() {
        return true;
    }

    public boolean isLeaderLineEnabled() {
        return false;
    }

    public boolean isNaviArrowVisible() {
        return true;
    }

    public boolean isRouteListButtonShow() {
        return true;
    }

    public boolean isScreenAlwaysBright() {
        return true;
    }

    /**
     * This stub always returns false because it has no setSettingMenuEnabled; in the SDK, that
     * setter turns the menu on.
     */
    public boolean isSettingMenuEnabled() {
        return false;
    }

    public boolean isTrafficBarEnabled() {
        return true;
    }

    public boolean isTrafficInfoUpdateEnabled() {
        return true;
    }

    public boolean isTrafficLayerEnabled() {
        return true;
    }

    public String getCustomMapStylePath() {
        return null;
    }

    public Rect getEyrieCrossLandscape() {
        return null;
    }

    public Rect getEyrieCrossVertical() {
        return null;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return null;
    }

    /**
     * This stub always returns null because it has no setCarBitmap; in the SDK, this returns the
     * bitmap a caller set.
     */
    public Bitmap getCarBitmap() {
        return null;
    }

    public Bitmap getStartMarker() {
        return null;
    }

    public Bitmap getEndMarker() {
        return null;
    }

    public Bitmap getWayMarker() {
        return null;
    }

    public Bitmap getMonitorMarker() {
        return null;
    }

    public Bitmap getFourCornersBitmap() {
        return null;
    }

    public Bitmap getDefaultOverBitmap() {
        return null;
    }

    public Bitmap getPressedOverBitmap() {
        return null;
    }

    public Bitmap getDefaultTrafficBitmap() {
        return null;
    }

    public Bitmap getPressedTrafficBitmap() {
        return null;
    }
}
