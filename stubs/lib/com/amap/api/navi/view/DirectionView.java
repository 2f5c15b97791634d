// Stand-in for the navigation SDK's DirectionView (not served): the compass button, turned against the map.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DirectionView extends TextView {
    public DirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotate(float degrees) {
        setRotation(degrees);
    }

    public void recycleResource() {
        setBackground(null);
    }
}
