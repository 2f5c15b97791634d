/*
 * Builds every child view once in the constructor from the CommonTitleBar attributes, adding them
 * in a fixed order. Taps on the interactive ones all go through one listener, which is read at tap
 * time and so can be set at any point.
 */
package com.cyverix.driver.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyverix.driver.R;

/**
 * Title bar: a back button (or a custom view) on the left, the title in the middle, and on the
 * right an optional text, button or custom view. A tap on the left button reports
 * ACTION_LEFT_BUTTON, on the right text ACTION_RIGHT_TEXT, on the right button ACTION_RIGHT_BUTTON.
 */
public class CommonTitleBar extends RelativeLayout {
    /**
     * Action codes start at 2; add treats 0 as a view with no click handler.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView centerText;
    private final TextView rightText;
    private View leftCustomView;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // A left custom layout takes precedence: when it is given, no back button is created,
        // whatever showLeftButton says.
        int left = a.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0);
        if (left != 0) {
            leftCustomView = custom(left, ALIGN_PARENT_LEFT);
        } else if (a.getBoolean(R.styleable.CommonTitleBar_showLeftButton, true)) {
            // The back button's text comes from the string resource, and showLeftButton defaults
            // to true when the attribute is absent.
            add(context.getString(R.string.back), ALIGN_PARENT_LEFT, ACTION_LEFT_BUTTON);
        }
        // Action 0 makes the title untappable; with no centerText attribute, getString returns
        // null and the title starts empty.
        centerText = add(a.getString(R.styleable.CommonTitleBar_centerText), CENTER_IN_PARENT, 0);
        centerText.setTextSize(17);
        // The right text view is always created, even without rightText, so getRightTextView never
        // returns null.
        rightText = add(a.getString(R.styleable.CommonTitleBar_rightText), ALIGN_PARENT_RIGHT, ACTION_RIGHT_TEXT);
        int right = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
        if (right != 0) {
            rightCustomView = custom(right, ALIGN_PARENT_RIGHT);
        }
        String rightButton = a.getString(R.styleable.CommonTitleBar_rightButtonText);
        if (rightButton != null) {
            add(rightButton, ALIGN_PARENT_RIGHT, ACTION_RIGHT_BUTTON);
        }
        // The TypedArray is recycled only after every attribute has been read, since it must not
        // be used after recycling.
        a.recycle();
    }

    private TextView add(String text, int rule, int action) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.text_dark));
        // Padding is 12dp converted to pixels and truncated: density 1.5 gives 18, and density
        // 2.75 gives 33.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        if (action != 0) {
            tv.setOnClickListener(v -> {
                // extra is always null for these built-in views.
                if (listener != null) listener.onClicked(v, action, null);
            });
        }
        addView(tv, lp);
        return tv;
    }

    private View custom(int layout, int rule) {
        // Inflating with this as parent but without attaching resolves the layout against the bar;
        // addView then attaches it with its params replaced by wrap-content width and full height.
        View v = LayoutInflater.from(getContext()).inflate(layout, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(v, lp);
        return v;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * Null unless the leftCustomView attribute was set.
     */
    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}
