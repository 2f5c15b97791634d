// Stand-in for the navigation SDK's MyNaviViewListener (not served): a view listener that also hears camera moves.
package com.amap.api.navi;

import com.amap.api.maps.model.CameraPosition;

public interface MyNaviViewListener extends AMapNaviViewListener {
    void onCameraChange(CameraPosition position);
}
