package com.cyverix.driver.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyverix.driver.R;

/**
 * Title bar: a back button on the left, the title in the middle and an optional text on the right.
 * A tap on the left button reports ACTION_LEFT_BUTTON, one on the right text ACTION_RIGHT_TEXT.
 */
public class CommonTitleBar extends RelativeLayout {
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView leftButton;
    private final TextView centerText;
    private final TextView rightText;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        leftButton = add(context.getString(R.string.back), ALIGN_PARENT_LEFT, ACTION_LEFT_BUTTON);
        centerText = add(a.getString(R.styleable.CommonTitleBar_centerText), CENTER_IN_PARENT, 0);
        centerText.setTextSize(17);
        rightText = add(a.getString(R.styleable.CommonTitleBar_rightText), ALIGN_PARENT_RIGHT, ACTION_RIGHT_TEXT);
        a.recycle();
    }

    private TextView add(String text, int rule, int action) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.text_dark));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        if (action != 0) {
            tv.setOnClickListener(v -> {
                if (listener != null) listener.onClicked(v, action, null);
            });
        }
        addView(tv, lp);
        return tv;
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
}
