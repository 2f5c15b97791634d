// Stand-in for the navigation SDK's NightModeTextView (not served): a TextView with day and night looks (the
// NightMode attributes), switched by the navigation package's NightModeTextDelegate.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amap.api.col.navsupport.NightModeTextDelegate;

public class NightModeTextView extends TextView {
    private final NightModeTextDelegate<NightModeTextView> delegate;

    public NightModeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new NightModeTextDelegate<>(context, attrs, 0, this);
    }

    public void processNightMode(boolean night) {
        delegate.applyNightMode(night);
    }
}
