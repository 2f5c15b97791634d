// Stand-in for the navigation SDK's NightModeLinearLayout (not served): a LinearLayout with day and night
// backgrounds (the NightMode attributes), switched by the navigation package's NightModeDelegate.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.amap.api.col.navsupport.NightModeDelegate;

public class NightModeLinearLayout extends LinearLayout {
    private final NightModeDelegate<NightModeLinearLayout> delegate;

    public NightModeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new NightModeDelegate<>(context, attrs, 0, this);
    }

    public void processNightMode(boolean night) {
        delegate.applyNightMode(night);
    }
}
