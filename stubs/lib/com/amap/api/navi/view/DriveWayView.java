// Stand-in for the navigation SDK's DriveWayView (not served): the lanes of the road ahead; the engine-drawn view draws them itself.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DriveWayView extends View {
    public DriveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
