// Stand-in for the navigation SDK's NightModeImageView (not served): a ImageView with day and night looks (the
// NightMode attributes), switched by the navigation package's NightModeImageDelegate.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.amap.api.col.navsupport.NightModeImageDelegate;

public class NightModeImageView extends ImageView {
    private final NightModeImageDelegate<NightModeImageView> delegate;

    public NightModeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new NightModeImageDelegate<>(context, attrs, 0, this);
    }

    public void processNightMode(boolean night) {
        delegate.applyNightMode(night);
    }
}
