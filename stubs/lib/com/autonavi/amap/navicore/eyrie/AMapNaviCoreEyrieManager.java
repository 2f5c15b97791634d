// Stand-in for the navigation engine's AMapNaviCoreEyrieManager (not served): the engine's shared part.
// The stand-in engine draws nothing, so it names no images.
package com.autonavi.amap.navicore.eyrie;

public class AMapNaviCoreEyrieManager {
    public String getResourceIdImageJson() {
        return "{}";
    }

    public void nativeDestroy() {
    }
}
