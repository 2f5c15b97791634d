// Stand-in for the navigation SDK's ZoomButtonView (not served): the zoom in and out buttons, in day or
// night colours.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZoomButtonView extends LinearLayout {
    private final TextView zoomIn;
    private final TextView zoomOut;

    public ZoomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        zoomIn = button("+");
        zoomOut = button("−");
        processNightMode(false);
    }

    private TextView button(String text) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setTextSize(22);
        b.setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        addView(b, new LayoutParams((int) (44 * density), (int) (44 * density)));
        return b;
    }

    public View getZoomInBtn() {
        return zoomIn;
    }

    public View getZoomOutBtn() {
        return zoomOut;
    }

    public void processNightMode(boolean night) {
        setBackgroundColor(night ? 0xFF2F3542 : Color.WHITE);
        zoomIn.setTextColor(night ? Color.WHITE : 0xFF333333);
        zoomOut.setTextColor(night ? Color.WHITE : 0xFF333333);
    }
}
