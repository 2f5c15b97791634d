// Stand-in for the navigation SDK's RouteOverlayOptions (not served): a route look of one's own; nothing is
// set by default (no rectangle, pictures or colour lists, width 0: the engine's own).
package com.amap.api.navi.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRouteGreyColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;

import java.util.List;

/**
 * Getters give fixed values and there are no setters, unlike the SDK's.
 */
public class RouteOverlayOptions {
    public Rect getRect() {
        return null;
    }

    public int getArrowColor() {
        return 0xFF4A90E2;
    }

    public int getArrowSideColor() {
        return 0xFFFFFFFF;
    }

    public boolean isTurnArrowIs3D() {
        return true;
    }

    public boolean isShowCameOnRoute() {
        return true;
    }

    public float getLineWidth() {
        return 0;
    }

    public List<CoreRouteDashedLineColor> getDashedLineColor() {
        return null;
    }

    public List<CoreRouteGreyColor> getRouteGreyColor() {
        return null;
    }

    public List<CoreRouteTrafficStatusColor> getRouteStatusColor() {
        return null;
    }

    public Bitmap getArrowOnTrafficRoute() {
        return null;
    }
}
