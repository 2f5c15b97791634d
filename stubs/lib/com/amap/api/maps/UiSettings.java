// Stand-in for AMap's UiSettings (not served): which map controls show.
package com.amap.api.maps;

public class UiSettings {
    public boolean zoomControls = true;
    public boolean myLocationButton;
    public boolean scaleControls;
    public int logoBottomMargin;
    public int logoLeftMargin;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public void setLogoLeftMargin(int margin) {
        logoLeftMargin = margin;
    }
}
