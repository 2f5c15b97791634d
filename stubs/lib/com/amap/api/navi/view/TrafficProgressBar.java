// Stand-in for the navigation SDK's TrafficProgressBar (not served): the traffic bar of the route; the engine-drawn view draws it itself.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TrafficProgressBar extends View {
    public TrafficProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
