// Stand-in for the navigation SDK's OverviewButtonView (not served): the whole-route button, selected while
// the whole route shows; pictures given replace its background (pressed and not).
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.amap.api.navi.view.nightmode.NightModeTextView;

public class OverviewButtonView extends NightModeTextView {
    public OverviewButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    public void reDrawBackground(Bitmap normal, Bitmap pressed) {
        TrafficButtonView.pictures(this, normal, pressed);
    }

    public void recycleResource() {
        setBackground(null);
    }
}
