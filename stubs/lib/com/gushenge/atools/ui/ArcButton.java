// Stand-in for ATools' ArcButton (not served): a text button.
package com.gushenge.atools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ArcButton extends TextView {
    public ArcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
