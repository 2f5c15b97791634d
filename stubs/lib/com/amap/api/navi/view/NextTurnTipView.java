// Stand-in for the navigation SDK's NextTurnTipView (not served): the next turn's picture, given as a bitmap
// or as the level of its level-list picture.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {
    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setIconType(int type) {
        setImageLevel(type);
    }

    public void recycleResource() {
        setImageDrawable(null);
    }
}
