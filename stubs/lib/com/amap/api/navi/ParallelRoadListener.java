// Stand-in for the navigation SDK's ParallelRoadListener (not served): main/side road and elevated road states.
package com.amap.api.navi;

import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;

public interface ParallelRoadListener {
    void notifyParallelRoad(AMapNaviParallelRoadStatus status);
}
