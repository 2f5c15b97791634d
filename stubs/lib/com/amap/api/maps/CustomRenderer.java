// Stand-in for AMap's CustomRenderer (not served): drawing of one's own on each frame of the map.
package com.amap.api.maps;

import android.opengl.GLSurfaceView;

public interface CustomRenderer extends GLSurfaceView.Renderer {
    void OnMapReferencechanged();
}
