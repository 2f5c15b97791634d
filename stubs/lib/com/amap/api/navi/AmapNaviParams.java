// Stand-in for AMap navigation's AmapNaviParams (not served): a trip's end and the page to open for
// the route component (start and stops are the component's own here: the current position).
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi end;
    private final AmapPageType pageType;

    /**
     * The start, way points and trip kind are dropped, unlike the SDK, which plans with them.
     */
    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.end = end;
        this.pageType = pageType;
    }

    /** Voice detail: the route page speaks nothing here. */
    public AmapNaviParams setBroadcastMode(Context context, int mode) {
        return this;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapPageType getPageType() {
        return pageType;
    }
}
