// Stand-in for the navigation SDK's TrafficButtonView (not served): the traffic layer button, selected while
// traffic shows; pictures given replace its background (pressed and not).
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.view.nightmode.NightModeTextView;

public class TrafficButtonView extends NightModeTextView {
    public TrafficButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsTrafficOpen(boolean open) {
        setSelected(open);
    }

    public void reDrawBackground(Bitmap normal, Bitmap pressed) {
        pictures(this, normal, pressed);
    }

    public void recycleResource() {
        setBackground(null);
    }

    static void pictures(View button, Bitmap normal, Bitmap pressed) {
        if (normal == null || pressed == null) return;
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(button.getResources(), pressed));
        states.addState(new int[0], new BitmapDrawable(button.getResources(), normal));
        button.setBackground(states);
    }
}
