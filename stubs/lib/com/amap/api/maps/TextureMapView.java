// Stand-in for AMap's TextureMapView (not served; a renderer): a plain view holding its AMap from the
// start; the map has loaded once the view is on screen, draws no frames while paused, and touches on
// the view go to the map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap();

    public TextureMapView(Context context) {
        super(context);
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::loaded);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touch(event);
        // Takes every touch, but no pan or zoom gesture moves the camera, unlike AMap.
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        map.paused = false;
    }

    public void onPause() {
        map.paused = true;
    }

    public void onDestroy() {
    }
}
