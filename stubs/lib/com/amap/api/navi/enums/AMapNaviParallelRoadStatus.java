// Stand-in for the navigation SDK's AMapNaviParallelRoadStatus (not served): whether the car may switch to a
// parallel (1 main road, 2 side road) or elevated (1 on, 2 under) road; 0 where there is none.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
    private final int parallelRoadStatusFlag;
    private final int elevatedRoadStatusFlag;

    public AMapNaviParallelRoadStatus(int parallelRoadStatusFlag, int elevatedRoadStatusFlag) {
        this.parallelRoadStatusFlag = parallelRoadStatusFlag;
        this.elevatedRoadStatusFlag = elevatedRoadStatusFlag;
    }

    public int getmParallelRoadStatusFlag() {
        return parallelRoadStatusFlag;
    }

    public int getmElevatedRoadStatusFlag() {
        return elevatedRoadStatusFlag;
    }
}
