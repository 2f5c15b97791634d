// Stand-in for the navigation SDK's NaviInfoLayout_L (not served): the landscape side panel: the next turn as in
// the portrait panel, the continue button while the car is not followed, and the emulator's speed button.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.R;
import com.amap.api.navi.model.InnerNaviInfo;

public class NaviInfoLayout_L extends RelativeLayout {
    private final TextView info;
    private final TextView gps;
    private final TextView continueButton;
    private final TextView simSpeed;
    private boolean gpsViewVisible = true;

    public NaviInfoLayout_L(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        info = NaviInfoLayout_P.text(column, 20);
        gps = NaviInfoLayout_P.text(column, 13);
        gps.setText("GPS信号弱");
        gps.setVisibility(GONE);
        continueButton = NaviInfoLayout_P.text(column, 16);
        continueButton.setId(R.id.navi_sdk_lbs_naviinfo_land_navi_continue);
        continueButton.setText("继续导航");
        simSpeed = NaviInfoLayout_P.text(column, 16);
        simSpeed.setId(R.id.sim_speed);
        addView(column);
    }

    public View getContinueButton() {
        return continueButton;
    }

    public View getSimSpeedButton() {
        return simSpeed;
    }

    public void updateNaviInfo(InnerNaviInfo naviInfo) {
        info.setText(NaviInfoLayout_P.distance(naviInfo.getPathRetainDistance()) + "\n" + naviInfo.getCurrentRoadName());
    }

    public void expandNaviInfo(boolean full) {
        info.setMaxLines(full ? 2 : 1);
    }

    /** 1 low, 2 middle, 3 high speed. */
    public void updateEmulatorInfo(int level) {
        simSpeed.setText(level == 1 ? "低速" : level == 3 ? "高速" : "中速");
    }

    public void updateLandContinueLayout(boolean following, int naviType) {
        continueButton.setVisibility(following ? GONE : VISIBLE);
        simSpeed.setVisibility(naviType == 2 ? VISIBLE : GONE);
    }

    public void setGPSViewVisible(boolean visible) {
        gpsViewVisible = visible;
        if (!visible) gps.setVisibility(GONE);
    }

    public void updateGpsStatus(boolean weak) {
        gps.setVisibility(weak && gpsViewVisible ? VISIBLE : GONE);
    }
}
