// Stand-in for the navigation SDK's model type InnerNaviInfo (not served): the navigation's progress as the
// view shows it, passed to MyNaviListener.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class InnerNaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final String currentRoadName;
    private final int iconType;

    /** Metres and seconds left, the road the car is on, the next turn's icon type. */
    public InnerNaviInfo(int pathRetainDistance, int pathRetainTime, String currentRoadName, int iconType) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.currentRoadName = currentRoadName;
        this.iconType = iconType;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public int getIconType() {
        return iconType;
    }

    /** The engine draws no turn pictures: the icon type says the turn. */
    public Bitmap getIconBitmap() {
        return null;
    }
}
