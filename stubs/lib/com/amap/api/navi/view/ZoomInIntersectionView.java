// Stand-in for the navigation SDK's ZoomInIntersectionView (not served): the enlarged crossing; the
// engine-drawn view draws it itself.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZoomInIntersectionView extends ImageView {
    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void recycleResource() {
        setImageDrawable(null);
    }
}
