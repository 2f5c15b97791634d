// Stand-in for AMap's UiSettings (not served): which map controls show.
package com.amap.api.maps;

public class UiSettings {
    public boolean zoomControls = true;
    public boolean myLocationButton;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
