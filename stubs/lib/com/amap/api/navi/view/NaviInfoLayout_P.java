// Stand-in for the navigation SDK's NaviInfoLayout_P (not served): the portrait panel of the next turn, which
// on a straight drive is the destination: the distance to it and the road, and a weak-GPS line.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.model.InnerNaviInfo;

import java.util.Locale;

public class NaviInfoLayout_P extends RelativeLayout {
    private final TextView info;
    private final TextView gps;
    private boolean gpsViewVisible = true;

    public NaviInfoLayout_P(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        info = text(column, 22);
        gps = text(column, 13);
        gps.setText("GPS信号弱");
        gps.setVisibility(GONE);
        addView(column);
    }

    static TextView text(LinearLayout column, int size) {
        TextView t = new TextView(column.getContext());
        t.setTextColor(Color.WHITE);
        t.setTextSize(size);
        t.setPadding(24, 8, 24, 0);
        column.addView(t);
        return t;
    }

    static String distance(int metres) {
        return metres < 1000 ? metres + "米" : String.format(Locale.CHINA, "%.1f公里", metres / 1000f);
    }

    public void updateNaviInfo(InnerNaviInfo naviInfo) {
        info.setText(distance(naviInfo.getPathRetainDistance()) + "  " + naviInfo.getCurrentRoadName());
    }

    /** The full panel (two lines) or the narrow one that leaves room for the crossing picture. */
    public void expandNaviInfo(boolean full) {
        info.setMaxLines(full ? 2 : 1);
    }

    public void setGPSViewVisible(boolean visible) {
        gpsViewVisible = visible;
        if (!visible) gps.setVisibility(GONE);
    }

    public void updateGpsStatus(boolean weak) {
        gps.setVisibility(weak && gpsViewVisible ? VISIBLE : GONE);
    }

    /** The turn after the next: a straight drive has none. */
    public void setSecondActionVisible(boolean visible) {
    }
}
