/*
 * A vertical column of 27 equal-height labels, a location entry followed by A to Z, that keeps
 * every touch for itself. The touch's height picks a label. A change of label calls the listener
 * and shows the label in the overlay. Lifting or cancelling hides the overlay and forgets the
 * choice, so the next touch reports again.
 */
package com.cyverix.driver.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyverix.driver.R;

/**
 * The letters down the side of the city list: touching or sliding over one shows it in the overlay
 * and tells the listener, which jumps the list there.
 */
public class SideLetterBar extends LinearLayout {
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    /**
     * The first entry is the location item; the other 26 are A to Z.
     */
    private static final String[] LETTERS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;
    private int chosen = -1;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String letter : LETTERS) {
            TextView tv = new TextView(context);
            tv.setText(letter);
            tv.setTextSize(10);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            // Height 0 with weight 1 gives every label the same share of the bar, which the index
            // maths in onTouchEvent relies on.
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        onLetterChangedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting keeps touches from reaching the labels, so this bar's handler sees
        // the whole gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Takes y over the height, times 27, clamped to 0..26. On a 540 px bar, y 100 gives
        // 100/540*27 = 5.0, which is index 5, "E". A drag above or below the bar stays on the
        // first or last label.
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of label is reported, so sliding within one label calls nothing
                // again.
                if (index != chosen) {
                    chosen = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Any other action, such as up or cancel, resets chosen to -1 so that touching the
            // same letter again reports it.
            default:
                chosen = -1;
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
        }
        return true;
    }
}
